// Stand-in for the ad SDK (serving no ads): a background executor and a main-thread handler.
package com.qq.e.o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadManager {
    private static volatile ThreadManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ad-sdk-worker");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    /** Runs tasks off the main thread. */
    public ExecutorService getExecutor() {
        return executor;
    }

    /** Runs the task on the main thread. */
    public void post(Runnable task) {
        mainHandler.post(task);
    }
}
