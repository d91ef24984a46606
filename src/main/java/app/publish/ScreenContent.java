/*
 * A composable body that dispatches on kind to one of five targets, casting its six untyped fields
 * differently in each branch. Kind 0, set by the first constructor, calls M0.x_2.d with the appeal
 * title and navigation icon and wraps an AppealScreenContent. Kinds 1, 2 and 3 forward to
 * ProfileComposables.ActionButton, ActionButtons.ConfirmDialog and
 * ActionButtons.SecondaryActionButton, and any other kind calls RelationUtil.RelationContent. The
 * other two constructors take kind from their last argument, so each caller must store exactly the
 * types that branch casts to.
 */
package app.publish;

import Q0.Composer;
import Q0.ComposerImpl;
import Q0.MutableState;
import app.entity.ContentConfig;
import app.relation.RelationUtil;
import app.ui.actions.ActionButtons;
import app.ui3.ProfileComposables;
import ui.state.PageOptions;
import ui.state.PageState;

public final class ScreenContent implements zb.Function2 {
    /**
     * kind decides how invoke casts the fields. If it does not match the stored types, the call
     * fails with ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object label;
    public final boolean enabled;
    public final Object model;
    public final Object state;
    public final Object data;
    public final Object options;

    public ScreenContent(f1.o_2 entries, AppealViewModel appealViewModel, ContentConfig contentConfig, String str, boolean z, MutableState mutableState) {
        this.kind = 0;
        this.model = entries;
        this.state = appealViewModel;
        this.data = contentConfig;
        this.label = str;
        this.enabled = z;
        this.options = mutableState;
    }

    /**
     * The int i is not stored; only i2 becomes kind. label receives obj3, which branch 3 casts to
     * M0.I and the default branch casts to a Function0.
     */
    public ScreenContent(Object obj, h1.Modifier modifier2, boolean z, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.model = obj;
        this.state = modifier2;
        this.enabled = z;
        this.data = obj2;
        this.label = obj3;
        this.options = obj4;
    }

    /**
     * Suited to branches 1 and 2, whose label is a String. Here too i is ignored and i2 becomes
     * kind.
     */
    public ScreenContent(String str, zb.Function0 function0, h1.Modifier modifier2, boolean z, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.model = function0;
        this.state = modifier2;
        this.enabled = z;
        this.data = obj;
        this.options = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.enabled;
        int i = this.kind;
        Object obj3 = this.options;
        Object obj4 = this.data;
        Object obj5 = this.state;
        Object obj6 = this.model;
        Object obj7 = this.label;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(intValue & 1, (intValue & 3) != 2)) {
                    // options must be a Q0.Z0_2 at runtime, so the MutableState given to the first
                    // constructor must also be one, or this cast throws.
                    M0.x_2.d(VideoEditorKt.appealTitle, null, VideoEditorKt.appealNavigationIcon, a1.i_2.d(-1705007229, new AppealScreenContent((f1.o_2) obj6, (AppealViewModel) obj5, (ContentConfig) obj4, (String) obj7, z, (Q0.Z0_2) obj3, 1), composer), 0.0f, null, null, null, composer, 3462, 242);
                } else {
                    composerImpl.Y();
                }
                return kb.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Branch 1 passes data as a Function2 and options as an M0.l0_2. Branch 2 casts
                // the same slots to M0.X1_2 and p1.X_2 instead.
                ProfileComposables.ActionButton((String) obj7, (zb.Function0) obj6, (h1.Modifier) obj5, z, (zb.Function2) obj4, (M0.l0_2) obj3, (Composer) obj, Q0.q_2.M(196609));
                return kb.Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                ActionButtons.ConfirmDialog((String) obj7, (zb.Function0) obj6, (h1.Modifier) obj5, z, (M0.X1_2) obj4, (p1.X_2) obj3, (Composer) obj, Q0.q_2.M(12582913));
                return kb.Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                ActionButtons.SecondaryActionButton((zb.Function0) obj6, (h1.Modifier) obj5, z, (p1.X_2) obj4, (M0.I) obj7, (h0.u0_2) obj3, (Composer) obj, Q0.q_2.M(805306369));
                return kb.Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // The default branch casts label and options to Function0, so a constructor call
                // that stores other types there fails only when invoke runs.
                RelationUtil.RelationContent((PageState) obj6, (h1.Modifier) obj5, z, (PageOptions) obj4, (zb.Function0) obj7, (zb.Function0) obj3, (Composer) obj, Q0.q_2.M(57));
                return kb.Unit.INSTANCE;
        }
    }
}
