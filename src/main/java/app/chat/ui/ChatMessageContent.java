/*
 * Two-argument function that shows one of three message views, chosen by kind. The default kind
 * calls showEditMessageDialog and kind 1 calls showMessageDialog. Kind 0 draws the message image
 * inside a clickable box whose background is ColorTokens.overlay at alpha 0.9. Every call casts p1
 * to Composer and p2 to Integer and returns Unit.a. In kind 0 the box and the image each get their
 * own remembered click state and their own ThunkAction, and both ThunkActions wrap the same
 * onAction.
 */
package app.chat.ui;

import layout.ContentScaleCompanion;
import layout.MeasurePolicy;

import app.action.ThunkAction;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.entity.Message2;
import app.ui2.HashCombiner;
import app.ui3.CachedImageKt;

import androidx.datastore.preferences.protobuf.i0_2;

import interaction.MutableValue;

import foundation.BoxComposables;
import foundation.ColorStateFactory;

import modifier.AlignmentCompanion;
import modifier.ColorLocal;
import modifier.Modifier2;
import modifier.ModifierCompanion;

import node.ComposeNodeKeys;
import node.ComposeUi;
import node.Provider;

import image.ImageType;

import graphics.ColorFactory;
import graphics.ColorTokens;

import surface.BoxLayout;

import functions.Function0;
import functions.Function2;

import core.Unit;

public final class ChatMessageContent implements Function2 {
    public final int kind;
    public final Message2 message;
    public final Function0 onAction;

    public ChatMessageContent(Message2 message, Function0 onAction, int changed, int kind) {
        this.kind = kind;
        this.message = message;
        this.onAction = onAction;
    }

    /**
     * Short constructor that fixes kind to 0, the image-in-box view.
     */
    public ChatMessageContent(Function0 onAction, Message2 message) {
        this.kind = 0;
        this.onAction = onAction;
        this.message = message;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // For the two dialog kinds the p2 value is unboxed but dropped, and the fixed flags from
        // ComposerKt.M(49) are passed instead.
        switch (this.kind) {
            default:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposerKt.M(49);
                ChatMessageViewsKt.showEditMessageDialog(this.message, this.onAction, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed2 = ComposerKt.M(49);
                ChatMessageViewsKt.showMessageDialog(this.message, this.onAction, composer2, changed2);
                break;
            case 0:
                Composer composer3 = (Composer) p1;
                int index = ((Integer) p2).intValue();
                // needsCompose is false only when the low two bits of p2 equal 2. For example, p2
                // = 6 gives 6 & 3 = 2, so false, while p2 = 5 gives 1, so true.
                boolean needsCompose = (index & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                // When V returns false, the whole branch is skipped and only Y() runs. Otherwise
                // the box is emitted with the image inside it, and q(true) follows the image.
                if (composerImpl.V(index & 1, needsCompose)) {
                    Modifier2 modifier = BoxLayout.background(ColorStateFactory.fill, ColorTokens.withAlpha(ColorTokens.overlay, 0.9f), ColorFactory.defaultShape);
                    Object remembered = composerImpl.S();
                    // A new click state is created only when S() yields ComposerEmpty.empty; any
                    // other value is cast and reused.
                    if (remembered == ComposerEmpty.empty) {
                        remembered = HashCombiner.create(composerImpl);
                    }
                    MutableValue clickAction = (MutableValue) remembered;
                    Function0 onAction = this.onAction;
                    boolean changed3 = composerImpl.h(onAction);
                    Object b = composerImpl.S();
                    // A new ThunkAction is built and stored with o0 only when h reports true for
                    // onAction or nothing is stored yet. Otherwise the stored instance is passed
                    // to clickable again.
                    if (changed3 || b == ComposerEmpty.empty) {
                        b = new ThunkAction(15, onAction);
                        composerImpl.o0(b);
                    }
                    modifier = BoxLayout.clickable(modifier, clickAction, null, false, null, (Function0) b, 28);
                    MeasurePolicy measurePolicy = BoxComposables.measurePolicy(AlignmentCompanion.boxAlignment, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    CompositionLocalMap localMap = composerImpl.m();
                    Modifier2 materialized = ColorLocal.materialize(composer3, modifier);
                    ComposeUi.Companion.getClass();
                    Provider provider = ComposeNodeKeys.create;
                    // The measure policy, locals map, key hash and materialized modifier are all
                    // prepared before this point. From here each is written with ComposerKt.J
                    // against its ComposeNodeKeys entry, and F runs initNode between the key hash
                    // and the modifier.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(provider);
                    } else {
                        composerImpl.r0();
                    }
                    ComposerKt.J(composer3, measurePolicy, ComposeNodeKeys.setMeasurePolicy);
                    ComposerKt.J(composer3, localMap, ComposeNodeKeys.setLocals);
                    ComposerKt.J(composer3, compositeKeyHash, ComposeNodeKeys.setKeyHash);
                    ComposerKt.F(composer3, ComposeNodeKeys.initNode);
                    ComposerKt.J(composer3, materialized, ComposeNodeKeys.setModifier);
                    long fromUserId = this.message.fromUserId;
                    ImageType imageType = ImageType.ChatImg;
                    // The image string is field a of what i0_2.r returns for this message. It is
                    // passed to CachedImage with the sender id and ImageType.ChatImg.
                    String img = i0_2.r(this.message).a;
                    // The image fills the width at fraction 1.0. It gets a second click state and
                    // ThunkAction, separate from those of the box.
                    Modifier2 imgModifier = ColorStateFactory.fillWidth(ModifierCompanion.base, 1.0f);
                    Object remembered2 = composerImpl.S();
                    if (remembered2 == ComposerEmpty.empty) {
                        remembered2 = HashCombiner.create(composerImpl);
                    }
                    MutableValue clickAction2 = (MutableValue) remembered2;
                    Function0 onAction2 = this.onAction;
                    boolean changed6 = composerImpl.h(onAction2);
                    Object b2 = composerImpl.S();
                    if (changed6 || b2 == ComposerEmpty.empty) {
                        b2 = new ThunkAction(16, onAction2);
                        composerImpl.o0(b2);
                    }
                    Modifier2 imgModifier2 = BoxLayout.clickable(imgModifier, clickAction2, null, false, null, (Function0) b2, 28);
                    CachedImageKt.CachedImage(imgModifier2, fromUserId, imageType, img, null, null, null, null, null, null, null, null, ContentScaleCompanion.scale, 0f, 0, composer3, 384, 3072, 122864);
                    composerImpl.q(true);
                } else {
                    composerImpl.Y();
                }
                break;
        }
        return Unit.a;
    }
}
