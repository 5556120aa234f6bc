/*
 * Declares the app's JPUSH_MESSAGE permission name as a constant string.
 */
package com.welratec.reader;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.welratec.reader.permission.JPUSH_MESSAGE";
  }
}
