// Stand-in for CameraX 1.x's ImageCaptureException (see CameraX.java).
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
