// Stand-in for CameraX 1.x's ProcessCameraProvider (androidx.camera:camera-lifecycle; CameraX is not served
// on Maven Central, and a camera is a device): binds use cases to a lifecycle owner through the alpha
// stand-in's CameraX (dropped when the owner is destroyed) and hands back a camera whose zoom ratio is
// kept; no frames come and no torch is lit.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        CameraX.bindToLifecycle(owner, useCases);
        return new BoundCamera();
    }

    public void unbindAll() {
        CameraX.unbindAll();
    }

    private static final class BoundCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(() -> 1f);

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public void enableTorch(boolean torch) {
        }

        @Override
        public void setZoomRatio(float ratio) {
            zoomState.setValue(() -> ratio);
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }
    }
}
