/*
 * Holds NoHttp's POST method under a short shared name.
 */
package com.evnorix.share;

import com.yolanda.nohttp.RequestMethod;

public class Const {
    public static final RequestMethod POST = RequestMethod.POST;
}
