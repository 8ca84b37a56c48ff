/*
 * Runs surface-lifecycle work on the render thread's looper against the RenderThread it refers to.
 * Every message first drains pendingTasks under this handler's lock, then switches on msg.what: 1
 * builds the EGL context and window surface from a SurfaceHolder, Surface or SurfaceTexture and
 * initialises the pipeline, 2 stores a new view size and recomputes coordinates, and 3 releases GL
 * resources. Because the renderer is held weakly, messages that arrive after it has been collected
 * are dropped.
 */
package render.surface;

import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import app.camera.media.gl.render.gles.egl.EglCore;
import app.camera.media.gl.render.gles.egl.WindowSurface;
import app.text.decode.codec.StringDecoder;

/**
 * --------RenderHandler特点--------
 *
 *  - 1.渲染在 RenderThread 的子线程中执行，不会阻塞 UI 主线程
 *
 */
public class RenderHandler extends Handler {

    /**
     * Weak, so a queued message does not keep the thread object reachable; handleMessage checks it
     * before every dispatch.
     */
    public final WeakReference<RenderThread> rendererRef;
    /**
     * Filled from other threads and drained by runPendingTasks, which reads it while holding this
     * handler's monitor.
     */
    public ArrayList<Runnable> pendingTasks = new ArrayList<>();

    public RenderHandler(Looper looper, RenderThread renderer) {
        super(looper);
        this.rendererRef = new WeakReference<>(renderer);
    }

    @Override
    public void handleMessage(Message msg) {
        if (rendererRef.get() == null) {
            return;
        }
        // Queued tasks run before the message itself, so they see the GL state as it was before
        // this message.
        runPendingTasks();
        RenderThread renderer = rendererRef.get();
        switch (msg.what) {
            case 1: // surface 可用
                Object obj = msg.obj;
                if (obj instanceof SurfaceHolder) {
                    renderer.setSurface(((SurfaceHolder) msg.obj).getSurface());
                } else if (obj instanceof Surface) {
                    renderer.setSurface(((Surface) msg.obj));
                } else if (obj instanceof SurfaceTexture) {
                    // Does the same setup as RenderThread.setSurface, but the window surface wraps
                    // the SurfaceTexture and there is no null-context check.
                    final SurfaceTexture st = (SurfaceTexture) obj;
                    RenderThread thread = renderer;
                    Objects.requireNonNull(thread);
                    Log.d(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 190));
                    thread.eglCore = new EglCore(null, 1);
                    thread.windowSurface = new WindowSurface(thread.eglCore, st);
                    thread.windowSurface.makeCurrent();
                    GLES30.glDisable(3024);
                    GLES30.glClearColor(0, 0, 0, 0);
                    GLES30.glEnable(2884);
                    GLES30.glEnable(2929);
                    thread.pipeline.init(thread.context);
                }
                break;

            case 3: // surface 已销毁
                // Tears down textures, filters, buffers, surface and EGL context on this thread,
                // where they were created.
                renderer.releaseGl();
                break;

            case 2: // surface 已修改
                int width = msg.arg1;
                int height = msg.arg2;

                RenderPipeline pipeline = renderer.pipeline;

                pipeline.viewWidth = width;
                pipeline.viewHeight =height;
                // Frame size stays 0 until a frame is known; dividing by a zero int in
                // updateMatrices would give an infinite ratio.
                if (pipeline.frameWidth != 0 && pipeline.frameHeight != 0) {
                    pipeline.updateMatrices();
                    pipeline.drawAll();
                }
                break;

            case 4:
                WindowSurface currentSurface = renderer.windowSurface;
                break;
        }
    }

    /**
     * Takes from the front so tasks run in insertion order, and null entries are skipped. Tasks
     * run while the lock is held, so another thread that adds a task waits until the drain ends,
     * while a task added by a running task is picked up by this same loop.
     */
    public void runPendingTasks() {
        synchronized (this) {
            while (!pendingTasks.isEmpty()) {
                Runnable task = pendingTasks.remove(0);
                if (task != null) {
                    task.run();
                }
            }
        }
    }
}
