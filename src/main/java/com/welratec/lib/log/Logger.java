/*
 * One shared instance that writes debug messages to the Android log.
 */
package com.welratec.lib.log;

import android.util.Log;

/**
 * 日志：按 tag 写到系统日志。
 */
public class Logger {
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
