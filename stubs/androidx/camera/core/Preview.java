// Stand-in for CameraX's Preview (see CameraX.java): keeps its config, listener and torch state; the
// torch is lit only while the preview is bound, and goes out when it is unbound. 1.x: Builder and surface
// provider (no surface is ever requested).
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

    /** 1.x: where the preview would draw (a PreviewView's). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview(new PreviewConfig.Builder().build());
        }
    }

    private final PreviewConfig config;
    private SurfaceProvider surfaceProvider;
    private OnPreviewOutputUpdateListener listener;
    private boolean torchOn;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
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
