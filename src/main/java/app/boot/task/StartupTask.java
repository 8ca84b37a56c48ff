/*
 * Runnable that queues a startup task. It creates a QueuedTask, stores the task's serial in the
 * bundle under the dispatcher's tag, attaches the ready callback and enqueues the task.
 */
package app.boot.task;

import android.os.Bundle;

import app.dispatch.queue.QueuedTask;
import app.dispatch.queue.TaskDispatcher;
import app.util.text.StringDecoder;
import codec.text.TextDecoder;

public final class StartupTask implements Runnable {
    public final Bundle bundle;
    public final Runnable onReady;
    @Override public final void run() {
        final Bundle bundle = this.bundle;
        final Runnable onReady = this.onReady;
        QueuedTask task = new QueuedTask(StringDecoder.decode(new byte[]{}, 160), 2);
        TaskDispatcher dispatcher = TaskDispatcher.INSTANCE;
        bundle.putInt(dispatcher.getTAG(), task.getSerial());
        // null check on the callback before it is queued
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onReady, TextDecoder.decode(new byte[]{}, 102));
        // The callback is set before enqueue, so the task already carries it when the dispatcher
        // receives it; a null callback fails the check above first.
        task.callback = onReady;
        dispatcher.enqueue(task);
    }
    public StartupTask(Bundle bundle, Runnable runnable) {
        this.bundle = bundle;
        this.onReady = runnable;
    }
}
