/*
 * Sends a heartbeat event that reports total foreground seconds, on a schedule of 10, 20 and 30
 * seconds and then every 60 seconds. Lifecycle ON_RESUME and ON_PAUSE drive resume and the pause
 * branch, which schedule or cancel a delayed message on this Handler. handleMessage adds the
 * foreground time since the last mark, uploads it and schedules the next beat. Pause time is
 * subtracted through pausedTotal. A pause stores the unspent part of the current interval in
 * remainingDelay, so the next resume waits only for that part.
 */
package com.quavitro.onstarandroidsdk;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.util.OnstarStrings;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public class OnstarHeartbeatHandler extends Handler implements LifecycleEventObserver {
    public static final int ZERO = 0;
    /**
     * What code of the only message this handler acts on.
     */
    private static final int MSG_HEARTBEAT = 19;

    /**
     * Beat delays in seconds; intervalIndex climbs once per beat and then stays on the last entry,
     * so beats settle at 60-second spacing.
     */
    public final int[] intervalsSeconds = {10, 20, 30, 60};
    public int intervalIndex = 0;
    public final int maxIndex = intervalsSeconds.length - 1;

    /**
     * Sum of foreground milliseconds reported so far; its whole seconds are what each beat
     * uploads.
     */
    public final AtomicLong totalElapsed = new AtomicLong(0);
    // 累计暂停时长
    public final AtomicLong pausedTotal = new AtomicLong(0);
    /**
     * ZERO marks these timestamps as unset; startTime is set on the first resume and never
     * cleared.
     */
    public volatile long startTime = ZERO;
    // 上次发送的时间
    public volatile long lastSendTime = ZERO;
    // 暂停发生的时间
    public volatile long pausedAt = ZERO;
    /**
     * Delay left in the interrupted interval, used once by the next resume and then cleared.
     */
    public volatile long remainingDelay = ZERO;
    public volatile boolean running = false;

    public int beatCount = 0;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Log.i("OnstarHeartbeat", String.format("onStateChanged - %s", event.name()));
        switch (event) {
            case ON_RESUME:
                resume();
                break;
            case ON_PAUSE:
                // A pause while not running is ignored, so repeated pause events do not move
                // pausedAt.
                if (!running)
                    break;
                running = false;

                removeMessages(MSG_HEARTBEAT);
                long now = SystemClock.elapsedRealtime();
                pausedAt = now;

                // Before the first beat, the interval is measured from startTime.
                long lastMark = lastSendTime == ZERO ? startTime : lastSendTime;
                long elapsed = now - lastMark;
                long full = intervalsSeconds[intervalIndex] * 1000L;
                long totalPaused = pausedTotal.get();
                // Example: with a 10 s interval, the last mark at 0 and a pause at 4000 ms with
                // nothing paused yet, remainingDelay is 10000 - 4000 + 0 = 6000; pause time
                // already in pausedTotal is added back because it did not count toward the
                // interval.
                remainingDelay = Math.max(ZERO, full - elapsed + totalPaused);

                // total and needFix feed only the log line.
                long total = now - lastMark + totalPaused;
                long needFix = full - remainingDelay;
                Log.i("OnstarHeartbeat",
                        String.format("HeartBeat - pause[%d-%d] => %dms(+%d) = %d - [%d](%d - %d + %d)",
                                beatCount, intervalIndex, remainingDelay, needFix, full,
                                total, now, lastMark, totalPaused));

                break;
            default:
                break;
        }
    }

    public static class HeartbeatHandlerHolder {
        public static final OnstarHeartbeatHandler instance = new OnstarHeartbeatHandler();
    }

    private OnstarHeartbeatHandler() {
    }

    /**
     * Does nothing while already running, so a second ON_RESUME schedules nothing new.
     */
    public void resume() {
        if (running) {
            return;
        }
        running = true;

        // Start记录
        long now = SystemClock.elapsedRealtime();
        if (startTime == ZERO) {
            startTime = now;
        }

        // 累加本次暂停时长
        if (pausedAt != ZERO) {
            // Continuing the example, a resume at 9000 ms adds 5000 to pausedTotal and schedules
            // the saved 6000 ms, so the beat fires at 15000.
            long pausedGap = now - pausedAt;
            pausedTotal.addAndGet(pausedGap);
            pausedAt = ZERO;
        }

        long full = intervalsSeconds[intervalIndex] * 1000L;
        // Without a saved remainder, as on first start, the full current interval is used.
        if (remainingDelay > ZERO) {
            full = remainingDelay;
            remainingDelay = ZERO;
        }

        // Cleared first so at most one beat message is queued.
        removeMessages(MSG_HEARTBEAT);
        sendEmptyMessageDelayed(MSG_HEARTBEAT, full);

        Log.i("OnstarHeartbeat", String.format("HeartBeat - resume[%d-%d] => %dms - %dms", beatCount, intervalIndex, pausedAt, full));
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_HEARTBEAT) {
            return;
        }
        // A message that arrives while paused is ignored; the pause branch also removes queued
        // messages.
        if (running) {
            long now = SystemClock.elapsedRealtime();
            long paused = pausedTotal.get();
            long lastMark = lastSendTime == ZERO ? startTime : lastSendTime;
            // At 15000 this gives 15000 - 5000 - 0 = 10000 ms of foreground time, matching the
            // interval; the result is clamped at zero.
            long elapsed = Math.max(ZERO, now - paused - lastMark);
            long total = totalElapsed.get();
            // pass truncates to whole seconds, e.g. 10999 ms reports 10.
            long totalMs = totalElapsed.addAndGet(elapsed);
            // totalSeconds
            int pass = (int) (totalMs / 1000.0);

            Log.i("OnstarHeartbeat",
                    String.format("HeartBeat - send[%d-%d] => %dms = %d - %d - %d => %dms = %d + %d => %ds",
                            beatCount, intervalIndex, elapsed, now, paused, lastMark, totalMs, total, elapsed, pass));

            QuaviTroUploadService.onstarlog(QuaviTroEvent.onstarNATIVE_HEARTBEAT, new HashMap<String, String>() {{
                put(OnstarStrings.pass_time, Long.toString(pass));
            }});

            beatCount++;

            //累计暂停时长清零
            pausedTotal.set(ZERO);
            // pausedTotal and lastSendTime are reset together, so the next interval counts only
            // pauses after this beat.
            lastSendTime = now;

            // At the last index the interval stops growing.
            if (intervalIndex < maxIndex) {
                intervalIndex++;
            }
            long full = intervalsSeconds[intervalIndex] * 1000L;
            Log.i("OnstarHeartbeat", String.format("HeartBeat - next[%d-%d] - %dms", beatCount, intervalIndex, full));

            removeMessages(MSG_HEARTBEAT);
            sendEmptyMessageDelayed(MSG_HEARTBEAT, full);
            super.handleMessage(msg);
        }
    }
}
