/*
 * Runs camera rendering on its own thread, which owns an Android Looper, an EGL context and a
 * window surface. run() prepares the looper, publishes it and wakes any thread blocked in
 * getLooper(), then loops until the looper quits. Callers talk to the thread through the
 * RenderHandler from getHandler(); postDimensions() is one example. setupSurface() binds the EGL
 * context to whichever thread calls it, so GL work has to stay on that thread. Once the loop ends,
 * run() stops the handler, drops queued messages and calls release() to free the texture, scene,
 * surface and EGL context.
 */
package com.mc.cpyr.module_photo.camera.render;

import android.content.Context;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import base.common.strings.codec.impl.StringDecoder;
import base.common.text.format.StringAppender;
import base.media.camera.engine.render.SourceType;
import base.media.camera.engine.render.gles.egl.EglCore;
import base.media.camera.engine.render.gles.egl.WindowSurface;
import base.media.camera.engine.render.scene.RenderHandler;
import base.media.camera.engine.render.scene.SceneManager;
import base.media.camera.engine.util.GlUtils;
import tools.log.tag.text.TagDecoder;

public class CameraRenderer extends Thread {
    public Context context;

    static {
        StringDecoder.decode(new byte[]{}, 1);
    }

    /**
     * A textureId of -1 means no texture is allocated. threadPriority is applied in run() through
     * setThreadPriority, where a negative value is a higher priority than the default of 0.
     */
    public CameraRenderer(Context paramContext) {
        super(StringDecoder.decode(new byte[]{}, 238));
        this.lock = new Object();
        this.matrix = new float[16];
        this.textureId = -1;
        this.threadPriority = -4;
        this.context = paramContext;
        this.sourceType = SourceType.DEFAULT;
        this.sceneManager = new SceneManager();
        this.running = false;
    }

    /**
     * With no context it returns before creating anything, so eglCore and renderer stay null.
     * makeCurrent binds the new context to the calling thread, so the GL state set below and
     * sceneManager.init act on this surface's context.
     */
    public void setupSurface(Surface paramSurface) {
        if (this.context == null)
            return;
        Log.d(TagDecoder.decode(new byte[]{}, 142), TagDecoder.decode(new byte[]{}, 35));
        this.eglCore = new EglCore(null, 1);
        this.renderer = new WindowSurface(this.eglCore, paramSurface, false);
        this.renderer.makeCurrent();
        GLES30.glDisable(3024);
        GLES30.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES30.glEnable(2884);
        GLES30.glEnable(2929);
        this.sceneManager.init(this.context);
    }

    // Blocks until the thread has prepared its looper.
    public final Looper getLooper() {
        // Returns null at once, without waiting, if the thread was never started or has already
        // ended.
        if (!isAlive())
            return null;
        synchronized (this) {
            // The condition is checked again after each wake-up. An interrupt is swallowed and the
            // wait goes on, and the isAlive check ends the wait if the thread dies before it
            // publishes a looper.
            while (isAlive() && this.looper == null) {
                try {
                    wait();
                } catch (InterruptedException interruptedException) {
                }
            }
        }
        return this.looper;
    }

    public RenderHandler getHandler() {
        // The handler is created lazily and without locking. It may block inside getLooper until
        // run() has published the looper.
        if (this.handler == null)
            this.handler = new RenderHandler(getLooper(), this);
        return this.handler;
    }

    public void release() {
        Log.d(TagDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 134));
        // The context is made current first so that the texture deletion below targets the context
        // that owns the texture.
        if (this.renderer != null)
            this.renderer.makeCurrent();
        if (this.textureId != -1) {
            float[] defaultMatrix = GlUtils.DEFAULT_MATRIX;
            int[] arrayOfInt = new int[1];
            arrayOfInt[0] = this.textureId;
            GLES30.glDeleteTextures(1, arrayOfInt, 0);
            // Resetting the id to the -1 sentinel means a second release() skips the delete.
            this.textureId = -1;
        }
        this.sceneManager.clear();
        this.sceneManager.release();
        // The window surface is released before eglCore because it was created from that EGL core.
        if (this.renderer != null) {
            this.renderer.release();
            this.renderer = null;
        }
        if (this.eglCore != null) {
            this.eglCore.release();
            this.eglCore = null;
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // The looper is published and notifyAll is called under the same monitor that getLooper
        // waits on, so a waiter cannot miss the wake-up.
        synchronized (this) {
            this.looper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(this.threadPriority);
        // Looper.loop blocks until the looper quits, so the teardown below runs only after that,
        // and still on this thread.
        Looper.loop();
        getHandler().stop();
        getHandler().removeCallbacksAndMessages(null);
        release();
        this.running = false;
        Log.d(TagDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 222));
    }

    public WindowSurface renderer;
    public final SceneManager sceneManager;
    public final Object lock;
    public final float[] matrix;
    public int textureId;

    /**
     * Logs both values, then queues message code 2 with the first value in arg1 and the second in
     * arg2 for the render thread to handle.
     */
    public void postDimensions(int paramInt1, int paramInt2) {
        String tag = TagDecoder.decode(new byte[]{}, 165);
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 180, builder, paramInt1);
        Log.d(tag, builder.append(StringDecoder.decode(new byte[]{}, 155)).append(paramInt2).toString());
        Handler handler = this.getHandler();
        handler.sendMessage(handler.obtainMessage(2, paramInt1, paramInt2));
    }

    public int threadPriority;
    public SourceType sourceType;
    public volatile boolean running;
    public RenderHandler handler;
    public Looper looper;
    public EglCore eglCore;
}
