// Stand-in for media3-effect's Presentation, which is not served: a video effect that scales frames to
// fit the given width and height (the Transformer stand-in does not apply it). configure() gives the
// output size for an input size.
package androidx.media3.effect;

import androidx.media3.common.Effect;
import androidx.media3.common.util.Size;

public final class Presentation implements Effect {
    public static final int LAYOUT_SCALE_TO_FIT = 0;

    private final int width;
    private final int height;

    private Presentation(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Presentation createForWidthAndHeight(int width, int height, int layout) {
        return new Presentation(width, height);
    }

    public Size configure(int inputWidth, int inputHeight) {
        return new Size(width, height);
    }
}
