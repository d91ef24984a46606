/*
 * Replays one PublishComposables.publishArticle call with the eight values captured at
 * construction. mode chooses only the last argument: mode 0 passes 0 and every other mode passes
 * -100. The other arguments are identical in both branches.
 */
package app.publish;

import app.editor2.BaseEditorImpl;
import app.entity.ContentConfig;

public final class RetryActionLauncher implements zb.a_2 {
    public final int mode;
    public final String path;
    public final BaseEditorImpl settings;
    public final PublishArticleViewModel draftRepository;
    public final boolean allowRetry;
    public final ContentConfig modifier;
    public final boolean showDialog;
    public final String label;
    public final f1.o_2 navigator;

    /**
     * mode is the last constructor parameter but the first field assigned. path and label are both
     * Strings, and allowRetry and showDialog are both booleans, so a swap at the call site still
     * compiles.
     */
    public RetryActionLauncher(String path, BaseEditorImpl settings, PublishArticleViewModel draftRepository, boolean allowRetry, ContentConfig modifier, boolean showDialog, String label, f1.o_2 navigator, int mode) {
        this.mode = mode;
        this.path = path;
        this.settings = settings;
        this.draftRepository = draftRepository;
        this.allowRetry = allowRetry;
        this.modifier = modifier;
        this.showDialog = showDialog;
        this.label = label;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        f1.o_2 navigator = this.navigator;
        String path = this.path;
        String label = this.label;
        boolean showDialog = this.showDialog;
        ContentConfig contentConfig = this.modifier;
        boolean allowRetry = this.allowRetry;
        PublishArticleViewModel viewModel = this.draftRepository;
        BaseEditorImpl settings = this.settings;
        switch (mode) {
            case 0:
                PublishComposables.publishArticle(path, settings, viewModel, allowRetry, contentConfig, showDialog, label, navigator, 0);
                return kb.z_2.a;
            default:
                PublishComposables.publishArticle(path, settings, viewModel, allowRetry, contentConfig, showDialog, label, navigator, -100);
                return kb.z_2.a;
        }
    }
}
