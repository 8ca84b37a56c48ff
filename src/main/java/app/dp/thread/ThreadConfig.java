/*
 * Sizes the thread pools from the processor count and supplies the shared priority queues they
 * draw from.
 */
package app.dp.thread;

import java.util.concurrent.PriorityBlockingQueue;

public class ThreadConfig {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static final int defaultPoolSize;

    public static final int apiPoolSize;

    public static final int logPoolSize;


    static {
        // Each size is half the processors plus one, but at least 4: 2 processors give 4, 8 give
        // 5.
        int coreSize = cpuCount / 2 + 1;
        int minSize = 4;
        defaultPoolSize = coreSize >= minSize ? coreSize : minSize;
        apiPoolSize = coreSize >= minSize ? coreSize : minSize;
        logPoolSize = coreSize >= minSize ? coreSize : minSize;
    }

    public static final PriorityBlockingQueue<Runnable> defaultQueue = new PriorityBlockingQueue<Runnable>();
    public static final PriorityBlockingQueue<Runnable> apiQueue = new PriorityBlockingQueue<Runnable>();
}
