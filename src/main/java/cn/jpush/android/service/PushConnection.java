/*
 * Runs one push connection from start to close. It gets a native connection id, opens the
 * connection with the info from sendSis, registers if PushConfig says the device is not
 * registered, logs in, and then reads packets until it is stopped or a read fails. Each stage
 * reports to the service's Handler with a 73xx message that carries the connection id. Every path
 * that fails or ends goes through closeConnection. closeConnection sets the shared closing flag
 * and posts 7307 so the handler clears the flag 200 ms later.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.PushConfig;
import cn.jpush.android.SdkInfo;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.MessageValidator;
import cn.jpush.android.helpers.PushMessageHelper2;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.commands.CommandParser;
import cn.jpush.proto.common.commands.ImCommand;
import cn.jpush.proto.common.commands.PushCommand;
import cn.jpush.proto.common.commands.StatusCommand;
import cn.jpush.proto.common.imcommands.ImDispatcher;
import cn.jpush.proto.common.imcommands.ImMessage;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PushConnection implements Runnable {
    private static final String[] strings;
    /**
     * Shared by all instances. closeConnection sets it to true, and only the handler's 7307
     * message sets it back to false.
     */
    public static AtomicBoolean closing = new AtomicBoolean(false);
    private Context context = null;
    private Handler handler = null;
    /**
     * Current native connection id, where 0 means none. InitConn in run replaces it, and so does
     * the return value of PushProtocol.Close. onDisconnect compares against it.
     */
    private long connId = 0;
    /**
     * onDisconnect writes it and the receive loop reads it, so it is volatile.
     */
    private volatile boolean stopped = false;
    /**
     * Passed to ConnectingHelper.register. The constructor sets it to false.
     */
    private boolean useRegister = false;

    static {
        // Encoded string table, XOR-decoded with a key that repeats every five characters.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        // Each entry is changed character by character in place. position % 5 picks the key case,
        // so the character at position 7 uses the case 2 key.
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            do {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 9;
                        break;
                    case 1:
                        key = 82;
                        break;
                    case 2:
                        key = 41;
                        break;
                    case 3:
                        key = 4;
                        break;
                    default:
                        key = 65;
                        break;
                }
                chars[position] = (char) (key ^ chars[position]);
                position++;
            } while (position < chars.length);
            // Interning lets each decoded entry share one String instance with equal literals.
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

    public PushConnection(Context context, Handler handler, boolean z) {
        this.context = context;
        this.handler = handler;
        this.useRegister = false;
    }

    /**
     * Acts only on a positive id. It schedules 7307, sets closing, stores the result of
     * PushProtocol.Close as the new connId, and then sends 7301 with the id that was closed. If
     * Close throws, the exception is logged and 7301 is still sent. For 0 or a negative id it only
     * logs.
     */
    private void closeConnection(long id) {
        Logger.verbose(strings[2], new StringBuilder(strings[4]).append(id).toString());
        if (id > 0) {
            try {
                // Posted before the flag is set and before Close, so the reset is queued even if
                // Close throws.
                this.handler.sendEmptyMessageDelayed(7307, 200);
                closing.set(true);
                this.connId = PushProtocol.Close(id);
                new StringBuilder(strings[3]).append(this.connId);
                Logger.verbose();
            } catch (Exception e) {
                Logger.logException();
            }
            // Sends the id that was passed in, not the value Close returned.
            ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7301), id);
            return;
        }
        Logger.debug();
    }

    public final void onDisconnect(long id) {
        Logger.debug(strings[2], new StringBuilder(strings[1]).append(id).toString());
        // A disconnect for any id other than the current one is ignored, so an old connection
        // cannot stop the active loop.
        if (id != this.connId) {
            Logger.debug(strings[2], strings[0]);
            return;
        }
        this.stopped = true;
        closeConnection(id);
    }

    @Override
    public final void run() {
        Logger.info(strings[2], new StringBuilder(strings[12]).append(Thread.currentThread().getId()).toString());
        // The new id is stored before any network step, so a later onDisconnect can match it.
        this.connId = PushProtocol.InitConn();
        new StringBuilder(strings[11]).append(this.connId);
        Logger.debug();
        long initConnId = this.connId;
        // 7305 tells the handler that a new id exists, before the connection is opened.
        ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7305), initConnId);
        // sendSis may return null. In that case configure is skipped and openConnection gets null.
        SisInfo sisInfo = ConnectingHelper.sendSis(this.context);
        if (sisInfo != null) {
            sisInfo.configure();
        }
        if (ConnectingHelper.openConnection(this.context, this.connId, sisInfo)) {
            // Because of short-circuit evaluation, register runs only when PushConfig reports that
            // the device is not registered.
            boolean registered = PushConfig.isRegistered() || ConnectingHelper.register(this.context, this.connId, this.useRegister);
            if (registered) {
                // The login result picks the path. A negative value closes without notifying. A
                // positive value is logged and reported as 7306 before the close. Zero means the
                // login worked.
                int login = ConnectingHelper.login(this.context, this.connId);
                if (login < 0) {
                    closeConnection(this.connId);
                    return;
                } else if (login > 0) {
                    long loginConnId = this.connId;
                    new StringBuilder(strings[16]).append(login);
                    Logger.verbose();
                    ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7306), loginConnId);
                    closeConnection(this.connId);
                    return;
                } else if (0 == this.connId) {
                    Logger.warn();
                    return;
                } else {
                    long activeConnId = this.connId;
                    Logger.verbose(strings[2], new StringBuilder(strings[17]).append(activeConnId).toString());
                    // 7304 marks the connection as active before the first read.
                    ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7304), activeConnId);
                    // One 5120-byte buffer is reused for every read. Each packet is copied into an
                    // array of exact size before it is parsed.
                    byte[] buffer = new byte[5120];
                    // stopped is checked only between reads, so a stop takes effect after RecvPush
                    // returns.
                    while (!this.stopped) {
                        Logger.debug(strings[2], strings[6]);
                        // A positive result is the number of bytes received. Zero and negative
                        // results skip the packet branch and are handled after it.
                        int length = PushProtocol.RecvPush(this.connId, buffer, 86400);
                        Logger.debug(strings[2], new StringBuilder(strings[20]).append(length).append(strings[9]).append(this.connId).append(strings[13]).append(SdkInfo.version).toString());
                        // closeConnection may have replaced connId with the return value of Close.
                        // A zero value ends the thread without a second close.
                        if (0 == this.connId) {
                            Logger.warn(strings[2], strings[5]);
                            return;
                        }
                        if (length > 0) {
                            Context context = this.context;
                            byte[] data = new byte[length];
                            System.arraycopy(buffer, 0, data, 0, length);
                            PushCommand command = CommandParser.parse(data);
                            // A packet that cannot be parsed is logged and skipped, and the loop
                            // reads again.
                            if (command == null) {
                                Logger.error();
                                continue;
                            }
                            Logger.debug(strings[2], new StringBuilder(strings[10]).append(command.getCommand()).toString());
                            Logger.verbose(strings[2], command.toString());
                            // Commands flagged here are not forwarded to the handler.
                            boolean skipForward;
                            // Forwarding rules: command 3 is never forwarded, and command 19 is
                            // held back when its status is 2 or 10. Command 100 is held back when
                            // MessageValidator.shouldSkip accepts its message type. Every other
                            // command is forwarded as 7302, including a 100 that has no message.
                            switch (command.getCommand()) {
                                case 3:
                                    skipForward = true;
                                    break;
                                case 19: {
                                    StatusCommand statusCommand = (StatusCommand) command;
                                    skipForward = statusCommand.getStatus() == 10 || statusCommand.getStatus() == 2;
                                    break;
                                }
                                case 100: {
                                    ImMessage imMessage = ((ImCommand) command).getMessage();
                                    if (imMessage == null) {
                                        Logger.error();
                                        skipForward = false;
                                        break;
                                    }
                                    skipForward = MessageValidator.shouldSkip(imMessage.getType());
                                    break;
                                }
                                default:
                                    skipForward = false;
                                    break;
                            }
                            if (!skipForward) {
                                ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7302, command), this.connId);
                            }
                            // A nonzero responseCode stops the handling below. The command has
                            // still been forwarded if it was not skipped.
                            if (command.responseCode != 0) {
                                Logger.warn(strings[2], new StringBuilder(strings[15]).append(command.responseCode).append(strings[8]).append(command.responseMessage).toString());
                                continue;
                            }
                            // Local handling: 3 goes to PushMessageHelper2, and status 2 of
                            // command 19 sends 7303. Command 100 goes to ImDispatcher with the raw
                            // bytes. Command 10, other statuses and unknown commands are only
                            // logged.
                            switch (command.getCommand()) {
                                case 3:
                                    PushMessageHelper2.handle(context, this.handler, this.connId, command);
                                    continue;
                                case 10:
                                    Logger.warn();
                                    continue;
                                case 19: {
                                    long statusConnId = this.connId;
                                    int status = ((StatusCommand) command).getStatus();
                                    if (status == 2) {
                                        Logger.debug();
                                        ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7303), statusConnId);
                                        continue;
                                    }
                                    if (status == 10) {
                                        Logger.debug();
                                        continue;
                                    }
                                    new StringBuilder(strings[19]).append(status);
                                    Logger.warn();
                                    continue;
                                }
                                case 100:
                                    ImDispatcher.dispatch(this.context, this.handler, command, data);
                                    continue;
                                default:
                                    new StringBuilder(strings[7]).append(command.getCommand());
                                    Logger.warn();
                                    continue;
                            }
                        }
                        // -994 keeps the loop running; any other non-positive result ends it.
                        if (length != -994) {
                            // For example, a result of 0 or -1 is logged and leaves the loop, and
                            // the connection is closed below.
                            Logger.debug(strings[2], new StringBuilder(strings[14]).append(length).toString());
                            break;
                        }
                        Logger.debug();
                    }
                    if (this.stopped) {
                        Logger.debug(strings[2], new StringBuilder(strings[18]).append(this.connId).toString());
                    }
                    // Whether the loop ended by a stop or by a read result, the current id is
                    // closed here once.
                    closeConnection(this.connId);
                    return;
                }
            }
            // This point is reached when registration failed. A register code of 86400 schedules
            // 1001, which makes the handler stop the service and broadcast DISCONNECTED.
            if (86400 == PushConfig.getRegisterCode()) {
                Logger.verbose();
                this.handler.sendEmptyMessageDelayed(1001, 100);
            } else {
                Logger.verbose();
            }
            closeConnection(this.connId);
            return;
        }
        // openConnection failed, so the id created by InitConn is closed.
        closeConnection(this.connId);
    }
}
