// Stand-in for CameraX 1.x's Camera (see CameraX.java): what ProcessCameraProvider.bindToLifecycle hands back.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
