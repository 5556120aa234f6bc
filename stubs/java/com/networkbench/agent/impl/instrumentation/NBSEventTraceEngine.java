/*
 * Stand-in for the NetworkBench (Tingyun) APM agent (com.networkbench.agent.impl), a performance-reporting
 * service that no registry serves. There is no reporting server here: the hooks the app calls write the
 * events they are given to the log.
 */
package com.networkbench.agent.impl.instrumentation;

import android.util.Log;
import android.view.View;

/** Lifecycle events of traced activities, and clicks of traced listeners. */
public final class NBSEventTraceEngine {
    private NBSEventTraceEngine() {
    }

    public static void onPostCreateEvent(String name) {
        Log.d("NBSAgent", "postCreate " + name);
    }

    public static void onPostResumeEvent(String name) {
        Log.d("NBSAgent", "postResume " + name);
    }

    public static void onClickEventEnter(View view, Object listener) {
        Log.d("NBSAgent", "click " + listener.getClass().getName());
    }

    public static void onClickEventExit() {
        Log.d("NBSAgent", "click done");
    }
}
