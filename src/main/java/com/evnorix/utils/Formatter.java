/*
 * Turns a millisecond count into a clock string, with the hour part shown only when it is nonzero.
 */
package com.evnorix.utils;

public class Formatter {

    /**
     * For example, 3725000 ms gives 1 h, 2 min and 5 s, so "01:02:05", while 59000 ms gives
     * "00:59"; hours are not wrapped, so 100 hours prints "100:".
     */
    public static String formatTime(int msec) {
        int seconds = msec / 1000 % 60;
        int minutes = msec / 1000 / 60 % 60;
        int hours = msec / 1000 / 60 / 60;
        String str = "";
        if (hours > 9) {
            str += hours + ":";
        } else if (hours > 0) {
            str += "0" + hours + ":";
        }

        if (minutes > 9) {
            str += minutes + ":";
        } else if (minutes > 0) {
            str += "0" + minutes + ":";
        } else {
            str += "00" + ":";
        }

        if (seconds > 9) {
            str += seconds;
        } else if (seconds > 0) {
            str += "0" + seconds;
        } else {
            str += "00";
        }
        return str;
    }

}
