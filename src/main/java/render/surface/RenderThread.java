/*
 * A looper thread that owns the EGL context, the window surface and a RenderPipeline, with
 * RenderHandler running work on it. run prepares the looper, publishes it under this object's
 * monitor and wakes waiters, and getHandler blocks in waitForLooper until that has happened.
 * Surface setup, resizing and teardown arrive as messages. When the loop ends, run drains pending
 * tasks, drops queued messages and releases GL state on this thread.
 */
package render.surface;

import android.content.Context;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import app.camera.control.SettingsHolder;
import app.camera.media.gl.render.gles.egl.EglCore;
import app.camera.media.gl.render.gles.egl.WindowSurface;
import opengl.util.GlUtils;
import app.text.decode.codec.StringDecoder;
import app.text.format.util.TextBuilderUtil;
import common.text.TextDecoder;

public class RenderThread extends Thread {

    public Context context;

    public SettingsHolder defaultScaleType;

    public volatile boolean running;
    public final Object lock = new Object();
    public Looper looper;
    /**
     * Created by the first getHandler call and reused after that.
     */
    public RenderHandler handler;

    public final float[] matrix = new float[16];
    /**
     * -1 means no texture; releaseGl deletes the texture only when it is set, then resets it to
     * -1.
     */
    public int textureId = -1;

    /**
     * Passed to Process.setThreadPriority in run; on Android's scale negative values are favoured
     * over the default 0.
     */
    public int threadPriority = -4;

    public EglCore eglCore;
    public WindowSurface windowSurface;

    public final RenderPipeline pipeline;

    static {
        StringDecoder.decode(new byte[]{}, 138);
    }

    public RenderThread(Context context) {
        super(TextDecoder.decode(new byte[]{}, 123));

        this.context = context;

        defaultScaleType = SettingsHolder.shared;

        pipeline = new RenderPipeline();

        running = false;
    }

    /**
     * Needs start to have been called, since waitForLooper returns null for a thread that is not
     * alive.
     */
    public RenderHandler getHandler() {
        if (handler == null) {
            handler = new RenderHandler(waitForLooper(), this);
        }
        return handler;
    }

    /**
     * Returns early without a context because pipeline.init needs one. The surface must be made
     * current before the GL state calls and pipeline.init, since they act on whichever context is
     * current.
     */
    public void setSurface(Surface surface) {
        if (context == null) {
            return;
        }
        Log.d(StringDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 182));
        eglCore = new EglCore(null, 1);
        windowSurface = new WindowSurface(eglCore, surface, false);
        windowSurface.makeCurrent();
        GLES30.glDisable(3024);
        GLES30.glClearColor(0, 0, 0, 0);
        GLES30.glEnable(2884);
        GLES30.glEnable(2929);
        pipeline.init(context);
    }

    /**
     * Making the surface current first sends the texture and program deletions to the context that
     * created them. The window surface is released before the EglCore that owns it. Each step
     * checks for null or an empty state, so a second call or a call before any surface does
     * nothing further.
     */
    public void releaseGl() {
        Log.d(StringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 226));
        if (windowSurface != null) {
            windowSurface.makeCurrent();
        }
        if (textureId != -1) {
            float[] unusedMatrix = GlUtils.IDENTITY_MATRIX;
            GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
        pipeline.releaseBuffers();
        pipeline.releaseRenderers();
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * Width goes in arg1 and height in arg2. The handler stores them as the view size and
     * recomputes coordinates only when a frame size is known.
     */
    public void resize(int width, int height) {
        String tag = StringDecoder.decode(new byte[]{}, 153);
        StringBuilder builder = new StringBuilder();
        TextBuilderUtil.appendDecoded(new byte[]{}, 215, builder, width);
        Log.d(tag, builder.append(StringDecoder.decode(new byte[]{}, 73)).append(height).toString());

        Handler handler = getHandler();
        handler.sendMessage(handler.obtainMessage(2, width, height));
    }

    public final Looper waitForLooper() {
        // Returns null both before start and after the thread has ended.
        if (!isAlive()) return null;

        synchronized (this) {
            // A thread calls notifyAll on itself when it terminates, so keeping isAlive in the
            // condition ends the wait if run dies before publishing. Interrupts are ignored and
            // the condition is checked again.
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Ignore
                }
            }
        }
        return looper;
    }

    @Override
    public void run() {
        Looper.prepare();
        // 尽早创建绑定线程的looper
        synchronized (this) {
            // Publishing under the monitor and calling notifyAll pairs with the wait loop in
            // waitForLooper.
            looper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(threadPriority);
        // Blocks until the looper quits; the lines below run only at shutdown.
        Looper.loop();
        getHandler().runPendingTasks();
        // Drops anything still queued, so no message touches GL state after releaseGl has freed
        // it.
        getHandler().removeCallbacksAndMessages(null);
        releaseGl();
        running = false;
        Log.d(TextDecoder.decode(new byte[]{}, 79), TextDecoder.decode(new byte[]{}, 246));
    }
}
