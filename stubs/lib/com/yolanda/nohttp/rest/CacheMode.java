// Stand-in for NoHttp 1.0.x (not served by any registry): only the members this app calls.
package com.yolanda.nohttp.rest;

/** DEFAULT: network only. REQUEST_NETWORK_FAILED_READ_CACHE: on failure, the body of the last success under the cache key. */
public enum CacheMode {DEFAULT, REQUEST_NETWORK_FAILED_READ_CACHE}
