/*
 * Captures every argument of a PublishContent call so the call can be replayed later through
 * invoke. All twelve values are fixed at construction. invoke adds only the composer it receives
 * and ignores its second argument, so each replay uses the same inputs apart from the composer.
 */
package app.publish;

import app.entity.ContentConfig;
import java.util.List;

public final class ComposableWrapper implements zb.e_2 {
    public final Long startTime;
    public final Long endTime;
    public final String title;
    public final boolean isEditing;
    public final List images;
    public final String text;
    public final List tags;
    public final boolean isPublished;
    public final boolean isLocal;
    public final ContentConfig contentConfig;
    public final int changedBits;
    public final int defaultBits;

    public ComposableWrapper(Long startTime, Long endTime, String title, boolean isEditing, List images, String text, List tags, boolean isPublished, boolean isLocal, ContentConfig contentConfig, int changedBits, int defaultBits) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.isEditing = isEditing;
        this.images = images;
        this.text = text;
        this.tags = tags;
        this.isPublished = isPublished;
        this.isLocal = isLocal;
        this.contentConfig = contentConfig;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        // changedBits has its lowest bit forced on before it goes through Q0.q_2.M; for example,
        // changedBits 6 becomes 7 first. defaultBits is passed through unchanged as the last
        // argument.
        int changed = Q0.q_2.M(this.changedBits | 1);
        PublishComposables.PublishContent(this.startTime, this.endTime, this.title, this.isEditing, this.images, this.text, this.tags, this.isPublished, this.isLocal, this.contentConfig, composer, changed, this.defaultBits);
        return kb.z_2.a;
    }
}
