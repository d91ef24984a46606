// Stand-in for media3's Muxer, which is not served: only the Factory type that
// Transformer.Builder.setMuxerFactory takes (the Transformer stand-in writes no container itself).
package androidx.media3.transformer;

public interface Muxer {
    interface Factory {
    }
}
