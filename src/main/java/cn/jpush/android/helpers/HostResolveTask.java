/*
 * Resolves a host name to an InetAddress on an AsyncTask background thread, using only the first
 * string passed in and yielding null when the name cannot be resolved.
 */
package cn.jpush.android.helpers;

import android.os.AsyncTask;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class HostResolveTask extends AsyncTask { 
    private HostResolveTask() {
    }

    /**
     * The byte argument is ignored.
     */
    HostResolveTask(byte marker) { 
    	this(); 
    }

    private static InetAddress resolveHost(String... hosts) {
        try {
            return InetAddress.getByName(hosts[0]);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return resolveHost((String[])params);
    }
}
