/*
 * Holds session flags for paused, loaded and ready plus a counter. One shared instance is created
 * on the first getInstance call and returned afterward.
 */
package app.state;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionState {
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public static SessionState instance = null;
    public long counter = 0;
    public volatile boolean ready = false;

    public SessionState() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    /**
     * Reads the atomic flag, so the result reflects the latest value set from any thread.
     */
    public boolean isLoaded() {
        return loaded.get();
    }

    public boolean isPaused() {
        return paused.get();
    }


}
