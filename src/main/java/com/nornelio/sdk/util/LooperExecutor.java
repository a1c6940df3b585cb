package com.nornelio.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Runs tasks one after another on its own looper thread, between requestStart and requestStop.
 */
public class LooperExecutor implements Executor {
    private HandlerThread thread;
    private Handler handler;

    public synchronized void requestStart() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("AhoyLooperExecutor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Drops the tasks not yet run and ends the thread. */
    public synchronized void requestStop() {
        if (thread == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
        thread = null;
        handler = null;
    }

    /** Tasks given before requestStart or after requestStop are dropped. */
    @Override
    public synchronized void execute(Runnable command) {
        if (handler != null) {
            handler.post(command);
        }
    }

    public synchronized void schedule(Runnable command, long delayMillis) {
        if (handler != null) {
            handler.postDelayed(command, delayMillis);
        }
    }

    public synchronized void cancel(Runnable command) {
        if (handler != null) {
            handler.removeCallbacks(command);
        }
    }
}
