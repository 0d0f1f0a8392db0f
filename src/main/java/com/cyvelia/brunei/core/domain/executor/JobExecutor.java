/*
 * Runs each submitted Runnable on one shared ThreadPoolExecutor whose threads come from a counting
 * factory; execute only hands the task to the pool and returns at once.
 */
package com.cyvelia.brunei.core.domain.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Runs use cases on a small pool of background threads.
 */
public class JobExecutor implements ThreadExecutor {
    public static final String TAG = "JobExecutor";

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    /**
     * Seconds an idle thread above the three core threads waits for new work before it ends; core
     * threads stay alive.
     */
    private static final int KEEP_ALIVE_TIME = 10;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    @Inject
    public JobExecutor() {
        // The queue has no bound, so once three threads are busy, new tasks wait in it in arrival
        // order.
        mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int mCounter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are named android_0, android_1 and so on, one number for each thread the
            // pool creates.
            return new Thread(runnable, "android_" + mCounter++);
        }
    }
}
