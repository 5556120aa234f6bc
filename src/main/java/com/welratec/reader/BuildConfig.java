package com.welratec.reader;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
