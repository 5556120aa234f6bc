/*
 * Stand-in for the NetworkBench (Tingyun) APM agent (com.networkbench.agent.impl), a performance-reporting
 * service that no registry serves. There is no reporting server here: the hooks the app calls write the
 * events they are given to the log.
 */
package com.networkbench.agent.impl.background;

import android.util.Log;

/** Activity start and stop events, which tell the agent whether the app is in the foreground. */
public final class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private NBSApplicationStateMonitor() {
    }

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
        Log.d("NBSAgent", "started " + name);
    }

    public void activityStopped(String name) {
        Log.d("NBSAgent", "stopped " + name);
    }
}
