// Stand-in for NoHttp 1.0.x (not served by any registry): only the members this app calls.
package com.yolanda.nohttp;

public enum RequestMethod {POST}
