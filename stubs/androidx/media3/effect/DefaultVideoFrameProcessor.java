// Stand-in for media3-effect's DefaultVideoFrameProcessor, which is not served: only its Factory,
// which Transformer.Builder.setVideoFrameProcessorFactory takes (the Transformer stand-in processes
// no frames).
package androidx.media3.effect;

public final class DefaultVideoFrameProcessor {
    private DefaultVideoFrameProcessor() {
    }

    public static final class Factory {
        private Factory() {
        }

        public static final class Builder {
            public Factory build() {
                return new Factory();
            }
        }
    }
}
