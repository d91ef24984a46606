/*
 * Wraps one of three composables as a two-argument function over a Composer and changed bits, with
 * each constructor fixing its kind. Kind 0 renders a content item with a selection flag, modifier
 * and animation spec. Kind 1 renders confirm content with callbacks. Kind 2 renders a more-actions
 * button with a saved flag, cache store and save callback. invoke always returns Unit.INSTANCE.
 */
package app.ui;

import material.CacheStore;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

import app.ui.actions.ActionButtons;

import app.crop.Composer;
import app.crop.ComposerKt;

import animation.AnimationSpec;

import ui.Modifier2;

import core.Function;
import core.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

public final class PairAction implements Function2 {
    // Selects which composable invoke calls.
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Holds an AnimationSpec for kind 0, a Function3 for kind 1 or a Function0 for kind 2, and
     * invoke casts it per kind.
     */
    public final Function third;
    /**
     * For kinds 0 and 1 this is the changed mask; for kind 2 it holds the defaults value.
     */
    public final int bits;

    public PairAction(ContentSimpleWithAuthorsSimple item, boolean isSelected, Modifier2 modifier, AnimationSpec checkScale, int mask) {
        this.kind = 0;
        this.first = item;
        this.flag = isSelected;
        this.second = modifier;
        this.third = checkScale;
        this.bits = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ContentSimpleWithAuthorsSimple item = (ContentSimpleWithAuthorsSimple) this.first;
                Modifier2 modifier = (Modifier2) this.second;
                AnimationSpec checkScale = (AnimationSpec) this.third;
                Composer composer = (Composer) obj;
                // The low bit is set before the update, e.g. mask 2 becomes 3.
                int changed = ComposerKt.updateChangedFlags(this.bits | 1);
                ContentSemanticsKt.ContentItem(item, this.flag, modifier, checkScale, composer, changed);
                break;
            case 1:
                Function1 onConfirmClick = (Function1) this.first;
                Function0 onDismiss = (Function0) this.second;
                Function3 contentItem = (Function3) this.third;
                Composer confirmComposer = (Composer) obj;
                int confirmChanged = ComposerKt.updateChangedFlags(this.bits | 1);
                ActionButtons.ConfirmContent(this.flag, onConfirmClick, onDismiss, contentItem, confirmComposer, confirmChanged);
                break;
            default:
                Modifier2 modifier2 = (Modifier2) this.second;
                CacheStore quality = (CacheStore) this.first;
                Function0 onSave = (Function0) this.third;
                Composer moreComposer = (Composer) obj;
                int moreChanged = ComposerKt.updateChangedFlags(1);
                // Here the changed flags are fixed at updateChangedFlags(1), and bits goes in as
                // the trailing defaults argument instead.
                ActionButtons.MoreActionButton(modifier2, this.flag, quality, onSave, moreComposer, moreChanged, this.bits);
                break;
        }
        return Unit.INSTANCE;
    }

    public PairAction(Modifier2 modifier, boolean isSaved, CacheStore quality, Function0 onSave, int mask, int defaults) {
        this.kind = 2;
        this.second = modifier;
        this.flag = isSaved;
        // The cache store goes into first and the modifier into second, the reverse of their
        // parameter order.
        this.first = quality;
        this.third = onSave;
        this.bits = defaults;
    }

    public PairAction(boolean isLoading, Function1 onConfirmClick, Function0 onDismiss, Function3 contentItem, int mask) {
        this.kind = 1;
        this.flag = isLoading;
        this.first = onConfirmClick;
        this.second = onDismiss;
        this.third = contentItem;
        this.bits = mask;
    }
}
