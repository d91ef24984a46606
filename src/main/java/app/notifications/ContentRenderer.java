/*
 * Wraps one of five composable calls as a function of a Composer and an Integer, so the call can
 * be handed on and run later. The constructor used fixes kind and the four stored arguments.
 * invoke casts arg3 and arg4 back to the types its branch expects and forwards them together with
 * the int arguments. In most branches, one int has 1 ORed in before it passes through
 * ComposerKt.updateChangedFlags.
 */
package app.notifications;

import animation.AnimationSpec;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.crop.MutableState;
import app.entity.InteractionRewardRecordEntity;
import app.reward.RewardComposables;
import app.rewardscreen.RewardScreenState;
import app.settings2.SettingsScreenState;
import app.settings2.SettingsScreens;
import base.Unit;
import com.bumptech.glide.StateHost;
import functions.Function1;
import functions.Function2;
import layout.Modifier2;
import rendering.AnimationRenderer;

import java.util.List;

public final class ContentRenderer implements Function2 {
    /**
     * The role of the int fields depends on kind: in kind 0, arg2 carries the changed flags; in
     * kinds 1, 2 and 4, arg1 does and arg2 follows the flags.
     */
    public final int arg1;
    public final int arg2;
    /**
     * Untyped slots. A kind paired with the wrong argument types fails in invoke with
     * ClassCastException, not at construction.
     */
    public final Object arg3;
    public final Object arg4;
    public final int kind;

    /**
     * Builds the kind 3 renderer, which passes arg1 and arg2 first to StateHost.render and sends a
     * fixed changed value of 3457 instead of a stored flag.
     */
    public ContentRenderer(int arg1, int arg2, MutableState mutableState, Function2 function2, int flags) {
        this.kind = 3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = mutableState;
        this.arg4 = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 is the only branch that takes its changed flags from arg2.
                CommentComposablesKt.showLikeSummary((String) this.arg3, this.arg1, (List) this.arg4, composer, ComposerKt.updateChangedFlags(this.arg2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AnimationRenderer.render((Modifier2) this.arg3, (AnimationSpec) this.arg4, composer2, ComposerKt.updateChangedFlags(this.arg1 | 1), this.arg2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                RewardComposables.show((RewardScreenState) this.arg3, (InteractionRewardRecordEntity) this.arg4, composer3, ComposerKt.updateChangedFlags(this.arg1 | 1), this.arg2);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                StateHost.render(this.arg1, this.arg2, (MutableState) this.arg3, (Function2) this.arg4, composer4, ComposerKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsScreens.showSettingsScreen((Function1) this.arg3, (SettingsScreenState) this.arg4, composer5, ComposerKt.updateChangedFlags(this.arg1 | 1), this.arg2);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller must pair kind with arg3 and arg4 of the types that kind's
     * invoke branch casts to.
     */
    public ContentRenderer(Object arg3, Object arg4, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Kind 0 form: stores the string and the list in arg3 and arg4 for showLikeSummary.
     */
    public ContentRenderer(String str, int arg1, List list, int arg2) {
        this.kind = 0;
        this.arg3 = str;
        this.arg1 = arg1;
        this.arg4 = list;
        this.arg2 = arg2;
    }
}
