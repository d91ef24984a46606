// Stand-in for media3-transformer's Composition, which is not served: the sequences of media items an
// export reads (the Transformer stand-in reads the first item).
package androidx.media3.transformer;

import java.util.Arrays;
import java.util.List;

public final class Composition {
    public final List<EditedMediaItemSequence> sequences;

    private Composition(List<EditedMediaItemSequence> sequences) {
        this.sequences = sequences;
    }

    public static final class Builder {
        private final List<EditedMediaItemSequence> sequences;

        public Builder(List<EditedMediaItemSequence> sequences) {
            // Accepts an empty list, which the library's Builder rejects.
            this.sequences = sequences;
        }

        public Builder(EditedMediaItemSequence... sequences) {
            this(Arrays.asList(sequences));
        }

        public Composition build() {
            return new Composition(sequences);
        }
    }
}
