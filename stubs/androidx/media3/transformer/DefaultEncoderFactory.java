// Stand-in for media3-transformer's DefaultEncoderFactory, which is not served: the encoder settings
// asked for (the Transformer stand-in does not encode).
package androidx.media3.transformer;

import android.content.Context;

public final class DefaultEncoderFactory {
    private DefaultEncoderFactory() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setRequestedVideoEncoderSettings(VideoEncoderSettings requestedVideoEncoderSettings) {
            return this;
        }

        public DefaultEncoderFactory build() {
            return new DefaultEncoderFactory();
        }
    }
}
