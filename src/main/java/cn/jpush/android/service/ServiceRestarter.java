/*
 * After sleeping five seconds, starts every push service component returned by
 * ViewUtils.getPushServiceComponents, at most once per tolerance window. The window compares the
 * current time in seconds with the last start time stored in PushConfig, where -1 means none was
 * recorded. The new time is saved before the start loop, so a start that fails partway still
 * counts as a round.
 */
package cn.jpush.android.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.PushConfig;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.ViewUtils;

import java.util.List;

final class ServiceRestarter implements Runnable {
    private static final String[] strings;
    /**
     * Minimum gap, in seconds, between two rounds of service starts.
     */
    final long toleranceSeconds;
    final PushService service;

    static {
        // Encoded string table, XOR-decoded with a key that repeats every five characters.
        String[] encoded = {"", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            do {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 27;
                        break;
                    case 1:
                        key = 100;
                        break;
                    case 2:
                        key = 92;
                        break;
                    case 3:
                        key = 94;
                        break;
                    default:
                        key = 57;
                        break;
                }
                chars[position] = (char) (key ^ chars[position]);
                position++;
            } while (position < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

    ServiceRestarter(PushService pushService, long toleranceSeconds) {
        this.service = pushService;
        this.toleranceSeconds = toleranceSeconds;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(5000);
            long nowSeconds = System.currentTimeMillis() / 1000;
            long lastStartSeconds = PushConfig.getLastServicesStartTime();
            new StringBuilder(strings[2]).append(nowSeconds).append(strings[5]).append(lastStartSeconds);
            Logger.debug();
            // For example, with toleranceSeconds 600, a last start 300 s ago is skipped, and so is
            // one 300 s in the future because of Math.abs. A last start 900 s ago starts the
            // services again.
            if (-1 == lastStartSeconds || Math.abs(nowSeconds - lastStartSeconds) > this.toleranceSeconds) {
                List<ComponentName> components = ViewUtils.getPushServiceComponents(this.service.getApplicationContext());
                PushConfig.setLastServicesStartTime(nowSeconds);
                for (int i = 0; i < components.size(); i++) {
                    Intent intent = new Intent();
                    intent.setComponent(components.get(i));
                    if (Build.VERSION.SDK_INT >= 12) {
                        // 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES, which exists from API level
                        // 12. It lets the intent reach apps that are in the stopped state.
                        intent.setFlags(32);
                    }
                    this.service.startService(intent);
                }
                return;
            }
            new StringBuilder(strings[4]).append(nowSeconds - lastStartSeconds);
            Logger.debug();
        } catch (InterruptedException e) {
            Logger.error(strings[0], strings[1]);
            e.printStackTrace();
        } catch (SecurityException e2) {
            Logger.warn(strings[0], strings[3]);
            e2.printStackTrace();
        }
    }
}
