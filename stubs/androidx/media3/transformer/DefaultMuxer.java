// Stand-in for media3-transformer's DefaultMuxer, which is not served: its Factory.
package androidx.media3.transformer;

public final class DefaultMuxer {
    private DefaultMuxer() {
    }

    public static final class Factory implements Muxer.Factory {
    }
}
