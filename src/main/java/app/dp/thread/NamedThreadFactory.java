/*
 * Creates non-daemon threads in the security manager's or current thread's group, named by a
 * per-factory prefix plus a running count.
 */
package app.dp.thread;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final int priority;
    public final String namePrefix;
    public final ThreadGroup group;

    public NamedThreadFactory(int priority, String namePrefix) {
        this.priority = priority;
        SecurityManager s = System.getSecurityManager();
        this.group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        if (TextUtils.isEmpty(namePrefix)) {
            // Each factory takes the next shared pool number, so the first factory with an empty
            // prefix names threads dpsdk-factory-1-thread-1, then -2.
            this.namePrefix = "dpsdk-factory-" + POOL_NUMBER.getAndIncrement() + "-thread-";
        } else {
            this.namePrefix = namePrefix + POOL_NUMBER.getAndIncrement() + "-thread-";
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, this.namePrefix + threadNumber.getAndIncrement(), 0L);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        // MIN_PRIORITY is kept when requested; otherwise an inherited non-normal priority becomes
        // 3 and a normal one stays NORM_PRIORITY.
        if (priority == Thread.MIN_PRIORITY) {
            t.setPriority(Thread.MIN_PRIORITY);
        } else if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(3);
        } else {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
