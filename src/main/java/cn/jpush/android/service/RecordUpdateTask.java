/*
 * Updates one stored message record, found by its id. It uses the MessageStore and currentRecord
 * that PushDispatcher keeps as statics. The record is read into currentRecord and then rewritten.
 * A status of 1 is cleared, and a count above 1 is lowered by one. A count of exactly 1 whose time
 * has passed is delivered through the owner and reset to zero.
 */
package cn.jpush.android.service;

import android.database.Cursor;

import cn.jpush.android.data.MessageStore;
import cn.jpush.android.util.Logger;

final class RecordUpdateTask implements Runnable {
    final long messageId;
    final PushDispatcher owner;

    RecordUpdateTask(PushDispatcher pushDispatcher, long messageId) {
        this.owner = pushDispatcher;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        // The shared store is created from the owner's context on first use. If both are null, the
        // open below throws and the run ends without any change.
        if (PushDispatcher.messageStore == null && this.owner.context != null) {
            PushDispatcher.messageStore = new MessageStore(this.owner.context);
        }
        Cursor cursor = null;
        try {
            PushDispatcher.messageStore.open();
            cursor = PushDispatcher.messageStore.query(this.messageId, 0);
            MessageStore.readRecord(cursor, PushDispatcher.currentRecord);
            if (1 == PushDispatcher.currentRecord.getStatus()) {
                Logger.debug();
                PushDispatcher.messageStore.update(PushDispatcher.currentRecord.getId(), 0, 1, 0, PushDispatcher.currentRecord.getContent(), PushDispatcher.currentRecord.getTime(), PushDispatcher.currentRecord.getExtra());
            } else if (PushDispatcher.currentRecord.getCount() > 1) {
                Logger.debug();
                // For example, a count of 3 is stored as 2, and the other fields are written back
                // unchanged.
                PushDispatcher.messageStore.update(PushDispatcher.currentRecord.getId(), PushDispatcher.currentRecord.getCount() - 1, 0, 0, PushDispatcher.currentRecord.getContent(), PushDispatcher.currentRecord.getTime(), PushDispatcher.currentRecord.getExtra());
            } else if (PushDispatcher.currentRecord.getCount() == 1) {
                Logger.debug();
                long currentTime = System.currentTimeMillis();
                // The stored time is in System.currentTimeMillis units. A record whose time is
                // still in the future is left alone for a later run.
                if (PushDispatcher.currentRecord.getTime() > currentTime) {
                    Logger.debug();
                } else {
                    // The last pending delivery is due: deliver it and reset the record.
                    this.owner.deliverMessage(this.owner.context, PushDispatcher.currentRecord.getContent(), this.owner.settings, "");
                    PushDispatcher.messageStore.update(PushDispatcher.currentRecord.getId(), 0, 0, 0, PushDispatcher.currentRecord.getContent(), PushDispatcher.currentRecord.getTime(), PushDispatcher.currentRecord.getExtra());
                }
            } else {
                Logger.debug();
            }
            PushDispatcher.messageStore.close();
        } catch (Exception e) {
            // Failures are ignored.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
