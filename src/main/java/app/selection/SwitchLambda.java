/*
 * Captures the arguments of one composable call in three untyped slots plus an int, and replays
 * that call when invoked with a composer. The kind field selects among 21 numbered targets, 0 to
 * 20, and a default target, SelectableText; they cover selection, images, lists, pickers,
 * scrolling, rewards, profiles and navigation. Each case casts first, second and third to the
 * types its target expects, so an instance works only with the kind and slot contents it was built
 * for. Most cases pass updateChangedFlags(flags | 1). Cases 6, 10, 13, 14 and 15 instead pass
 * updateChangedFlags(1) and hand flags over as a separate argument.
 */
package app.selection;

import android.view.View;
import app.action.ActionHandler;
import app.article.image.ArticleImageContent;
import app.article.image.FunctionWrapper;
import app.article.image.TextSelectionUtils;
import app.composable.AnimationSpec;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.crop.MutableState;
import app.crop.SaveableState;
import app.feed.ActivityScreensKt;
import app.flow.FlowComposables;
import app.image.ImageComposables;
import app.imageloader.ImageLoaderKey;
import app.keyboard.options.KeyboardOptionsHolder;
import app.list.ListItemComposables;
import app.list.ListScope;
import app.modifier.Alignment;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierGroup;
import app.nav.NavHelper;
import app.picker.PickerComposables;
import app.player.PlayerSheetKt;
import app.reward.RewardComposables;
import app.reward.state.RewardStatus;
import app.screen.ScreenParams;
import app.scroll.ScrollComposables;
import app.scroll.ScrollHolder;
import app.scroll.ScrollItem;
import app.text.TextLayoutInfo;
import app.transition.TransitionHolder;
import app.ui2.AsyncImageHost;
import app.ui2.ContinuationCase15;
import app.ui2.SessionHolder;
import app.ui3.ProfileComposables;
import app.util7.BundleFactory;
import com.skydoves.landscapist.ImageOptions;
import density.Density;
import document.model.ImageElement;
import document.model.ParagraphElement;
import document.model.Position;
import java.util.List;
import java.util.Set;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import selection.SelectionCheckComposables;

public final class SwitchLambda implements Function2 {
    /**
     * Holds the changed flags for most kinds. For kinds 6, 10, 13, 14 and 15 it is passed as a
     * plain int argument of the target.
     */
    public final int flags;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the caller picks the kind and fills the three slots in the order the
     * chosen case reads them.
     */
    public SwitchLambda(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            // Reached for any kind outside 0 to 20. Here first is the paragraph, second the
            // modifier and third the position.
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                TextSelectionUtils.SelectableText((ParagraphElement)this.first, (Modifier2)this.second, (Position)this.third, composer, ComposerKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            // Takes an image element and a position, with third as a Function1 callback.
            case 20: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                ArticleImageContent.ImageContent((ImageElement)this.first, (Position)this.second, (Function1)this.third, composer, ComposerKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            // Takes a modifier, a SaveableState and an AnimationSpec, in that order.
            case 19: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n2 = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                BundleFactory.BundleSection((Modifier2)this.first, (SaveableState)this.second, (AnimationSpec)this.third, composer, n2);
                return Unit.INSTANCE;
            }
            // Shared-transition host that takes a transition holder, screen params and a
            // Function0.
            case 18: {
                Composer composer2 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                PlayerSheetKt.RewardPlayerSharedTransitionHost((TransitionHolder)this.first, (ScreenParams)this.second, (Function0)this.third, composer2, n);
                return Unit.INSTANCE;
            }
            // Called on the holder in first, with second cast to an Object array and third to a
            // Function1.
            case 17: {
                Composer composer3 = (Composer)object;
                ((Integer)object2).intValue();
                KeyboardOptionsHolder keyboardOptionsHolder = (KeyboardOptionsHolder)this.first;
                keyboardOptionsHolder.KeyboardOptionsRow((Object[])this.second, (Function1)this.third, composer3, ComposerKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            // Instance call on the ScrollItem in first; second is passed on uncast.
            case 16: {
                Composer composer4 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                ((ScrollItem)this.first).ScrollItemContent(this.second, (AnimationSpec)this.third, composer4, n);
                return Unit.INSTANCE;
            }
            // Built by the ScrollHolder constructor. Flags travel as the third argument of
            // ScrollRow, and only updateChangedFlags(1) is sent as the changed flags.
            case 15: {
                Composer composer5 = (Composer)object;
                ((Integer)object2).intValue();
                int n2 = ComposerKt.updateChangedFlags((int)1);
                ScrollComposables.ScrollRow((ScrollHolder)this.first, this.second, this.flags, this.third, composer5, n2);
                return Unit.INSTANCE;
            }
            // Navigation host that takes flags as its last argument.
            case 14: {
                Composer composer6 = (Composer)object;
                ((Integer)object2).intValue();
                ActivityScreensKt.ActivityNavHost((NavHelper)this.first, (Modifier2)this.second, (Function0)this.third, composer6, ComposerKt.updateChangedFlags((int)1), this.flags);
                return Unit.INSTANCE;
            }
            // Built by the Set constructor. Flags are the picker's first argument, and the
            // modifier is always ModifierCompanion.INSTANCE.
            case 13: {
                Composer composer7 = (Composer)object;
                ((Integer)object2).intValue();
                Set set2 = (Set)this.first;
                int n = ComposerKt.updateChangedFlags((int)1);
                PickerComposables.MultiSelectPicker(this.flags, set2, (Function1)this.second, (Function0)this.third, ModifierCompanion.INSTANCE, composer7, n);
                return Unit.INSTANCE;
            }
            // Instance call on the ActionHandler in first, with second passed on uncast.
            case 12: {
                Composer composer8 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                AnimationSpec animationSpec = (AnimationSpec)this.third;
                ((ActionHandler)this.first).StatusContent(this.second, animationSpec, composer8, n);
                return Unit.INSTANCE;
            }
            // List group that takes a ListScope, a modifier and an animation spec.
            case 11: {
                Composer composer9 = (Composer)object;
                ((Integer)object2).intValue();
                int n2 = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                ListItemComposables.ListItemGroup((ListScope)this.first, (Modifier2)this.second, (AnimationSpec)this.third, composer9, n2);
                return Unit.INSTANCE;
            }
            // The modifier comes first here and the ListScope second, the reverse of case 11.
            // Flags are the last argument.
            case 10: {
                Composer composer10 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)1);
                ListItemComposables.ListItemRow((Modifier2)this.first, (ListScope)this.second, (Function1)this.third, composer10, n, this.flags);
                return Unit.INSTANCE;
            }
            // Built by the AnimationSpec constructor: the spec in third animates first and second.
            // Here the lowest bit is ORed in after updateChangedFlags, not before; for example,
            // flags 4 give updateChangedFlags(4) | 1.
            case 9: {
                Composer composer11 = (Composer)object;
                ((Integer)object2).intValue();
                int n2 = ComposerKt.updateChangedFlags((int)this.flags) | 1;
                ((AnimationSpec)this.third).animate(this.first, this.second, composer11, n2);
                return Unit.INSTANCE;
            }
            // Landscapist image that takes ImageOptions, a modifier and an ImageLoaderKey.
            case 8: {
                Composer composer12 = (Composer)object;
                ((Integer)object2).intValue();
                ImageComposables.LandscapistImage((ImageOptions)this.first, (Modifier2)this.second, (ImageLoaderKey)this.third, composer12, ComposerKt.updateChangedFlags((int)(this.flags | 1)));
                return Unit.INSTANCE;
            }
            // Selection checkbox row fed by a FunctionWrapper, a ModifierGroup and an
            // AnimationSpec.
            case 1: {
                Composer composer13 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                SelectionCheckComposables.SelectionCheckRow((FunctionWrapper)this.first, (ModifierGroup)this.second, (AnimationSpec)this.third, composer13, n);
                return Unit.INSTANCE;
            }
            // Selection box over a VerifyCodeContinuation, with an Alignment and an AnimationSpec.
            case 0: {
                Composer composer14 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                HandleComposables.SelectionBox((VerifyCodeContinuation)this.first, (Alignment)this.second, (AnimationSpec)this.third, composer14, n);
                return Unit.INSTANCE;
            }
            // Takes two RewardStatus values followed by a Function1.
            case 2: {
                Composer composer15 = (Composer)object;
                ((Integer)object2).intValue();
                int n = this.flags;
                RewardComposables.RewardStatusRow((RewardStatus)this.first, (RewardStatus)this.second, (Function1)this.third, composer15, ComposerKt.updateChangedFlags((int)(n | 1)));
                return Unit.INSTANCE;
            }
            // Here first is a List, second a Function3 and third the modifier.
            case 7: {
                Composer composer16 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                ProfileComposables.AuthorList((List)this.first, (Function3)this.second, (Modifier2)this.third, composer16, n);
                return Unit.INSTANCE;
            }
            // Text display that takes flags as its last argument.
            case 6: {
                Composer composer17 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)1);
                ProfileComposables.DisplayText((TextLayoutInfo)this.first, (Modifier2)this.second, (Function1)this.third, composer17, n, this.flags);
                return Unit.INSTANCE;
            }
            // Flow layout built by the ContinuationCase15 constructor below.
            case 5: {
                Composer composer18 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                FlowComposables.FlowLayout((ContinuationCase15)this.first, (MutableState)this.second, (AnimationSpec)this.third, composer18, n);
                return Unit.INSTANCE;
            }
            // Session content that takes a SessionHolder, a modifier and an animation spec.
            case 4: {
                Composer composer19 = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                AsyncImageHost.sessionContent((SessionHolder)this.first, (Modifier2)this.second, (AnimationSpec)this.third, composer19, n);
                return Unit.INSTANCE;
            }
            // Attaches the View in first, using the Density in second and the Function0 in third.
            case 3: {
                Composer composer20 = (Composer)object;
                ((Integer)object2).intValue();
                int n = this.flags;
                Density density = (Density)this.second;
                AsyncImageHost.attachView((View)this.first, density, (Function0)this.third, composer20, ComposerKt.updateChangedFlags((int)(n | 1)));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 9: the spec goes to third, and first and second become the values it animates.
     */
    public SwitchLambda(int flags, AnimationSpec animationSpec, Object object, Object object2) {
        this.kind = 9;
        this.third = animationSpec;
        this.first = object;
        this.second = object2;
        this.flags = flags;
    }

    /**
     * Fixes kind 13, with the set in first, the Function1 in second and the Function0 in third.
     */
    public SwitchLambda(int flags, Set set, Function1 function1, Function0 function0, int n) {
        this.kind = 13;
        this.flags = flags;
        this.first = set;
        this.second = function1;
        this.third = function0;
    }

    /**
     * Fixes kind 5; flags come last in this signature.
     */
    public SwitchLambda(ContinuationCase15 continuationCase15, MutableState mutableState, AnimationSpec animationSpec, int flags) {
        this.kind = 5;
        this.first = continuationCase15;
        this.second = mutableState;
        this.third = animationSpec;
        this.flags = flags;
    }

    /**
     * The kind comes from the last argument. Third must be a kotlin Function, which suits the
     * kinds that read third as a function type.
     */
    public SwitchLambda(Object object, Object object2, Function function, int n, int flags, int kind) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
        this.third = function;
        this.flags = flags;
    }

    /**
     * Fixes kind 15. Flags are the third parameter here, matching where ScrollRow takes them.
     */
    public SwitchLambda(ScrollHolder scrollHolder, Object object, int flags, Object object2, int n) {
        this.kind = 15;
        this.first = scrollHolder;
        this.second = object;
        this.flags = flags;
        this.third = object2;
    }
}
