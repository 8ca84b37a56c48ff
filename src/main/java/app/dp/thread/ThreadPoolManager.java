/*
 * Lazily creates one shared manager whose constructor builds the worker pools, and hands
 * PriorityTask instances to the default pool. The static executor is assigned only when a manager
 * is constructed, and execute drops tasks while it is still null.
 */
package app.dp.thread;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    public static volatile ThreadPoolManager instance;
    public static volatile ThreadPoolExecutor executor;

    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public ThreadPoolManager() {
        new ThreadPoolExecutor(ThreadConfig.apiPoolSize, ThreadConfig.apiPoolSize, 5,
                TimeUnit.SECONDS, ThreadConfig.apiQueue,
                new NamedThreadFactory(Thread.NORM_PRIORITY, "dpsdk-api-thread-")
        );
        new ThreadPoolExecutor(ThreadConfig.logPoolSize, ThreadConfig.logPoolSize, 5,
                TimeUnit.SECONDS, ThreadConfig.apiQueue,
                new NamedThreadFactory(Thread.NORM_PRIORITY, "dpsdk-log-thread-")
        );
        //默认线程池
        executor = new ThreadPoolExecutor(ThreadConfig.defaultPoolSize, ThreadConfig.defaultPoolSize, 5,
                TimeUnit.SECONDS, ThreadConfig.defaultQueue,
                new NamedThreadFactory(Thread.NORM_PRIORITY, "dpsdk-default-thread-")
        );
        Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(Thread.MIN_PRIORITY, "dpsdk-delay-thread-"));
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            // Double-checked locking on the class with a volatile field lets concurrent first
            // callers construct only one manager.
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(PriorityTask priorityTask) {
        // Tasks run in the default pool; because its queue is a PriorityBlockingQueue, waiting
        // tasks are ordered by compareTo.
        if (executor != null) {
            executor.execute(priorityTask);
        }
    }
}
