/*
 * Captures the state, callbacks and services of a draft screen. When invoked with a composer, it
 * passes the topBarTitle label and two content lambdas to M0.x_2.d: a FormFieldContent built from
 * fifteen captured values and a DraftBodyContent built from nineteen. Both children share the
 * scope, repository, draft id, reward texts, screen state, flags and navigator, so one instance
 * feeds them the same values. When V returns false the group is skipped and neither child lambda
 * is created.
 */
package app.publish;

import Mb.CoroutineScope;
import Q0.Composer;
import Q0.ComposerImpl;
import android.content.Context;
import app.article.MultiLambda;
import app.config.PlayerViewModel;
import app.entity.ContentConfig;
import kb.Unit;
import zb.Function0;
import zb.Function1;
import zb.Function2;

public final class DraftScreenContent implements Function2 {
    public final f1.o_2 $screenState;
    public final CoroutineScope $scope;
    public final boolean $isFromDeepLink;
    /**
     * Shared by both child lambdas, as are scope, draftId, screen state and navigator.
     */
    public final CacheStore repository;
    public final String $draftId;
    public final String $rewardTitle;
    public final String $rewardSubtitle;
    public final String $rewardImageUrl;
    public final boolean $isEditable;
    public final boolean $isPremium;
    public final boolean $isVisible;
    public final ContentConfig $navigator;
    /**
     * Reaches only FormFieldContent, along with isFromDeepLink, onDismiss and isNewDraft.
     */
    public final String $sourceScreen;
    public final Function0 $onDismiss;
    public final boolean $isNewDraft;
    /**
     * Reaches only DraftBodyContent, along with draftText, the four Function1 callbacks, theme and
     * appContext.
     */
    public final PlayerViewModel $draftStore;
    public final String $draftText;
    public final Function1 $onTitleChange;
    public final Function1 $onBodyChange;
    public final Function1 $onSubmit;
    public final Function1 $onCancel;
    public final MultiLambda $theme;
    public final Context appContext;

    public DraftScreenContent(boolean isFromDeepLink, CoroutineScope scope, CacheStore repository, String draftId, 
                       String rewardTitle, String rewardSubtitle, String rewardImageUrl, f1.o_2 screenState, 
                       boolean isEditable, boolean isPremium, boolean isVisible, ContentConfig navigator, 
                       String sourceScreen, Function0 onDismiss, boolean isNewDraft, PlayerViewModel draftStore, 
                       String draftText, Function1 onTitleChange, Function1 onBodyChange, Function1 onSubmit, 
                       Function1 onCancel, MultiLambda theme, Context appContext) {
        this.$isFromDeepLink = isFromDeepLink;
        this.$scope = scope;
        this.repository = repository;
        this.$draftId = draftId;
        this.$rewardTitle = rewardTitle;
        this.$rewardSubtitle = rewardSubtitle;
        this.$rewardImageUrl = rewardImageUrl;
        this.$screenState = screenState;
        this.$isEditable = isEditable;
        this.$isPremium = isPremium;
        this.$isVisible = isVisible;
        this.$navigator = navigator;
        this.$sourceScreen = sourceScreen;
        this.$onDismiss = onDismiss;
        this.$isNewDraft = isNewDraft;
        this.$draftStore = draftStore;
        this.$draftText = draftText;
        this.$onTitleChange = onTitleChange;
        this.$onBodyChange = onBodyChange;
        this.$onSubmit = onSubmit;
        this.$onCancel = onCancel;
        this.$theme = theme;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke(Object useName, Object extraParam) {
        Composer composer = (Composer) useName;
        int intValue = (Integer) extraParam;
        // Low bits of 2 give shouldRun false; e.g. 6 (binary 110) gives false and 5 gives true.
        boolean shouldRun = (intValue & 3) != 2;
        int changedBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.V(changedBit, shouldRun)) {
            // Each constructor has its own parameter order: FormFieldContent takes rewardSubtitle
            // before rewardImageUrl, while DraftBodyContent takes rewardImageUrl before
            // rewardSubtitle, so edits must follow each signature.
            M0.x_2.d(VideoEditorKt.topBarTitle, null, a1.i_2.d(-939422519, new FormFieldContent(this.$isFromDeepLink, this.$scope, this.repository, this.$draftId, this.$rewardTitle, this.$rewardSubtitle, this.$rewardImageUrl, this.$screenState, this.$isEditable, this.$isPremium, this.$isVisible, this.$navigator, this.$sourceScreen, this.$onDismiss, this.$isNewDraft), composer), a1.i_2.d(-1066329486, new DraftBodyContent(this.$draftStore, this.$isVisible, this.$rewardTitle, this.$rewardImageUrl, this.$rewardSubtitle, this.repository, this.$draftId, this.$isEditable, this.$isPremium, this.$screenState, this.$navigator, this.$draftText, this.$onTitleChange, this.$scope, this.$onBodyChange, this.$onSubmit, this.$onCancel, this.$theme, this.appContext), composer), 0.0F, null, null, null, composer, 3462, 242);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
