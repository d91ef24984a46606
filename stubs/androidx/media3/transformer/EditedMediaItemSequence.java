// Stand-in for media3-transformer's EditedMediaItemSequence, which is not served: a list of edited
// media items played one after another.
package androidx.media3.transformer;

import java.util.Arrays;
import java.util.List;

public final class EditedMediaItemSequence {
    public final List<EditedMediaItem> editedMediaItems;

    /**
     * isLooping is not kept, unlike the library's sequence.
     */
    public EditedMediaItemSequence(List<EditedMediaItem> editedMediaItems, boolean isLooping) {
        this.editedMediaItems = editedMediaItems;
    }

    public EditedMediaItemSequence(EditedMediaItem... editedMediaItems) {
        this(Arrays.asList(editedMediaItems), false);
    }

    public static final class Builder {
        private final List<EditedMediaItem> editedMediaItems;

        public Builder(EditedMediaItem... editedMediaItems) {
            this.editedMediaItems = Arrays.asList(editedMediaItems);
        }

        public EditedMediaItemSequence build() {
            return new EditedMediaItemSequence(editedMediaItems, false);
        }
    }
}
