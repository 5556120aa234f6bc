/*
 * Stand-in for the NetworkBench (Tingyun) APM agent (com.networkbench.agent.impl), a performance-reporting
 * service that no registry serves. There is no reporting server here: the hooks the app calls write the
 * events they are given to the log.
 */
package com.networkbench.agent.impl.instrumentation;

import android.util.Log;

/** Traces opened, by name. */
public final class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
        Log.d("NBSAgent", "trace " + name);
    }
}
