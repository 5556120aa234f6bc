/*
 * Shows a remaining-time countdown as six single-digit text views in HH:MM:SS form and counts it
 * down once per second. startCountdown sets the elapsed and total milliseconds and draws the
 * remaining time. startTicking runs a single-thread scheduler that posts a message to tickHandler
 * each second. The handler adds 1000 ms to elapsedTime, redraws, and once the remaining time drops
 * below zero it stops and notifies the finish listener. pause stores the uptime clock in shared
 * preferences under the timer's key, and resume adds the paused interval to elapsedTime before
 * ticking again.
 */
package com.welratec.reader.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.lib.log.Logger;
import com.welratec.reader.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CountDownTimeView extends LinearLayout {

    private static final String TAG          = "CountDownTimeView";
    /**
     * Shown for zero or negative time, and also returned if formatting throws.
     */
    private static final String ZERO_TIME    = "00:00:00";
    /**
     * Name of the shared preferences file that holds pause timestamps, one entry per timer key.
     */
    private static final String PREFS_PAUSE_TIME    = "pauseTime";

    private TextView hourTens;
    private TextView hourOnes;
    private TextView minuteTens;
    private TextView minuteOnes;
    private TextView secondTens;
    private TextView secondOnes;

    /**
     * Set by startCountdown and used as the preferences key by pause and resume.
     */
    private String timeKey;

    /**
     * elapsedTime and totalTime are in milliseconds. remainingTime is the last value drawn by
     * setTime, and it drives isFinished.
     */
    private long elapsedTime;
    private long totalTime;
    private long remainingTime;

    private boolean isStarted;
    private boolean paused;

    private ScheduledExecutorService scheduler;
    private OnFinishListener onFinishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * A no-argument Handler uses the looper of the thread that built the view, so digit updates
     * run there and not on the scheduler thread.
     */
    Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                elapsedTime += 1000;
                setTime(totalTime - elapsedTime);
                // Example with totalTime 3000 ms starting from zero: the ticks leave 2000, 1000, 0
                // and then -1000. Only the fourth tick counts as finished, because isFinished
                // needs a value below zero, and it draws 00:00:00.
                if (isFinished()) {
                    // Clearing paused stops a later resume from restarting a finished timer.
                    paused = false;
                    stopTicking();
                    // 到时
                    if (null != onFinishListener) {
                        onFinishListener.onFinish();
                    }
                }
            }
        }
    };

    public CountDownTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CountDownTimeView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added.
        View v = inflater.inflate(R.layout.lay_time_limit_date_style, null);
        this.addView(v);

        hourTens = (TextView) this.findViewById(R.id.hour0_textview);
        hourOnes = (TextView) this.findViewById(R.id.hour1_textview);
        minuteTens = (TextView) this.findViewById(R.id.minute0_textview);
        minuteOnes = (TextView) this.findViewById(R.id.minute1_textview);
        secondTens = (TextView) this.findViewById(R.id.second0_textview);
        secondOnes = (TextView) this.findViewById(R.id.second1_textview);

        setTime(0);
    }

    /**
     * Also stores time as remainingTime, so any caller of setTime changes what isFinished reports.
     */
    public void setTime(long time) {
        remainingTime = time;
        String timeStr = formatTime(time);
        String[] items = timeStr.split(":");
        setDigits(hourTens, hourOnes, items[0]);
        setDigits(minuteTens, minuteOnes, items[1]);
        setDigits(secondTens, secondOnes, items[2]);
    }

    /**
     * Expects a two-character string; the first character goes to tens and the second to ones.
     */
    private void setDigits(TextView tens, TextView ones, String hour) {
        tens.setText(hour.charAt(0) + "");
        ones.setText(hour.charAt(1) + "");
    }

    private String formatTime(long time) {
        String ts = ZERO_TIME;
        if (time > 0) {
            try {
                // Example: 3,725,000 ms gives hour 1, minute (3,725,000-3,600,000)/60,000 = 2 and
                // second 5,000/1000 = 5, which becomes "01:02:05".
                int hour = (int) (time / (1000 * 3600));
                int minute = (int) ((time - hour * (1000 * 3600)) / (1000 * 60));
                int second = (int) ((time - hour * (1000 * 3600) - minute * (1000 * 60)) / 1000);
                ts = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
            } catch (Exception e) {
                Logger.getInstance().d(TAG, e.getMessage() + "");
            }
        }

        return ts;
    }

    /**
     * Values below 10 get a leading zero and values above 99 become "00", so each part has two
     * characters as setDigits needs. For example, 7 becomes "07" and 125 becomes "00".
     */
    private String padTwoDigits(int time) {
        String newStr = time + "";
        if (time < 10) {
            newStr = "0" + time;
        } else if (time > 99) {
            newStr = "00";
        }
        return newStr;
    }

    /**
     * curTime is the milliseconds already elapsed and totalTime the full length; 60,000 of 90,000
     * shows 00:00:30. Ticking does not start here; startTicking must follow.
     */
    public void startCountdown(String timeKey, long curTime, long totalTime) {
        this.timeKey = timeKey;
        this.elapsedTime = curTime;
        this.totalTime = totalTime;
        remainingTime = totalTime - elapsedTime;
        setTime(remainingTime);
    }

    /**
     * Stops the scheduler and stores elapsedRealtime, which keeps counting during deep sleep, so
     * resume can credit the paused interval.
     */
    public void pause() {
        paused = true;
        stopTicking();
        savePauseTime(timeKey, SystemClock.elapsedRealtime());
    }

    public void resume() {
        if (paused) {
            paused = false;
            long pauseTime = loadPauseTime(timeKey);
            // No stored pause time is the zero default; elapsed time then stays as it is.
            if (pauseTime != 0) {
                // Example: pausing at uptime 100,000 and resuming at 130,000 adds 30,000 ms, as if
                // the countdown had kept running while paused.
                elapsedTime += SystemClock.elapsedRealtime() - pauseTime;
            }
            startTicking();
        }
        // Runs even when not paused, and clears only this key.
        clearPauseTime(timeKey);
    }

    public void savePauseTime(String key, long time) {
        // commit writes synchronously and returns only after the write completes.
        getContext().getSharedPreferences(PREFS_PAUSE_TIME, Context.MODE_PRIVATE).edit().putLong(key, time).commit();
    }

    public long loadPauseTime(String key) {
        return getContext().getSharedPreferences(PREFS_PAUSE_TIME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public void clearPauseTime(String key) {
        getContext().getSharedPreferences(PREFS_PAUSE_TIME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public void startTicking() {
        // A finished timer is not restarted.
        if (isFinished()) return;

        // Stopping first replaces any running scheduler, so at most one ticks at a time, and the
        // null check that follows then always passes.
        stopTicking();
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    tickHandler.sendEmptyMessage(0);
                }
            }, 1, 1, TimeUnit.SECONDS);
        }
    }

    public void stopTicking() {
        if (scheduler != null) {
            // shutdownNow cancels the repeating task, but a message already posted to tickHandler
            // can still arrive and be handled.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    public boolean isFinished() {
        return remainingTime < 0;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Unlike clearListener, this also stops ticking.
     */
    public void release() {
        this.onFinishListener = null;
        stopTicking();
    }

    public void clearListener() {
        this.onFinishListener = null;
    }
}
