// Stand-in for CameraX's ImageAnalysis (see CameraX.java): no device, so no image reaches an analyzer.
// 1.x: Builder (rotation, queue depth, back-pressure) and the target rotation.
package androidx.camera.core;

public class ImageAnalysis extends UseCase {

    public enum ImageReaderMode { ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE }

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public static final class Builder {
        private int targetRotation;
        private int queueDepth = 6;
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setImageQueueDepth(int depth) {
            this.queueDepth = depth;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            ImageAnalysis analysis = new ImageAnalysis(new ImageAnalysisConfig.Builder().build());
            analysis.targetRotation = targetRotation;
            return analysis;
        }
    }

    private final ImageAnalysisConfig config;
    private int targetRotation;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }
}
