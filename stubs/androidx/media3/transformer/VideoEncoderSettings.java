// Stand-in for media3-transformer's VideoEncoderSettings, which is not served: the bitrate asked of
// the video encoder (the Transformer stand-in does not encode).
package androidx.media3.transformer;

public final class VideoEncoderSettings {
    private VideoEncoderSettings() {
    }

    public static final class Builder {
        public Builder setBitrate(int bitrate) {
            return this;
        }

        public VideoEncoderSettings build() {
            return new VideoEncoderSettings();
        }
    }
}
