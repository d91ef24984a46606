/*
 * Once composerImpl.V returns true, this composable body calls M0.x_2.d with
 * VideoEditorKt.topBarTitle and two wrapped lambdas. One is a ToggleSaveAction built from enabled,
 * onClick and content; the other is a TopAppBarContent built from every other field. It only
 * forwards the values it was constructed with. When V returns false it calls composerImpl.Y() and
 * emits nothing else.
 */
package app.publish;

import Q0.Composer;
import Q0.ComposerImpl;
import Q0.MutableState;
import app.entity.Content;
import app.entity.ContentConfig;

public final class ScaffoldContent implements zb.Function2 {
    public final boolean enabled;
    public final zb.Function1 onClick;
    public final zb.Function0 content;
    public final String title;
    public final String subtitle;
    public final Content icon;
    public final ReEditViewModel style;
    public final boolean selected;
    public final ContentConfig colors;
    public final boolean checked;
    public final long delayMillis;
    public final String label;
    public final boolean loading;
    /**
     * Filled from the MutableState constructor argument and handed to TopAppBarContent as its last
     * argument.
     */
    public final Q0.Z0_2 theme;

    public ScaffoldContent(boolean z, zb.Function1 function1, zb.Function0 function0, String str, String str2, Content content, ReEditViewModel reEditViewModel, boolean z2, ContentConfig contentConfig, boolean z3, long j, String str3, boolean z4, MutableState mutableState) {
        this.enabled = z;
        this.onClick = function1;
        this.content = function0;
        this.title = str;
        this.subtitle = str2;
        this.icon = content;
        this.style = reEditViewModel;
        this.selected = z2;
        this.colors = contentConfig;
        this.checked = z3;
        this.delayMillis = j;
        this.label = str3;
        this.loading = z4;
        this.theme = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // A worked example of the bit tests: an intValue of 2 gives (2 & 1) = 0 and (2 & 3) == 2,
        // so the second argument is false. An intValue of 3 gives 1 and true.
        if (composerImpl.V(intValue & 1, (intValue & 3) != 2)) {
            boolean z = this.enabled;
            // enabled goes both to ToggleSaveAction and to TopAppBarContent (right after loading),
            // so the two lambdas always see the same flag. Each lambda is wrapped by a1.i_2.d
            // under its own fixed key.
            M0.x_2.d(VideoEditorKt.topBarTitle, null, a1.i_2.d(-1439399908, new ToggleSaveAction(z, this.onClick, this.content, 1), composer), a1.i_2.d(227920147, new TopAppBarContent(this.title, this.subtitle, this.icon, this.style, this.selected, this.colors, this.checked, this.delayMillis, this.label, this.loading, z, this.theme), composer), 0.0f, null, null, null, composer, 3462, 242);
        } else {
            composerImpl.Y();
        }
        return kb.Unit.INSTANCE;
    }
}
