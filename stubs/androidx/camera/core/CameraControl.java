// Stand-in for CameraX 1.x's CameraControl (see CameraX.java): torch and zoom of the bound camera.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);

    void setZoomRatio(float ratio);
}
