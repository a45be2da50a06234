package com.evnorix.share;

public class Params {
    /** Shared secret of the request signature; the server knows the same value. */
    public static String app_token = System.getProperty("app.token", "5f0c8e2b7a9d4163");
    /** Server time minus device time, in seconds. */
    public static long app_timecha;
}
