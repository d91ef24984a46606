// Stand-in for media3-transformer's ProgressHolder, which is not served: Transformer.getProgress
// writes the export's percentage (0 to 100) here.
package androidx.media3.transformer;

public final class ProgressHolder {
    public int progress;
}
