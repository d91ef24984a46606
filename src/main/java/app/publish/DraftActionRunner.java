/*
 * Decides what happens to a draft when invoked, checking hasDraft before shouldDelete. With a
 * draft, it launches a PublishJob in scope and hands it onDone. Without one but with shouldDelete,
 * it runs the view model's deleteDraft through PublishComposables.launchOnBack together with
 * onDone. Otherwise it calls onDone at once. Because hasDraft is tested first, a true hasDraft
 * wins even when shouldDelete is also true.
 */
package app.publish;

import app.editor2.BaseEditorImpl;
import app.entity.ContentConfig;
import app.notifications.CallbackAdapter;

public final class DraftActionRunner implements zb.a_2 {
    public final int mode;
    public final boolean hasDraft;
    public final boolean shouldDelete;
    public final Mb.B_2 scope;
    public final PublishArticleViewModel draftRepository;
    public final zb.a_2 onDone;
    public final String title;
    public final BaseEditorImpl settings;
    public final String draftId;
    public final f1.o_2 navigator;
    public final boolean isEditing;
    public final boolean isPublished;
    public final boolean isLocal;
    public final ContentConfig modifier;
    public final String subtitle;

    /**
     * The constructor parameters are ordered differently from the fields, with mode first and the
     * five booleans last. Several are same-typed Strings and booleans, so callers must match
     * positions carefully or values swap without a compile error.
     */
    public DraftActionRunner(int mode, PublishArticleViewModel draftRepository, Mb.B_2 scope, ContentConfig modifier, f1.o_2 navigator, String title, String draftId, String subtitle, BaseEditorImpl settings, zb.a_2 onDone, boolean hasDraft, boolean shouldDelete, boolean isEditing, boolean isPublished, boolean isLocal) {
        this.mode = mode;
        this.hasDraft = hasDraft;
        this.shouldDelete = shouldDelete;
        this.scope = scope;
        this.draftRepository = draftRepository;
        this.onDone = onDone;
        this.title = title;
        this.settings = settings;
        this.draftId = draftId;
        this.navigator = navigator;
        this.isEditing = isEditing;
        this.isPublished = isPublished;
        this.isLocal = isLocal;
        this.modifier = modifier;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (this.hasDraft) {
                    // onDone is not called here; it is handed to PublishJob along with the draft
                    // values.
                    Mb.E_2.A(this.scope, null, null, new PublishJob(this.draftRepository, this.title, this.settings, this.draftId, this.navigator, this.isEditing, this.isPublished, this.isLocal, this.modifier, this.subtitle, this.onDone, null), 3);
                } else if (this.shouldDelete) {
                    // CallbackAdapter is bound by name to deleteDraft(Continuation) on
                    // draftRepository. Its last argument is 10 here and 9 in the other branch,
                    // which is the only difference between the two modes.
                    PublishComposables.launchOnBack(this.scope, new CallbackAdapter(1, this.draftRepository, PublishArticleViewModel.class, "deleteDraft", "deleteDraft(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 10), this.onDone);
                } else {
                    this.onDone.invoke();
                }
                return kb.z_2.a;
            default:
                if (this.hasDraft) {
                    Mb.E_2.A(this.scope, null, null, new PublishJob(this.draftRepository, this.title, this.settings, this.draftId, this.navigator, this.isEditing, this.isPublished, this.isLocal, this.modifier, this.subtitle, this.onDone, null), 3);
                } else if (this.shouldDelete) {
                    PublishComposables.launchOnBack(this.scope, new CallbackAdapter(1, this.draftRepository, PublishArticleViewModel.class, "deleteDraft", "deleteDraft(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 9), this.onDone);
                } else {
                    this.onDone.invoke();
                }
                return kb.z_2.a;
        }
    }
}
