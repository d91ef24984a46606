/*
 * Composable content built from one large snapshot of captured values. Variant 1, or any non-zero
 * value, lays out a slot through M0.x_2.d with PublishComposables.MenuTitleLambda, a nested
 * MenuContent of variant 0, and a TopAppBarContent2. Variant 0 draws ActionButtons.BackButton,
 * whose click object is a DraftActionRunner remembered across compositions and rebuilt whenever
 * any captured value changes. In both variants, Y is called instead of drawing when V returns
 * false.
 */
package app.publish;

import androidx.compose.runtime.Composer;
import app.editor2.BaseEditorImpl;
import app.entity.ContentConfig;
import app.ui.actions.ActionButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MenuContent
        implements Function2 {

    public final int variant;

    public final boolean enabled;

    public final CoroutineScope scope;

    public final PublishArticleViewModel viewModel;

    public final String title;

    public final BaseEditorImpl editor;

    public final String text;

    public final f1.o_2 requester;

    public final boolean checked;
    public final boolean editable;
    public final boolean visible;
    public final ContentConfig config;
    public final String subtitle;
    public final Function0 action;
    public final boolean loading;

    /**
     * Every value is copied into a field so that variant 1 can re-create a variant 0 instance with
     * the same snapshot.
     */
    public MenuContent(int variant, PublishArticleViewModel viewModel, CoroutineScope scope, ContentConfig config, f1.o_2 requester, String title, String text, String subtitle, BaseEditorImpl editor, Function0 action, boolean enabled, boolean checked, boolean editable, boolean visible, boolean loading) {
        this.variant = variant;
        this.enabled = enabled;
        this.scope = scope;
        this.viewModel = viewModel;
        this.title = title;
        this.editor = editor;
        this.text = text;
        this.requester = requester;
        this.checked = checked;
        this.editable = editable;
        this.visible = visible;
        this.config = config;
        this.subtitle = subtitle;
        this.action = action;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // changed is false only for flags whose low two bits are 2; for example, 6 gives
                // false and 7 gives true.
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(skipBit, changed)) {
                    boolean enabled = this.enabled;
                    // Every captured value is compared with the last composition, and the results
                    // are combined with the non-short-circuit |, so each comparison runs even
                    // after one already reports a change.
                    boolean invalid = composerImpl.i(enabled);
                    CoroutineScope scope = this.scope;
                    invalid = invalid | composerImpl.j(scope);
                    PublishArticleViewModel viewModel = this.viewModel;
                    invalid = invalid | composerImpl.j(viewModel);
                    String title = this.title;
                    invalid = invalid | composerImpl.h(title);
                    BaseEditorImpl editor = this.editor;
                    invalid = invalid | composerImpl.h(editor);
                    String text = this.text;
                    invalid = invalid | composerImpl.h(text);
                    f1.o_2 requester = this.requester;
                    invalid = invalid | composerImpl.h(requester);
                    boolean checked = this.checked;
                    invalid = invalid | composerImpl.i(checked);
                    boolean editable = this.editable;
                    invalid = invalid | composerImpl.i(editable);
                    boolean visible = this.visible;
                    invalid = invalid | composerImpl.i(visible);
                    ContentConfig config = this.config;
                    invalid = invalid | composerImpl.h(config);
                    String subtitle = this.subtitle;
                    invalid = invalid | composerImpl.h(subtitle);
                    Function0 action = this.action;
                    invalid = invalid | composerImpl.h(action);
                    boolean loading = this.loading;
                    invalid = invalid | composerImpl.i(loading);
                    Object remembered = composerImpl.S();

                    // The runner is rebuilt when any of the fourteen values changed or nothing has
                    // been stored yet; otherwise the stored runner is reused.
                    if (invalid || remembered == Q0.j_2.a) {
                        // DraftActionRunner takes enabled and loading before checked, editable and
                        // visible, unlike this class's constructor, which ends with enabled,
                        // checked, editable, visible, loading; keep this argument order when
                        // editing.
                        DraftActionRunner runner = new DraftActionRunner(0, viewModel, scope, config, requester, title, text, subtitle, editor, action, enabled, loading, checked, editable, visible);
                        composerImpl.o0(runner);
                        remembered = runner;
                    }

                    ActionButtons.BackButton(null, false, null, (Function0) remembered, composer, 0, 15);
                } else {
                    composerImpl.Y();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                // The locals below feed the two nested contents; scope, subtitle, action, enabled
                // and loading are read straight from fields in the call.
                if (composerImpl.V(skipBit, changed)) {
                    PublishArticleViewModel viewModel = this.viewModel;
                    ContentConfig config = this.config;
                    f1.o_2 requester = this.requester;
                    boolean visible = this.visible;
                    String title = this.title;
                    String text = this.text;
                    BaseEditorImpl editor = this.editor;
                    boolean checked = this.checked;
                    boolean editable = this.editable;

                    // The nested MenuContent gets variant 0 with this instance's exact values, so
                    // both variants share one snapshot, while TopAppBarContent2 receives nine of
                    // them but not scope, subtitle, action, enabled or loading.
                    M0.x_2.d(PublishComposables.MenuTitleLambda, null,
                            a1.i_2.d(636841734, new MenuContent(0, viewModel, this.scope, config, requester, title, text, this.subtitle, editor, this.action, this.enabled, checked, editable, visible, this.loading), composer),
                            a1.i_2.d(-183802755, new TopAppBarContent2(visible, editor, text, viewModel, checked, config, editable, title, requester), composer),
                            0.0f, null, null, M0.W6_2.a(composer), composer, 3462, 114);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
