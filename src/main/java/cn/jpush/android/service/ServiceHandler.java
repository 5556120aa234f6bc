/*
 * Routes messages from PushConnection and the service to PushService. It holds the service only
 * through a WeakReference. It drops every message once the service is gone or its connectionThread
 * is missing or not alive. Codes 1001 to 1022 control the service itself. The 73xx codes, except
 * 7307, carry a connection id in the message Bundle. The 75xx codes send NotificationCommand
 * objects out through the connection thread.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.NotificationHelper;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.commands.NotificationCommand;

import java.lang.ref.WeakReference;

final class ServiceHandler extends Handler {
    private static final String[] strings;
    /**
     * Weak, so queued or delayed messages do not keep the service object reachable.
     */
    private final WeakReference<PushService> serviceRef;

    static {
        // Encoded string table, XOR-decoded with a key that repeats every five characters.
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            do {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 49;
                        break;
                    case 1:
                        key = 43;
                        break;
                    case 2:
                        key = 44;
                        break;
                    case 3:
                        key = 49;
                        break;
                    default:
                        key = 105;
                        break;
                }
                chars[position] = (char) (key ^ chars[position]);
                position++;
            } while (position < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

    public ServiceHandler(PushService pushService) {
        this.serviceRef = new WeakReference<>(pushService);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        PushService pushService = this.serviceRef.get();
        // The check runs before the switch, so even 7307 is dropped when the thread is not alive.
        if (pushService == null || pushService.connectionThread == null || !pushService.connectionThread.isAlive()) {
            Logger.warn();
            return;
        }
        Context applicationContext = pushService.getApplicationContext();
        switch (message.what) {
            case 1001:
                Logger.debug();
                pushService.stopSelf();
                ConnectingHelper.sendConnectionChanged(applicationContext, ConnectionStatus.DISCONNECTED);
                return;
            case 1002:
                NotificationHelper.show(applicationContext, true, PushService.notificationType, PushService.notificationTitle, PushService.notificationContent);
                return;
            case 1003:
                pushService.stopSelf();
                return;
            case 1004:
                PushService.access$3600(pushService, true);
                return;
            case 1005:
                PushService.access$3600(pushService, false);
                return;
            case 1006:
                // Debounce: each 1006 cancels any pending 1011 and schedules a new one 3000 ms
                // later. A burst of 1006 messages therefore leads to a single checkConnection.
                removeMessages(1011);
                sendEmptyMessageDelayed(1011, 3000);
                return;
            case 1007:
                // Delays the reconnect step 1010 by 200 ms and passes the service's current
                // reconnectState to it.
                sendEmptyMessageDelayed(1010, 200);
                return;
            case 1009:
                pushService.connectionThread.handleCommand(pushService.connectionId, message.obj);
                return;
            case 1010:
                PushService.access$3500(pushService, pushService.reconnectState);
                return;
            case 1011:
                pushService.checkConnection();
                return;
            case 1022:
                PushService.access$4100(pushService);
                return;
            case 7301:
                // Each 73xx case reads the connection id from the Bundle under the same key, so
                // the service can tell which connection the event belongs to.
                PushService.access$3800(pushService, message.getData().getLong(strings[1]));
                return;
            case 7302:
                // obj holds the PushCommand parsed by the receive loop. The id comes from the
                // Bundle, while 1009 uses the service's own connectionId.
                pushService.connectionThread.handleCommand(message.getData().getLong(strings[1]), message.obj);
                return;
            case 7303:
                PushService.access$4000(pushService, message.getData().getLong(strings[1]));
                return;
            case 7304:
                PushService.access$3300(pushService, message.getData().getLong(strings[1]));
                return;
            case 7305:
                PushService.access$4200(pushService, message.getData().getLong(strings[1]));
                return;
            case 7306:
                PushService.access$3400(pushService, message.getData().getLong(strings[1]), message.arg2);
                return;
            case 7307:
                // Clears the flag that PushConnection.closeConnection set, 200 ms after it was
                // scheduled.
                PushConnection.closing.set(false);
                return;
            case 7501:
                // 7501 and 7502 are handled the same way, and both pass 0 as the second argument.
                pushService.connectionThread.sendCommand((NotificationCommand) message.obj, 0);
                return;
            case 7502:
                pushService.connectionThread.sendCommand((NotificationCommand) message.obj, 0);
                return;
            default:
                // Unknown codes are only logged.
                new StringBuilder(strings[0]).append(message.what);
                Logger.verbose();
                return;
        }
    }
}
