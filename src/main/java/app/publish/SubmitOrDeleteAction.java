/*
 * Runs one of three outcomes when invoked. With shouldSend, it hands a LoadSessionAction carrying
 * the draft fields, flags, navigator, id and onDone to Mb.E_2.A on the scope. Otherwise, with
 * shouldDelete, it passes a CallbackAdapter bound to the repository's deleteDraft, plus onDone, to
 * VideoEditorKt.launchThen. Otherwise it calls onDone directly. The two kind variants differ only
 * in the last CallbackAdapter argument.
 */
package app.publish;

import Mb.CoroutineScope;
import app.entity.ContentConfig;
import app.notifications.CallbackAdapter;
import kb.Unit;
import zb.Function0;

public final class SubmitOrDeleteAction implements Function0 {
    /**
     * 0 selects runPrimary; any other value selects runSecondary.
     */
    public final int kind;
    public final CacheStore $repository;
    public final Function0 $onDone;
    public final String $draftTitle;
    public final String $draftBody;
    public final boolean $isNew;
    public final String $draftId;
    public final String $draftCategory;
    public final String $draftImageUrl;
    public final f1.o_2 $uiState;
    public final boolean $shouldDelete;
    public final ContentConfig $navigator;
    public final boolean $isAutoSave;
    public final CoroutineScope $scope;
    public final boolean $shouldSend;
    public final boolean $isPublished;

    public SubmitOrDeleteAction(boolean shouldSend, boolean shouldDelete, CoroutineScope scope, CacheStore repository, Function0 onDone, String draftTitle, String draftBody, String draftCategory, String draftImageUrl, f1.o_2 uiState, boolean isPublished, boolean isNew, boolean isAutoSave, ContentConfig navigator, String draftId, int kind) {
        this.kind = kind;
        this.$shouldSend = shouldSend;
        this.$shouldDelete = shouldDelete;
        this.$scope = scope;
        this.$repository = repository;
        this.$onDone = onDone;
        this.$draftTitle = draftTitle;
        this.$draftBody = draftBody;
        this.$draftCategory = draftCategory;
        this.$draftImageUrl = draftImageUrl;
        this.$uiState = uiState;
        this.$isPublished = isPublished;
        this.$isNew = isNew;
        this.$isAutoSave = isAutoSave;
        this.$navigator = navigator;
        this.$draftId = draftId;
    }

    private final Object runPrimary() {
        boolean z = this.$shouldSend;
        CoroutineScope coroutineScope = this.$scope;
        CacheStore cacheStore = this.$repository;
        Function0 function0 = this.$onDone;
        // shouldSend is tested first, so when both flags are true the draft is sent and never
        // deleted.
        if (!z) {
            if (this.$shouldDelete) {
                // The strings name CacheStore.deleteDraft and its JVM descriptor, a method taking
                // only a Continuation; 19 here versus 16 in runSecondary is the only difference
                // between the two methods.
                VideoEditorKt.launchThen(coroutineScope, new CallbackAdapter(1, cacheStore, CacheStore.class, "deleteDraft", "deleteDraft(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 19), function0);
            } else {
                // With neither flag set, onDone runs at once on the calling thread, with no
                // coroutine involved.
                function0.invoke();
            }
        } else {
            // onDone is not called here; it only travels inside LoadSessionAction.
            Mb.E_2.A(coroutineScope, null, null, new LoadSessionAction(cacheStore, this.$draftTitle, this.$draftBody, this.$draftCategory, this.$draftImageUrl, this.$uiState, this.$isPublished, this.$isNew, this.$isAutoSave, this.$navigator, this.$draftId, function0, null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors runPrimary step for step; change both together.
     */
    private final Object runSecondary() {
        boolean z = this.$shouldSend;
        CoroutineScope coroutineScope = this.$scope;
        CacheStore cacheStore = this.$repository;
        Function0 function0 = this.$onDone;
        if (!z) {
            if (this.$shouldDelete) {
                VideoEditorKt.launchThen(coroutineScope, new CallbackAdapter(1, cacheStore, CacheStore.class, "deleteDraft", "deleteDraft(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 16), function0);
            } else {
                function0.invoke();
            }
        } else {
            Mb.E_2.A(coroutineScope, null, null, new LoadSessionAction(cacheStore, this.$draftTitle, this.$draftBody, this.$draftCategory, this.$draftImageUrl, this.$uiState, this.$isPublished, this.$isNew, this.$isAutoSave, this.$navigator, this.$draftId, function0, null), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return runPrimary();
            default:
                return runSecondary();
        }
    }
}
