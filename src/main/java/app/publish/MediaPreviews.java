/*
 * Draws a media slot for a content item inside a bordered box, and a separate placeholder
 * composable. When an image URL is present, the slot shows the image and adds a remove badge at
 * the top end and an edit button at the bottom end. The image comes from CachedImage, keyed by
 * content id, when the URL equals the media type string; otherwise Coil loads it. With no URL, the
 * slot shows a single add button. Both functions compute change flags from their arguments, pass
 * them to the composer's skip check and register a block that re-runs them with the same
 * arguments. Click handlers are remembered in the slot table and rebuilt only when what they
 * capture changes.
 */
package app.publish;

import android.content.Context;
import android.support.v4.media.session.KeyHashUpdater;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil3.compose.SingletonAsyncImageKt;
import coil3.request.ImageRequest;

import app.action.ItemDisplay;
import app.action.LoginContent;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.EmptySlot;
import app.crop.ScopeUpdateRecord;
import app.notifications.BooleanCallback;
import app.notifications.CommentScreenContent;
import app.ui.compose.ControlWidgets;
import app.ui2.AsyncImageHost;
import app.ui3.CachedImageKt;
import foundation.BoxLayout;
import functions.Function0;
import functions.Function1;
import graphics.ColorTokens;
import graphics.GraphicsKt;
import imaging.ImageType;
import lambdas.ComposableFactory;
import layout.BoxComposables;
import layout.BoxScopeInstance;
import layout.ColorStateFactory;
import measure.ContentScaleCompanion;
import measure.MeasurePolicy;
import node.ComposeNodeKeys;
import node.ComposeUi;
import node.NodeFactory;
import ui.Alignment;
import ui.AlignmentCompanion;
import ui.ColorLocal;
import ui.Modifier2;
import ui.ModifierCompanion;

public abstract class MediaPreviews {
    /**
     * Each of the five arguments gets a three-bit slot in the change flags, with the higher value
     * meaning changed. contentId uses 2 and 4, mediaType 16 and 32, imageUrl 128 and 256,
     * onImageChange 1024 and 2048, and onImagePicked 8192 and 16384. changedFlags from the caller
     * is OR-ed in and also replayed when the scope restarts.
     */
    public static final void showMediaPreview(final long contentId, final String mediaType, final String imageUrl, final Function1 onImageChange, final Function1 onImagePicked, Composer composer, final int changedFlags) {
        ImageType imageType = ImageType.ActivityCover;
        Alignment imageAlignment = AlignmentCompanion.Center;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1382139845);
        int flags = (composerImpl.changed(contentId) ? 4 : 2) | changedFlags | (composerImpl.changed(mediaType) ? 32 : 16) | (composerImpl.changed(imageUrl) ? 256 : 128) | (composerImpl.changedInstance(onImageChange) ? 2048 : 1024) | (composerImpl.changedInstance(onImagePicked) ? 16384 : 8192);
        // Mask 9363 keeps bit value 1 and the lower bit of each slot. With nothing changed and
        // changedFlags 0, flags is 2|16|128|1024|8192 = 9362, so the second argument is false and
        // the composer may skip the body. A changed argument swaps its lower bit for the higher
        // one, which makes the argument true.
        if (composerImpl.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The outer box is bounded by sizeIn with values 160, 160 and 400, and gets a 1-wide
            // black rectangular border before it is materialized.
            Modifier2 borderedModifier = BoxLayout.border(ColorStateFactory.sizeIn(modifierCompanion, 160, 160, 0.0f, 400, 4), 1, ColorTokens.Black, GraphicsKt.RectangleShape);
            MeasurePolicy outerPolicy = BoxComposables.boxMeasurePolicy(AlignmentCompanion.TopStart, false);
            int outerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap outerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 outerModifier = ColorLocal.materializeModifier(composerImpl, borderedModifier);
            ComposeUi.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeKeys.Constructor;
            // A node is created on first insertion and reused on later compositions. The measure
            // policy, locals, key hash and modifier setters below are applied after this choice,
            // so they target the current node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(composerImpl, outerPolicy, ComposeNodeKeys.SetMeasurePolicy);
            ComposerKt.set(composerImpl, outerLocals, ComposeNodeKeys.SetCompositionLocalMap);
            ComposerKt.set(composerImpl, Integer.valueOf(outerKeyHash), ComposeNodeKeys.SetCompositeKeyHash);
            ComposerKt.apply(composerImpl, ComposeNodeKeys.ApplyOnDeactivatedNodeAssertion);
            ComposerKt.set(composerImpl, outerModifier, ComposeNodeKeys.SetModifier);
            EmptySlot emptySlot = ComposerEmpty.EMPTY;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Separate replace groups hold the image branch and the add-button branch, so
            // switching between a null and a non-null URL swaps the whole subtree.
            if (imageUrl != null) {
                composerImpl.startReplaceGroup(-1375860337);
                MeasurePolicy innerPolicy = BoxComposables.boxMeasurePolicy(AlignmentCompanion.TopStart, false);
                int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap innerLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 innerModifier = ColorLocal.materializeModifier(composerImpl, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerKt.set(composerImpl, innerPolicy, ComposeNodeKeys.SetMeasurePolicy);
                ComposerKt.set(composerImpl, innerLocals, ComposeNodeKeys.SetCompositionLocalMap);
                KeyHashUpdater.update(innerKeyHash, composerImpl, ComposeNodeKeys.SetCompositeKeyHash, composerImpl, ComposeNodeKeys.ApplyOnDeactivatedNodeAssertion);
                ComposerKt.set(composerImpl, innerModifier, ComposeNodeKeys.SetModifier);
                // Both paths crop and centre the image. The Coil path builds its ImageRequest from
                // the local context.
                if (imageUrl.equals(mediaType)) {
                    composerImpl.startReplaceGroup(-474669413);
                    // Shifting by three moves each slot up one parameter. contentId's bits land
                    // under mask 112, which is CachedImage's second slot, and imageUrl's bits land
                    // under mask 7168, its fourth slot. The 384 marks the third slot, which holds
                    // the constant image type.
                    int shiftedFlags = flags << 3;
                    CachedImageKt.CachedImage(null, contentId, imageType, imageUrl, null, null, null, null, null, null, null, imageAlignment, ContentScaleCompanion.Crop, 0.0f, 0, composerImpl, shiftedFlags & 7168 | (shiftedFlags & 112 | 384), 3456, 118769);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-474353027);
                    SingletonAsyncImageKt.AsyncImage_10Xjiaw(new ImageRequest.Builder(context).data(imageUrl).build(), null, null, null, null, imageAlignment, ContentScaleCompanion.Crop, 0.0f, null, 0, false, composerImpl, 1769520, 0, 1948);
                    composerImpl.end(false);
                }
                Modifier2 removeModifier = BoxLayout.background(boxScope.align(modifierCompanion, AlignmentCompanion.TopEnd), ColorTokens.White, GraphicsKt.RectangleShape);
                // True only when onImageChange's slot holds the changed value 2048; the remove
                // callback is then rebuilt around the new function. On first composition the slot
                // is EMPTY, so the callback is built anyway.
                boolean removeChanged = (flags & 7168) == 2048;
                Object removeAction = composerImpl.rememberedValue();
                if (removeChanged || removeAction == emptySlot) {
                    removeAction = new BooleanCallback(13, onImageChange);
                    composerImpl.updateRememberedValue(removeAction);
                }
                ControlWidgets.RemoveBadge(BoxLayout.clickable(removeModifier, false, null, null, (Function0) removeAction, 15), composerImpl, 0);
                // Closes the inner image box. The remove badge sits inside it, while the edit
                // button that follows belongs to the outer box.
                composerImpl.end(true);
                // The edit callback captures the context and both callbacks, so a change to any of
                // them rebuilds it. It is built with kind 2, while the add callback below uses
                // kind 3.
                boolean editChanged = composerImpl.changedInstance(context) | ((flags & 7168) == 2048) | ((flags & 57344) == 16384);
                Object editAction = composerImpl.rememberedValue();
                if (editChanged || editAction == emptySlot) {
                    editAction = new ContextActionCallback(context, onImageChange, onImagePicked, 2);
                    composerImpl.updateRememberedValue(editAction);
                }
                AsyncImageHost.IconButton((Function0) editAction, boxScope.align(modifierCompanion, AlignmentCompanion.BottomEnd), false, null, null, null, null, PublishComposables.FilterLambda, composerImpl, 805306368);
                composerImpl.end(false);
                // Both branches close their replace group with end(false) and then the outer box
                // with end(true), which keeps the group nesting balanced.
                composerImpl.end(true);
            } else {
                composerImpl.startReplaceGroup(-1374567792);
                boolean addChanged = composerImpl.changedInstance(context) | ((flags & 7168) == 2048) | ((flags & 57344) == 16384);
                Object addAction = composerImpl.rememberedValue();
                if (addChanged || addAction == emptySlot) {
                    addAction = new ContextActionCallback(context, onImageChange, onImagePicked, 3);
                    composerImpl.updateRememberedValue(addAction);
                }
                AsyncImageHost.Button((Function0) addAction, boxScope.align(modifierCompanion, AlignmentCompanion.BottomCenter), false, null, null, null, null, null, null, PublishComposables.SortLambda, composerImpl, 805306368, 508);
                composerImpl.end(false);
                composerImpl.end(true);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null record lets this scope recompose on its own. Its block captures every
        // argument and the original changedFlags, so it re-enters this function with the same
        // inputs.
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new LoginContent(contentId, mediaType, imageUrl, onImageChange, onImagePicked, changedFlags);
        }
    }

    public static final void showPlaceholder(final long contentId, Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-401565730);
        // Only contentId is tracked here, with 4 when it changed and 2 when it did not. The mask 3
        // test against 2 allows skipping only when contentId is unchanged and bit value 1 is
        // clear.
        int flags = (composerImpl.changed(contentId) ? 4 : 2) | changedFlags;
        if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The content lambda is keyed 1308797613 and captures contentId. The recompose block
            // below instead builds CommentScreenContent from changedFlags, kind 3 and contentId.
            ItemDisplay.Show(ComposableFactory.composableLambda(1308797613, new CommentScreenContent(contentId, 2), composerImpl), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new CommentScreenContent(changedFlags, 3, contentId);
        }
    }
}
