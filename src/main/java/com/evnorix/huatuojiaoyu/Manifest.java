/*
 * Holds the app's custom permission name for JPush messages.
 */
package com.evnorix.huatuojiaoyu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.evnorix.huatuojiaoyu.permission.JPUSH_MESSAGE";
  }
}
