// Stand-in for CameraX's Preview (see CameraX.java): keeps its config, listener and torch state; the
// torch is lit only while the preview is bound, and goes out when it is unbound.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.util.Size;

public class Preview extends UseCase {

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;
        private final Size textureSize;
        private final int rotationDegrees;

        PreviewOutput(SurfaceTexture surfaceTexture, Size textureSize, int rotationDegrees) {
            this.surfaceTexture = surfaceTexture;
            this.textureSize = textureSize;
            this.rotationDegrees = rotationDegrees;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        public Size getTextureSize() {
            return textureSize;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }

    private final PreviewConfig config;
    private OnPreviewOutputUpdateListener listener;
    private boolean torchOn;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    public void enableTorch(boolean torch) {
        torchOn = torch && CameraX.isBound(this);
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    @Override
    void onUnbound() {
        torchOn = false;
    }
}
