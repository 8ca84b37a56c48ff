// Stand-in for CameraX's UseCase (see CameraX.java): what a bound use case is.
package androidx.camera.core;

public abstract class UseCase {
    void onUnbound() {
    }
}
