/*
 * Packs nine composable bodies into one Function2 chosen by kind. Each body uses the shared
 * enabled flag and two untyped slots, target and callback, which each branch casts to the types it
 * needs. Kinds 1 to 5 delegate straight to other composables. Kinds 0, 6, 7 and the default build
 * their content inline, remembering handlers keyed on the objects they close over. The four
 * constructors differ only in parameter order and declared types, so a caller must pair the kind
 * with a target and callback of the types that branch casts to, or invoke throws
 * ClassCastException.
 */
package app.publish;

import M0.F4_2;
import M0.Z5_2;
import M0.d2;
import M0.m_2;
import M0.w1_2;
import Q0.Composer;
import Q0.ComposerImpl;
import app.comment.audio.ConstantInvoker;
import app.config.MainViewModel;
import app.nav.MessageUiState;
import app.nav.NavHelper;
import app.notifications.BooleanCallback;
import app.notifications.LambdaDispatcher;
import app.strings.StringResources2;
import app.strings.StringResources3;
import app.ui3.AccountScreensKt;
import app.ui3.ImagePlaceholderKt;
import kb.Unit;
import zb.Function0;
import zb.Function1;
import zb.Function2;

public final class DraftUiLambda implements Function2 {
    /**
     * Cast per kind: Function1 for 0, 1, 6 and the default; h1.r_2 for 2, 3 and 5; Function2 for
     * 4; MessageUiState for 7.
     */
    public final Object $callback;
    public final boolean $enabled;
    /**
     * Cast per kind: Q0.Z_2 for 0, MainViewModel for 1, Function0 for 2, w1_2 for 3, F4_2 for 4,
     * String for 5, a1.d_2 for 6, NavHelper for 7 and the default.
     */
    public final Object $target;
    /**
     * Values 0 to 7 select their own branch; any other value falls through to
     * renderDropdownToggle.
     */
    public final int kind;

    public DraftUiLambda(Object target, boolean enabled, Object callback, int flags, int kind) {
        this.kind = kind;
        this.$target = target;
        this.$enabled = enabled;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Q0.Z_2 state = (Q0.Z_2) this.$target;
                Function1 function1 = (Function1) this.$callback;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                boolean zV = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // V gets changedBit and shouldRun; when it returns false, the branch only calls
                // skipToGroupEnd.
                if (composerImpl.V(changedBit, zV)) {
                    // The handler is rebuilt when either the state or the callback changes; |
                    // keeps both checks running on every pass.
                    boolean zH = composerImpl.changed(state) | composerImpl.changed(function1);
                    Object objS = composerImpl.rememberedValue();
                    if (zH || objS == Q0.j_2.a) {
                        objS = new LambdaDispatcher(6, function1, state);
                        composerImpl.updateRememberedValue(objS);
                    }
                    Function1 onChange = (Function1) objS;
                    h1.r_2 modifierB = K1.L_2.v(h1.o_2.a, "OpenReward");
                    Z5_2.a(this.$enabled, onChange, modifierB, false, null, composer, 384, 120);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Cases 1 to 5 cast target and callback without checks and leave the rendering to
                // the helper.
                return callViewModelSection((MainViewModel) this.$target, (Function1) this.$callback, (Composer) composerObj, (Integer) changedObj);
            case 2:
                return callActionRow((Function0) this.$target, (h1.r_2) this.$callback, (Composer) composerObj, (Integer) changedObj);
            case 3:
                return callToggleContent((w1_2) this.$target, (h1.r_2) this.$callback, (Composer) composerObj, (Integer) changedObj);
            case 4:
                return callContainerContent((F4_2) this.$target, (Function2) this.$callback, (Composer) composerObj, (Integer) changedObj);
            case 5:
                return callFooterText((String) this.$target, (h1.r_2) this.$callback, (Composer) composerObj, (Integer) changedObj);
            case 6: {
                Function1 function12 = (Function1) this.$callback;
                a1.d_2 content = (a1.d_2) this.$target;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = (Integer) changedObj;
                boolean zV2 = (intValue2 & 3) != 2;
                int changedBit2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.V(changedBit2, zV2)) {
                    d2.b(Nc.a_2.z(), androidx.datastore.preferences.protobuf.i0_2.x((Oc.G_2) StringResources3.iconDescription.getValue(), composer2), null, 0L, composer2, 0, 12);
                    boolean zH2 = composerImpl2.changed(function12);
                    Object objS2 = composerImpl2.rememberedValue();
                    // Only function12 keys this handler; content is not part of the check.
                    if (zH2 || objS2 == Q0.j_2.a) {
                        objS2 = new BooleanCallback(26, function12);
                        composerImpl2.updateRememberedValue(objS2);
                    }
                    Function0 onClick = (Function0) objS2;
                    // Content and callback both go into ComposeContentLambda3 variant 7, created
                    // on every pass that runs.
                    a1.d_2 buttonContent = a1.i_2.d(1236814224, new ComposeContentLambda3(7, content, function12), composer2);
                    m_2.a(this.$enabled, onClick, null, 0L, null, null, null, 0L, 0.0f, 0.0f, buttonContent, composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                NavHelper helper = (NavHelper) this.$target;
                MessageUiState messageUiState = (MessageUiState) this.$callback;
                Composer composer3 = (Composer) composerObj;
                int intValue3 = (Integer) changedObj;
                boolean zV3 = (intValue3 & 3) != 2;
                int changedBit3 = intValue3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.V(changedBit3, zV3)) {
                    // Each branch pairs e0 with its own key, 762203435 when enabled and 767165078
                    // when not, followed by end(false); the disabled branch emits nothing between
                    // them.
                    if (this.$enabled) {
                        composerImpl3.e0(762203435);
                        // Helper and message state are wrapped in ComposeContentLambda3 variant 8
                        // as the placeholder's content.
                        ImagePlaceholderKt.PlaceholderContent(null, 0L, 0L, 0.0f, null, a1.i_2.d(-1750556959, new ComposeContentLambda3(8, helper, messageUiState), composer3), composer3, 196608);
                        composerImpl3.end(false);
                    } else {
                        composerImpl3.e0(767165078);
                        composerImpl3.end(false);
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return renderDropdownToggle((Composer) composerObj, (Integer) changedObj);
        }
    }

    private final Object callViewModelSection(MainViewModel mainViewModel, Function1 function1, Composer composer, int i) {
        // The changed argument here and in the next three helpers is a fixed Q0.q_2.M(1);
        // callContainerContent uses M(3073).
        VideoEditorKt.ViewModelSection(mainViewModel, this.$enabled, function1, composer, Q0.q_2.M(1));
        return Unit.INSTANCE;
    }

    private final Object callActionRow(Function0 function0, h1.r_2 modifier, Composer composer, int i) {
        // ActionRow takes its arguments in a different order from the other helpers: mask and
        // composer first, enabled last.
        VideoEditorKt.ActionRow(Q0.q_2.M(1), composer, modifier, function0, this.$enabled);
        return Unit.INSTANCE;
    }

    private final Object callToggleContent(w1_2 item, h1.r_2 modifier, Composer composer, int i) {
        boolean z = this.$enabled;
        item.a(z, modifier, composer, Q0.q_2.M(1));
        return Unit.INSTANCE;
    }

    private final Object callContainerContent(F4_2 container, Function2 function2, Composer composer, int i) {
        container.b(this.$enabled, function2, composer, Q0.q_2.M(3073));
        return Unit.INSTANCE;
    }

    private final Object callFooterText(String str, h1.r_2 modifier, Composer composer, int i) {
        AccountScreensKt.ConditionalFooterText(this.$enabled, str, modifier, composer, Q0.q_2.M(1));
        return Unit.INSTANCE;
    }

    /**
     * Picks an icon by enabled and passes it to d2.b with the toggle description. It then calls
     * m_2.a with enabled, a ConstantInvoker remembered per callback, and content of a
     * ComposeContentLambda3 holding helper and callback.
     */
    private final Object renderDropdownToggle(Composer composer, int i) {
        Function1 function1 = (Function1) this.$callback;
        NavHelper helper = (NavHelper) this.$target;
        boolean shouldRun = (i & 3) != 2;
        int changedBit = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.V(changedBit, shouldRun)) {
            boolean z = this.$enabled;
            w1.f_2 icon;
            // When enabled, the icon comes from the vector cached in Oc.x_2.c, built only on the
            // first call that finds it null; when disabled, Fc.g.m() is used and the cache is left
            // untouched.
            if (z) {
                icon = Oc.x_2.c;
                if (icon == null) {
                    // Builds the outlined drop-down-circle vector once and caches it.
                    w1.e_2 builder = new w1.e_2("Outlined.ArrowDropDownCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = w1.G_2.a;
                    p1.Z_2 fill = new p1.Z_2(p1.u_2.b);
                    C.r0_2 path = A.r_2.g(12.0F, 4.0F);
                    path.m(4.41F, 0.0F, 8.0F, 3.59F, 8.0F, 8.0F);
                    path.A(-3.59F, 8.0F, -8.0F, 8.0F);
                    path.A(-8.0F, -3.59F, -8.0F, -8.0F);
                    path.A(3.59F, -8.0F, 8.0F, -8.0F);
                    path.w(0.0F, -2.0F);
                    path.l(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.A(4.48F, 10.0F, 10.0F, 10.0F);
                    path.A(10.0F, -4.48F, 10.0F, -10.0F);
                    path.z(17.52F, 2.0F, 12.0F, 2.0F);
                    path.j();
                    path.v(12.0F, 15.0F);
                    path.u(-4.0F, -4.0F);
                    path.s(8.0F);
                    path.j();
                    w1.e_2.d(builder, path.a, fill, 1.0F, 2, 1.0F);
                    icon = builder.e();
                    Oc.x_2.c = icon;
                }
            } else {
                icon = Fc.g.m();
            }
            d2.b(icon, androidx.datastore.preferences.protobuf.i0_2.x(StringResources2.toggleIconDescription(), composer), null, 0L, composer, 0, 12);
            boolean changedCallback = composerImpl.changed(function1);
            Object objS = composerImpl.rememberedValue();
            // Rebuilt only when function1 changes or the slot is empty; helper is not part of the
            // key.
            if (changedCallback || objS == Q0.j_2.a) {
                objS = new ConstantInvoker(11, function1);
                composerImpl.updateRememberedValue(objS);
            }
            m_2.a(z, (Function0) objS, null, 0L, null, null, null, 0L, 0.0f, 0.0f, a1.i_2.d(1443456248, new ComposeContentLambda3(20, helper, function1), composer), composer, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public DraftUiLambda(boolean enabled, Object target, Object callback, int kind) {
        this.kind = kind;
        this.$enabled = enabled;
        this.$target = target;
        this.$callback = callback;
    }

    /**
     * The modifier lands in callback, which suits kinds 2, 3 and 5, since those cast callback to
     * h1.r_2.
     */
    public DraftUiLambda(boolean enabled, Object target, h1.r_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.$enabled = enabled;
        this.$target = target;
        this.$callback = modifier;
    }

    /**
     * Here callback is typed Function1 and target comes last, suiting kinds 0, 1, 6 and the
     * default.
     */
    public DraftUiLambda(boolean enabled, Function1 function1, Object target, int kind) {
        this.kind = kind;
        this.$enabled = enabled;
        this.$callback = function1;
        this.$target = target;
    }
}
