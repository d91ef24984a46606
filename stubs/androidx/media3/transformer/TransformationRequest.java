// Stand-in for media3-transformer's TransformationRequest, which is not served: the output video MIME
// type asked for (the Transformer stand-in does not encode).
package androidx.media3.transformer;

public final class TransformationRequest {
    private TransformationRequest() {
    }

    public static final class Builder {
        public Builder setVideoMimeType(String videoMimeType) {
            return this;
        }

        public TransformationRequest build() {
            return new TransformationRequest();
        }
    }
}
