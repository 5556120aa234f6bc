/*
 * Calls PushDispatcher.access$3500 and then onStart with the same context, in that order, on the
 * thread that runs the task.
 */
package cn.jpush.android.service;

import android.content.Context;

final class StartTask implements Runnable {
    final PushDispatcher owner;
    final Context context;

    StartTask(PushDispatcher owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        PushDispatcher.access$3500(this.owner, this.context);
        this.owner.onStart(this.context);
    }
}
