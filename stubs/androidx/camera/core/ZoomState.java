// Stand-in for CameraX 1.x's ZoomState (see CameraX.java).
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();
}
