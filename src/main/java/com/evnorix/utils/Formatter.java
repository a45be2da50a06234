package com.evnorix.utils;

public class Formatter {

    /**
     * Hours appear only when nonzero, and minutes and seconds are always two digits. 3725000 gives
     * "01:02:05" and 65000 gives "01:05".
     */
    public static String formatTime(int msec) {
        int j = msec / 1000 % 60;
        int k = msec / 1000 / 60 % 60;
        int i = msec / 1000 / 60 / 60;
        String str = "";
        if (i > 9) {
            str += i + ":";
        } else if (i > 0) {
            str += "0" + i + ":";
        }

        if (k > 9) {
            str += k + ":";
        } else if (k > 0) {
            str += "0" + k + ":";
        } else {
            str += "00" + ":";
        }

        if (j > 9) {
            str += j;
        } else if (j > 0) {
            str += "0" + j;
        } else {
            str += "00";
        }
        return str;
    }

}
