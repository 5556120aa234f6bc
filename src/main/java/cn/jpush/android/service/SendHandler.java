/*
 * Takes every message on the send thread's looper and passes it to the matching PushSendThread
 * static method by its what code: 7401 send, 7402 response, 7403 overall timeout, 7404 retry, 7405
 * resume. Messages for 7403 and 7404 carry only a request id, so they act only while requestMap
 * still holds that request.
 */
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.commands.NotificationCommand;

import java.lang.ref.WeakReference;

// Runs queued send, acknowledgement, timeout and resume work on the send thread
final class SendHandler extends Handler {
    private static final String[] strings;
    /**
     * The handler refers to its thread only weakly, so once that object has been collected,
     * handleMessage logs and drops each message.
     */
    private WeakReference<PushSendThread> owner;

    public SendHandler(Looper looper, PushSendThread pushSendThread) {
        super(looper);
        this.owner = new WeakReference<>(pushSendThread);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        new StringBuilder(strings[2]).append(Thread.currentThread().getId());
        Logger.verbose();
        PushSendThread pushSendThread = this.owner.get();
        if (pushSendThread == null) {
            Logger.debug();
        } else {
            Long requestId;
            PendingRequest pendingRequest;
            switch (message.what) {
                case 7401:
                    // A 7401 message with no command is logged and dropped instead of reaching the
                    // cast.
                    if (message.obj != null) {
                        PushSendThread.handleSendCommand(pushSendThread, (NotificationCommand) message.obj, message.arg1);
                        return;
                    } else {
                        Logger.warn(strings[1], strings[3]);
                        return;
                    }
                case 7402:
                    // The session id comes from the message's data bundle and the response object
                    // from obj.
                    PushSendThread.handleConnectionMessage(pushSendThread, message.getData().getLong(strings[0]), message.obj);
                    return;
                case 7403:
                    // obj is the Long posted by handleSendCommand. The lookup misses when the
                    // request was already removed by a response, by a timeout or by the heartbeat
                    // drain in handleResume, or when it was one-way.
                    requestId = (Long) message.obj;
                    pendingRequest = pushSendThread.requestMap.get(requestId);
                    if (pendingRequest == null) {
                        Logger.warn();
                        return;
                    } else {
                        PushSendThread.handleTimeout(pushSendThread, pendingRequest);
                        return;
                    }
                case 7404:
                    // obj is the Long posted by sendPacket; the lookup misses in the same cases as
                    // 7403, including right after a 7403 timeout ended the request.
                    requestId = (Long) message.obj;
                    pendingRequest = pushSendThread.requestMap.get(requestId);
                    if (pendingRequest == null) {
                        Logger.warn();
                        return;
                    } else {
                        PushSendThread.handlePendingRequest(pushSendThread, pendingRequest);
                        return;
                    }
                case 7405:
                    PushSendThread.handleResume(pushSendThread);
                    return;
                default:
                    // Unknown what codes are logged and ignored.
                    new StringBuilder(strings[4]).append(message.what);
                    Logger.warn();
                    return;
            }
        }
    }

    // Decodes the obfuscated string table
    static {
        // Same decoding scheme as PushSendThread with its own key cycle, filling five slots in
        // order; case 3 stores slot 4 and assigns strings.
        String[] table = new String[5];
        String encoded = "";
        int state = -1;
        String[] result = table;
        int index = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int skip;
            if (length <= 1) {
                pos = 0;
                skip = 0;
            } else {
                pos = 0;
                skip = 1;
            }
            while (true) {
                if (skip == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char c = buffer[pos];
                        int key;
                        switch (keyPos % 5) {
                            case 0:
                                key = 118;
                                break;
                            case 1:
                                key = 47;
                                break;
                            case 2:
                                key = 95;
                                break;
                            case 3:
                                key = 78;
                                break;
                            default:
                                key = 106;
                                break;
                        }
                        buffer[pos] = (char) (key ^ c);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    skip = 1;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            table[index] = value;
                            encoded = "";
                            index = 2;
                            table = result;
                            state = 1;
                            continue decode;
                        case 1:
                            table[index] = value;
                            encoded = "";
                            index = 3;
                            table = result;
                            state = 2;
                            continue decode;
                        case 2:
                            table[index] = value;
                            index = 4;
                            table = result;
                            encoded = "";
                            state = 3;
                            continue decode;
                        case 3:
                            table[index] = value;
                            strings = result;
                            break decode;
                        default:
                            table[index] = value;
                            encoded = "";
                            index = 1;
                            table = result;
                            state = 0;
                            continue decode;
                    }
                }
                skip = 0;
            }
        }
    }
}
