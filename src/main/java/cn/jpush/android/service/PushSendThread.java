/*
 * Sends push commands from its own looper thread and tracks each one until it is answered, retried
 * or timed out. Callers use sendCommand, sendConnectionMessage and resume to post messages, and
 * SendHandler passes each message back to a static handle method on this thread. A request stays
 * in requestMap from submission until removeRequest. While the connection is not ready it waits in
 * sendQueue; once sendPacket writes it, it moves to waitQueue with a 9800 ms retry message. reset
 * moves in-flight requests back into sendQueue, and resume drains that queue using whatever
 * sessionId setSessionId last stored.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.jpush.android.PushConfig;
import cn.jpush.android.SdkInfo;
import cn.jpush.android.api.ResultCode;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.MessageValidator;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.ViewUtils;
import cn.jpush.proto.common.commands.ImCommand;
import cn.jpush.proto.common.commands.NotificationCommand;
import cn.jpush.proto.common.commands.PushCommand;
import cn.jpush.proto.common.commands.TagAliasCommand;

import java.util.Deque;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

public final class PushSendThread extends HandlerThread {
    /**
     * Text table filled once by the static initializer; entry 12 is both the thread name and the
     * log tag used below.
     */
    static final String[] strings;
    private Context context;
    Handler parentHandler;
    /**
     * Every request still waiting for an outcome, keyed by its header request id; one-way IM
     * requests are never added, so responses or timers for them find nothing here.
     */
    Map<Long, PendingRequest> requestMap = new ConcurrentHashMap<>();
    /**
     * Requests held until the connection is ready; new ones join at the tail, while retried or
     * reset ones go to the head so they are written first.
     */
    Deque<PendingRequest> sendQueue = new LinkedBlockingDeque<>();
    /**
     * Requests already written and waiting for acknowledgement; addWaiting keeps at most one entry
     * per request id, and reset moves them all back into sendQueue.
     */
    private Deque<PendingRequest> waitQueue = new LinkedBlockingDeque<>();
    /**
     * True from resume until reset; while false, handleSendCommand and handlePendingRequest queue
     * requests instead of writing them.
     */
    boolean ready = false;
    /**
     * Session stamped into every outgoing packet; a response carrying a different session is
     * logged but still processed.
     */
    long sessionId;
    /**
     * Read from PushConfig on resume, zeroed on reset, and passed with every packet.
     */
    private int connectId = 0;
    Handler workHandler;

    public PushSendThread(Context context, Handler parentHandler) {
        super(strings[12]);
        this.context = context;
        this.parentHandler = parentHandler;
        // start() must run before getLooper(), which yields the looper only once the thread is
        // alive; the handler then runs all message work on this new thread.
        start();
        this.workHandler = new SendHandler(getLooper(), this);
    }

    /**
     * Removes the waiting entry whose request id matches and returns it, or returns null when none
     * matches. On a mismatch the loop leaves pendingRequest unchanged, so if two entries shared an
     * id the later one is returned. Removing inside the loop works because LinkedBlockingDeque
     * iterators are weakly consistent. The method is synchronized with addWaiting so a lookup and
     * an insert cannot interleave.
     */
    private synchronized PendingRequest removeWaiting(Long requestId) {
        Logger.debug();
        PendingRequest pendingRequest = null;
        for (PendingRequest tempRequest : this.waitQueue) {
            long tempRequestId = tempRequest.command.getHeader().getRequestId().longValue();
            if (requestId.longValue() == tempRequestId) {
                this.waitQueue.remove(tempRequest);
            } else {
                tempRequest = pendingRequest;
            }
            pendingRequest = tempRequest;
        }
        return pendingRequest;
    }

    /**
     * Handles message 7402, a server response. It clears the request from waitQueue and cancels
     * its 7404 retry, then drops it from requestMap through removeRequest, which also cancels the
     * 7403 overall timer. Each step only warns when the request is already gone, so a response
     * that arrives after a timeout just logs.
     */
    static void handleConnectionMessage(PushSendThread pushSendThread, long sessionId, Object object) {
        PushCommand pushCommand = (PushCommand) object;
        new StringBuilder(strings[19]).append(sessionId).append(strings[20]).append(pushCommand.toString());
        Logger.debug();
        // A mismatched session is only logged; the response is still matched by request id.
        if (sessionId != pushSendThread.sessionId) {
            Logger.warn();
        }
        Long requestId = pushCommand.getHeader().getRequestId();
        PendingRequest pendingRequest = pushSendThread.removeWaiting(requestId);
        if (pendingRequest == null) {
            Logger.warn();
        } else {
            // Switches to the boxed id held by the stored request, read the same way as when the
            // 7404 message was posted; Handler.removeMessages compares obj by reference, so the
            // response's own Long could fail to match.
            requestId = pendingRequest.command.getHeader().getRequestId();
            new StringBuilder(strings[18]).append(requestId);
            Logger.debug();
            pushSendThread.workHandler.removeMessages(7404, requestId);
        }
        // The map lookup compares ids by equals, so either boxed instance finds the entry.
        PendingRequest requestMap = pushSendThread.requestMap.get(requestId);
        if (requestMap != null) {
            pushSendThread.removeRequest(requestMap);
        } else {
            Logger.warn();
        }
    }

    /**
     * Runs when the 9800 ms retry fires with no acknowledgement. The request leaves waitQueue
     * first. If its timeout is still positive, it is resent at once, or put at the head of
     * sendQueue when the connection is not ready. A timeout of zero or less ends the request
     * through handleResponse, the same path an overall timeout takes.
     */
    static void handlePendingRequest(PushSendThread pushSendThread, PendingRequest pendingRequest) {
        new StringBuilder(strings[30]).append(pendingRequest.toString());
        Logger.verbose();
        // Removing first lets addWaiting in sendPacket add the entry back instead of skipping it
        // as a duplicate.
        pushSendThread.removeWaiting(pendingRequest.command.getHeader().getRequestId());
        if (pendingRequest.timeout > 0) {
            if (pushSendThread.ready) {
                new StringBuilder(strings[31]).append(pendingRequest.toString());
                Logger.verbose();
                pendingRequest.markSent();
                pushSendThread.sendPacket(pendingRequest);
            } else {
                Logger.verbose();
                pushSendThread.sendQueue.offerFirst(pendingRequest);
            }
            // This runs whether the request was resent or queued, so from a retryCount of 2 onward
            // every retry posts message 1005 to the parent handler, delayed by 2000 ms.
            if (pendingRequest.retryCount >= 2) {
                pushSendThread.parentHandler.sendEmptyMessageDelayed(1005, 2000L);
            }
        } else {
            pushSendThread.handleResponse(pendingRequest);
        }
    }

    /**
     * Runs message 7401 on the send thread. Only a type 100 command whose body type
     * MessageValidator reports as one-way is left out of requestMap, so it is never retried or
     * timed out. A timeout above 10000 ms also arms a 7403 message at that delay; for example,
     * 20000 gives a 7403 at 20 s, while 7404 retries fire every 9800 ms until then. The request is
     * written at once only when the connection is ready and not closing; otherwise it is appended
     * to sendQueue for handleResume.
     */
    static void handleSendCommand(PushSendThread pushSendThread, NotificationCommand notificationCommand, int timeout) {
        boolean oneWay = false;
        Logger.debug(strings[12], new StringBuilder(strings[15]).append(pushSendThread.sessionId).append(strings[14]).append(timeout).append(strings[16]).append(Thread.currentThread().getId()).toString());
        notificationCommand.toString();
        Logger.verbose();
        Long requestId = notificationCommand.getHeader().getRequestId();
        int commandType = notificationCommand.getCommand();
        // The && short-circuit makes sure the ImCommand cast only happens for command type 100.
        if (commandType == 100 && MessageValidator.isOneWay(((ImCommand) notificationCommand).getBody().getType())) {
            oneWay = true;
        }
        PendingRequest pendingRequest = new PendingRequest(notificationCommand, timeout);
        if (!oneWay) {
            pushSendThread.requestMap.put(requestId, pendingRequest);
        }
        // A timeout of 10000 ms or less gets no overall timer, so such a request ends only by a
        // response or by handlePendingRequest seeing a non-positive timeout.
        if (timeout > 10000) {
            Logger.verbose();
            Long timeoutRequestId = pendingRequest.command.getHeader().getRequestId();
            Message message = Message.obtain(pushSendThread.workHandler, 7403, timeoutRequestId);
            pushSendThread.workHandler.sendMessageDelayed(message, pendingRequest.timeout);
        }
        switch (notificationCommand.getCommand()) {
            case 100:
                // An IM body of type 2 clears the IM login flag in PushConfig here, even when the
                // command is only queued below.
                if (((ImCommand) notificationCommand).getBody().getType() == 2) {
                    PushConfig.setImLogin(false);
                }
                break;
            default:
                break;
        }
        // PushConnection.closing is checked as well as ready, so a send during a shutdown is
        // queued rather than written.
        if (PushConnection.closing.get() || !pushSendThread.ready) {
            Logger.info();
            pushSendThread.sendQueue.offerLast(pendingRequest);
            return;
        }
        pendingRequest.markSent();
        pushSendThread.sendPacket(pendingRequest);
    }

    /**
     * Ends a request that got no answer. It first removes the request everywhere through
     * removeRequest, then reports by command type. Heartbeats (2) end silently. Tag/alias commands
     * (10) send a broadcast in SdkInfo.category with ResultCode.TIMEOUT and the request id. IM
     * commands (100) send an action through ViewUtils with a true flag, the id and the body type.
     * Any other type only logs.
     */
    private void handleResponse(PendingRequest pendingRequest) {
        new StringBuilder(strings[4]).append(pendingRequest.toString());
        Logger.debug();
        int commandType = pendingRequest.command.getCommand();
        Long requestId = pendingRequest.command.getHeader().getRequestId();
        removeRequest(pendingRequest);
        switch (commandType) {
            case 2:
                return;
            case 10: {
                NotificationCommand notificationCommand = pendingRequest.command;
                Logger.debug();
                Intent intent = new Intent();
                intent.addCategory(SdkInfo.category);
                intent.setAction(strings[5]);
                intent.putExtra(strings[3], ResultCode.TIMEOUT);
                intent.putExtra(strings[1], notificationCommand.getHeader().getRequestId().longValue());
                this.context.sendBroadcast(intent);
                return;
            }
            case 100: {
                int type = ((ImCommand) pendingRequest.command).getBody().getType();
                // Unboxed once so the long goes into the bundle below.
                long rid = requestId;
                new StringBuilder(strings[0]).append(type);
                Logger.debug();
                switch (type) {
                    // Only body type 1 also calls MessageValidator.onRequestTimeout with the
                    // application context before the action is sent.
                    case 1:
                        MessageValidator.onRequestTimeout(SdkInfo.appContext);
                        break;
                    default:
                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean(strings[8], true);
                bundle.putLong(strings[6], rid);
                bundle.putInt(strings[2], type);
                ViewUtils.sendAction(this.context, strings[7], bundle);
                return;
            }
            default:
                Logger.debug();
                return;
        }
    }

    /**
     * Runs message 7405 after resume and drains sendQueue from the head until it is empty. Queued
     * heartbeats (command 2) are dropped and removed from requestMap instead of being written.
     * Every other request is written; sendPacket puts requests that expect an acknowledgement into
     * waitQueue, never back into sendQueue, so the loop ends.
     */
    static void handleResume(PushSendThread pushSendThread) {
        new StringBuilder(strings[17]).append(pushSendThread.sendQueue.size());
        Logger.debug();
        pushSendThread.logSendQueue();
        pushSendThread.logRequestMap();
        while (true) {
            PendingRequest pendingRequest = pushSendThread.sendQueue.pollFirst();
            if (pendingRequest != null) {
                if (pendingRequest.command.getCommand() == 2) {
                    // pollFirst already took this entry off the queue; this call removes one more
                    // equal entry, should the same request have been queued twice.
                    pushSendThread.sendQueue.remove(pendingRequest);
                    pushSendThread.requestMap.remove(pendingRequest.command.getHeader().getRequestId());
                } else {
                    pendingRequest.markSent();
                    pushSendThread.sendPacket(pendingRequest);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Message 7403 skips the retry checks in handlePendingRequest and ends the request right away.
     */
    static void handleTimeout(PushSendThread pushSendThread, PendingRequest pendingRequest) {
        pushSendThread.handleResponse(pendingRequest);
    }

    /**
     * Writes one request through PushProtocol using the current sessionId, connectId and the
     * PushConfig request type. Heartbeats (2) carry the IM login flag, and tag/alias commands (10)
     * carry the app key and their content. IM commands (100) are first stamped with the connect id
     * and request type, then serialized whole. Unknown types write nothing, but like every request
     * that is not one-way they still enter waitQueue and get a 7404 retry 9800 ms later.
     */
    final void sendPacket(PendingRequest pendingRequest) {
        Logger.debug(strings[12], strings[11]);
        Logger.verbose(strings[12], pendingRequest.toString());
        NotificationCommand notificationCommand = pendingRequest.command;
        Long requestId = notificationCommand.getHeader().getRequestId();
        int commandType = notificationCommand.getCommand();
        long requestType = PushConfig.getRequestType();
        Logger.debug(strings[12], new StringBuilder(strings[13]).append(commandType).append(strings[9]).append(this.connectId).append(strings[10]).append(requestType).toString());
        boolean oneWay = false;
        switch (commandType) {
            case 2:
                PushProtocol.HbJPush(this.sessionId, requestId, this.connectId, requestType, ConnectingHelper.getIMLoginFlag());
                break;
            case 10:
                PushProtocol.TagAlias(this.sessionId, requestId, this.connectId, requestType, SdkInfo.appKey,
                        ((TagAliasCommand) notificationCommand).getContent());
                break;
            case 100:
                notificationCommand.setConnectId(this.connectId);
                notificationCommand.setRequestType(requestType);
                PushProtocol.IMProtocol(this.sessionId, notificationCommand.toBytes(), 0);
                // One-way status is worked out only after the write, and only for IM commands; for
                // types 2 and 10 it stays false.
                oneWay = MessageValidator.isOneWay(((ImCommand) notificationCommand).getBody().getType());
                break;
            default:
                Logger.warn();
                break;
        }
        // One-way requests expect no acknowledgement, so no retry timer is armed
        if (oneWay) {
            Logger.verbose();
            return;
        }
        addWaiting(pendingRequest);
        Logger.debug();
        // The header's Long goes in as obj so that handleConnectionMessage can cancel this exact
        // message by reference.
        Message message = Message.obtain(this.workHandler, 7404, requestId);
        this.workHandler.sendMessageDelayed(message, 9800L);
    }

    /**
     * Logs the queue size, then each queued request with its 1-based position; it only reads the
     * queue.
     */
    final void logSendQueue() {
        int size = this.sendQueue.size();
        new StringBuilder(strings[21]).append(size);
        Logger.verbose();
        int position = 0;
        for (PendingRequest pendingRequest : this.sendQueue) {
            position++;
            new StringBuilder().append(position).append("").append(size).append(strings[22]).append(pendingRequest.toString());
            Logger.verbose();
        }
    }

    /**
     * Appends the request to the tail of waitQueue unless an entry with the same request id is
     * already there, so a resend never doubles an entry. The linear scan is synchronized with
     * removeWaiting.
     */
    private synchronized void addWaiting(PendingRequest pendingRequest) {
        Logger.debug();
        long commandId = pendingRequest.command.getHeader().getRequestId();
        Iterator<PendingRequest> it = this.waitQueue.iterator();
        boolean found = false;
        while (it.hasNext()) {
            if (it.next().command.getHeader().getRequestId().longValue() == commandId) {
                found = true;
                break;
            }
        }
        if (!found) {
            this.waitQueue.offerLast(pendingRequest);
            int size = this.waitQueue.size();
            new StringBuilder(strings[29]).append(size);
            Logger.verbose();
        }
    }

    /**
     * Logs requestMap the same way as logSendQueue; ConcurrentHashMap iteration tolerates other
     * threads changing the map meanwhile.
     */
    final void logRequestMap() {
        int size = this.requestMap.size();
        new StringBuilder(strings[24]).append(size);
        Logger.verbose();
        int position = 0;
        for (PendingRequest pendingRequest : this.requestMap.values()) {
            position++;
            new StringBuilder().append(position).append("").append(size).append(strings[22]).append(pendingRequest.toString());
            Logger.verbose();
        }
    }

    /**
     * Final cleanup for a request: it drops the request from requestMap and sendQueue and cancels
     * its 7403 timer by the request's own boxed id. It leaves waitQueue and any 7404 retry alone;
     * a retry that fires later finds no map entry and only warns.
     */
    final void removeRequest(PendingRequest pendingRequest) {
        Logger.verbose();
        Long requestId = pendingRequest.command.getHeader().getRequestId();
        if (this.requestMap.remove(requestId) == null) {
            Logger.warn();
        }
        this.sendQueue.remove(pendingRequest);
        this.workHandler.removeMessages(7403, requestId);
    }

    /**
     * Sets ready and reloads connectId before posting 7405, so the writes in handleResume already
     * see both.
     */
    public final void resume() {
        Logger.debug(strings[12], strings[28]);
        this.ready = true;
        this.connectId = PushConfig.getConnectId();
        this.workHandler.sendEmptyMessage(7405);
    }

    public final void setSessionId(long sessionId) {
        Logger.verbose(strings[12], new StringBuilder(strings[27]).append(sessionId).toString());
        this.sessionId = sessionId;
    }

    /**
     * Wraps the response as a 7402 message and passes it with the session id to ConnectingHelper;
     * SendHandler later reads the session id from the message's data bundle.
     */
    public final void sendConnectionMessage(long sessionId, Object response) {
        ConnectingHelper.sendConnectionToHandler(Message.obtain(this.workHandler, 7402, response), sessionId);
    }

    /**
     * Posts 7401 with the timeout in arg1, so the command is handled on the send thread rather
     * than the caller's.
     */
    public final void sendCommand(NotificationCommand notificationCommand, int timeout) {
        Message.obtain(this.workHandler, 7401, timeout, 0, notificationCommand).sendToTarget();
    }

    /**
     * Returns to the not-connected state after a drop. It clears the closing flag, the session,
     * the connect id and ready, cancels every pending 7404 retry, then moves all waitQueue entries
     * to the head of sendQueue in their order. For example, waitQueue [A, B] with sendQueue [C]
     * becomes sendQueue [A, B, C]: B is polled from the tail and pushed first, then A. 7403 timers
     * keep running, so overall deadlines still apply across a reconnect.
     */
    public final void reset() {
        Logger.verbose(strings[12], strings[25]);
        PushConnection.closing.set(false);
        this.sessionId = 0L;
        this.connectId = 0;
        this.ready = false;
        new StringBuilder(strings[26]).append(this.waitQueue.size());
        Logger.debug();
        this.workHandler.removeMessages(7404);
        while (true) {
            PendingRequest pendingRequest = this.waitQueue.pollLast();
            if (pendingRequest != null) {
                this.sendQueue.offerFirst(pendingRequest);
            } else {
                logSendQueue();
                logRequestMap();
                return;
            }
        }
    }

    @Override
    public final void run() {
        new StringBuilder(strings[23]).append(Thread.currentThread().getId());
        Logger.debug();
        // HandlerThread.run prepares the looper and loops until the thread quits.
        super.run();
    }

    // Decodes the obfuscated string table
    static {
        // Fills all 32 slots from one literal each, in order, and assigns strings only after the
        // last slot is set.
        String[] table = new String[32];
        int index = 0;
        String encoded = "";
        int state = -1;
        // state starts at -1, so the default case fills slot 0 first; each numbered case stores
        // the current slot, moves index on by one and loads the next literal, and case 30 stores
        // slot 31 and publishes the table.
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int skip;
            // skip picks the next step: 0 means XOR the character at pos, 1 means check whether
            // every character is done; the two steps alternate until pos reaches the length.
            if (length <= 1) {
                skip = 0;
            } else {
                skip = 1;
            }
            while (true) {
                if (skip == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char c = buffer[pos];
                        int key;
                        // The key depends on the position modulo 5, so the same five keys repeat
                        // along the text; XOR with the same key a second time restores the input.
                        switch (keyPos % 5) {
                            case 0:
                                key = 61;
                                break;
                            case 1:
                                key = 65;
                                break;
                            case 2:
                                key = 63;
                                break;
                            case 3:
                                key = 93;
                                break;
                            default:
                                key = 63;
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
                    // intern() makes equal decoded values share one String instance.
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            table[index] = value;
                            index = 2;
                            encoded = "";
                            state = 1;
                            continue decode;
                        case 1:
                            table[index] = value;
                            index = 3;
                            encoded = "";
                            state = 2;
                            continue decode;
                        case 2:
                            table[index] = value;
                            index = 4;
                            encoded = "";
                            state = 3;
                            continue decode;
                        case 3:
                            table[index] = value;
                            index = 5;
                            encoded = "";
                            state = 4;
                            continue decode;
                        case 4:
                            table[index] = value;
                            index = 6;
                            encoded = "";
                            state = 5;
                            continue decode;
                        case 5:
                            table[index] = value;
                            index = 7;
                            encoded = "";
                            state = 6;
                            continue decode;
                        case 6:
                            table[index] = value;
                            index = 8;
                            encoded = "";
                            state = 7;
                            continue decode;
                        case 7:
                            table[index] = value;
                            index = 9;
                            encoded = "";
                            state = 8;
                            continue decode;
                        case 8:
                            table[index] = value;
                            index = 10;
                            encoded = "";
                            state = 9;
                            continue decode;
                        case 9:
                            table[index] = value;
                            index = 11;
                            encoded = "";
                            state = 10;
                            continue decode;
                        case 10:
                            table[index] = value;
                            index = 12;
                            encoded = "";
                            state = 11;
                            continue decode;
                        case 11:
                            table[index] = value;
                            index = 13;
                            encoded = "";
                            state = 12;
                            continue decode;
                        case 12:
                            table[index] = value;
                            index = 14;
                            encoded = "";
                            state = 13;
                            continue decode;
                        case 13:
                            table[index] = value;
                            index = 15;
                            encoded = "";
                            state = 14;
                            continue decode;
                        case 14:
                            table[index] = value;
                            index = 16;
                            encoded = "";
                            state = 15;
                            continue decode;
                        case 15:
                            table[index] = value;
                            index = 17;
                            encoded = "";
                            state = 16;
                            continue decode;
                        case 16:
                            table[index] = value;
                            index = 18;
                            encoded = "";
                            state = 17;
                            continue decode;
                        case 17:
                            table[index] = value;
                            index = 19;
                            encoded = "";
                            state = 18;
                            continue decode;
                        case 18:
                            table[index] = value;
                            index = 20;
                            encoded = "";
                            state = 19;
                            continue decode;
                        case 19:
                            table[index] = value;
                            index = 21;
                            encoded = "";
                            state = 20;
                            continue decode;
                        case 20:
                            table[index] = value;
                            index = 22;
                            encoded = "";
                            state = 21;
                            continue decode;
                        case 21:
                            table[index] = value;
                            index = 23;
                            encoded = "";
                            state = 22;
                            continue decode;
                        case 22:
                            table[index] = value;
                            index = 24;
                            encoded = "";
                            state = 23;
                            continue decode;
                        case 23:
                            table[index] = value;
                            index = 25;
                            encoded = "";
                            state = 24;
                            continue decode;
                        case 24:
                            table[index] = value;
                            index = 26;
                            encoded = "";
                            state = 25;
                            continue decode;
                        case 25:
                            table[index] = value;
                            index = 27;
                            encoded = "";
                            state = 26;
                            continue decode;
                        case 26:
                            table[index] = value;
                            index = 28;
                            encoded = "";
                            state = 27;
                            continue decode;
                        case 27:
                            table[index] = value;
                            index = 29;
                            encoded = "";
                            state = 28;
                            continue decode;
                        case 28:
                            table[index] = value;
                            index = 30;
                            encoded = "";
                            state = 29;
                            continue decode;
                        case 29:
                            table[index] = value;
                            index = 31;
                            encoded = "";
                            state = 30;
                            continue decode;
                        case 30:
                            table[index] = value;
                            strings = table;
                            break decode;
                        default:
                            table[index] = value;
                            index = 1;
                            encoded = "";
                            state = 0;
                            continue decode;
                    }
                }
                skip = 0;
            }
        }
    }
}
