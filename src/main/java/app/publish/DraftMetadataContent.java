/*
 * Holds every argument of a VideoPublishScreens.PublishContent call and replays that call when
 * invoked with a composer, returning Unit.
 */
package app.publish;

import Q0.Composer;
import app.entity.ContentConfig;
import java.util.List;
import kb.Unit;
import zb.Function2;

public final class DraftMetadataContent implements Function2 {
    /**
     * At call time the stored masks go through Q0.q_2.M, with $$changed getting its low bit set
     * first, while $$dirty1 is passed unaltered.
     */
    public final int $$changed;
    public final int $$dirty;
    public final int $$dirty1;
    public final Long draftId;
    public final Long $sourceId;
    public final boolean $isOpen;
    public final String $draftBody;
    public final String $category;
    public final String $draftText;
    public final List $tags;
    public final String $rewardTitle;
    public final boolean $isEditable;
    public final boolean $skipDelete;
    public final ContentConfig $navigator;

    public DraftMetadataContent(Long draftId, Long sourceId, String draftText, boolean isOpen, List tags, String rewardTitle, String category, String draftBody, boolean isEditable, boolean skipDelete, ContentConfig navigator, int changed, int dirty, int dirty1) {
        this.draftId = draftId;
        this.$sourceId = sourceId;
        this.$draftText = draftText;
        this.$isOpen = isOpen;
        this.$tags = tags;
        this.$rewardTitle = rewardTitle;
        this.$category = category;
        this.$draftBody = draftBody;
        this.$isEditable = isEditable;
        this.$skipDelete = skipDelete;
        this.$navigator = navigator;
        this.$$changed = changed;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Bit 0 is forced on before M: a stored $$changed of 6 becomes 7, and one of 7 stays 7.
        int iM = Q0.q_2.M(this.$$changed | 1);
        int iM2 = Q0.q_2.M(this.$$dirty);
        // Arguments follow the constructor order, with the composer inserted after navigator and
        // the three masks last.
        VideoPublishScreens.PublishContent(this.draftId, this.$sourceId, this.$draftText, this.$isOpen, this.$tags, this.$rewardTitle, this.$category, this.$draftBody, this.$isEditable, this.$skipDelete, this.$navigator, (Composer) composer, iM, iM2, this.$$dirty1);
        return Unit.INSTANCE;
    }
}
