// Stand-in for CameraX's ImageAnalysis (see CameraX.java): no device, so no image reaches an analyzer.
package androidx.camera.core;

public class ImageAnalysis extends UseCase {

    public enum ImageReaderMode { ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE }

    private final ImageAnalysisConfig config;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }
}
