// Stand-in for CameraX 1.x's CameraSelector (see CameraX.java): which lens to bind.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(CameraX.LensFacing.BACK);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(CameraX.LensFacing.FRONT);

    final CameraX.LensFacing lensFacing;

    private CameraSelector(CameraX.LensFacing lensFacing) {
        this.lensFacing = lensFacing;
    }
}
