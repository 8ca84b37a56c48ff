/*
 * Tracks activity lifecycle and memory trim callbacks to tell registered listeners when the app
 * comes to the foreground or goes to the background. A started-activity counter and the
 * inForeground flag together decide when to fire. A resume fires onForeground only while the flag
 * is true, and it clears the flag. A later stop that brings the count to zero, or a UI-hidden
 * trim, sets the flag again and fires onBackground. The single instance is reached through Holder.
 */
package app.concurrent.executor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.util.text.codec.StringDecoder;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public AtomicBoolean initialized = new AtomicBoolean(false);

    public static class Holder {
        /**
         * Created when Holder is first touched; JVM class initialization makes this happen once
         * without explicit locking.
         */
        public static final ForegroundTracker INSTANCE = new ForegroundTracker();
    }

    private ForegroundTracker() {
        new CopyOnWriteArrayList<>();
    }

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    /**
     * Copy-on-write list, so a listener added or removed during a notification loop does not
     * disturb the iteration already in progress.
     */
    public CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Weak references let created activities be collected without this set keeping them alive.
     */
    public HashSet<WeakReference<Activity>> activities = new HashSet<>();

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; for example, two
     * started activities give 2, and only the second stop brings it back to 0.
     */
    public AtomicInteger startedCount = new AtomicInteger(0);
    public boolean inForeground = true;

    public final void notifyBackground() {
        for (Listener l : listeners) {
            l.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null && !activity.getClass().getName().contains(StringDecoder.decode(new byte[]{}, 242))) {
            WeakReference<Activity> currentActivity = new WeakReference<>(activity);
        }

        WeakReference<Activity> current = new WeakReference<>(activity);
        if (inForeground) {
            inForeground = false;
            for (Listener l : listeners) {
                l.onForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount.decrementAndGet();
        // The flag check means the stop path and onTrimMemory together fire onBackground at most
        // once until the next resume clears the flag again.
        if (!inForeground && startedCount.get() == 0) {
            inForeground = true;
            notifyBackground();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int count = startedCount.incrementAndGet();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (WeakReference<Activity> activityRef : activities) {
            if (activityRef != null && activityRef.get() == activity) {
                // Breaking right after removal matters, because continuing to iterate a HashSet
                // after removing from it directly would throw ConcurrentModificationException.
                activities.remove(activityRef);
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible, giving a
        // background signal even when the stop count has not reached zero.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            if (!inForeground) {
                inForeground = true;
                notifyBackground();
            }
        }
    }
}
