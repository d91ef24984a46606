/*
 * Function2 whose kind selects one of seven small bodies. They share one boolean flag and one
 * untyped value: a filled or outlined bookmark icon, text colored by selection, a drawn radio dot,
 * a three-state playback icon with a matching label, two pass-through renderers, and a settings
 * switch. Vectors are built once from path commands and cached in static fields for later calls.
 * The composing bodies skip to their group end when the changed flags allow. The value is cast
 * according to kind, so it must match the constructor that produced the object.
 */
package app.sync;

import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.StateHolder;

import app.strings.StringResources2;
import app.strings.StringResources4;

import app.ui2.ColorScheme;
import app.ui2.ThemeProvider;
import app.ui2.TextKt;
import app.ui2.SwitchKt;
import app.ui2.IconComposables;
import app.ui2.FlowEmitterList;
import app.ui2.RadioDimens;

import app.config.PlayerViewModel;

import app.settings2.FlagUpdateHandler;
import app.settings2.SettingsViewModel;

import app.util3.RoomFlows;

import app.playback.PlaybackIcons;

import app.feed.FeedEntry;

import app.resources.DataStoreValue;
import app.resources.FontWeightUtil;

import app.common.PathBuilder;

import app.cache.IconCache;

import app.layout.ColorStateFactory;

import ui.state.Result;

import app.graphics.ColorTokens;
import app.graphics.SolidFill;

import app.holder.CallbackHolder;

import app.draw.DrawScope;

import app.geometry.PackedOffset;

import app.text.TextLayoutInfo;

import app.vector.VectorBuilder;
import app.vector.VectorDefaults;
import app.vector.VectorImage;

import app.functions.Function1;
import app.functions.Function2;

import app.lang.Unit;

import androidx.datastore.preferences.protobuf.i0_2;

public final class IconComposable implements Function2 {

    /**
     * Chooses the filled bookmark, the highlight color, the dot color, the first playback icon, or
     * the switch's checked state, depending on kind.
     */
    public final boolean isSelected;
    /**
     * Cast per kind to StateHolder, TextLayoutInfo, FlowEmitterList, PlayerViewModel, FeedEntry,
     * Function2 or SettingsViewModel.
     */
    public final Object value;
    /**
     * 0 to 5 select the matching case; any other value falls through to the settings switch.
     */
    public final int kind;

    /**
     * Sets kind to 4 whatever i is. Arguments statically typed as FeedEntry pick this overload
     * over the Object one, so they always get the pass-through renderer.
     */
    public IconComposable(FeedEntry feedEntry, boolean z, int i) {
        this.kind = 4;
        this.value = feedEntry;
        this.isSelected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int kind = this.kind;
        final boolean isSelected = this.isSelected;
        Unit unit = Unit.INSTANCE;
        final Object value = this.value;
        switch (kind) {
            case 0: {
                final StateHolder stateHolder = (StateHolder) value;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    VectorImage vector;
                    // When selected, the filled bookmark is used; otherwise the outlined one.
                    if (isSelected) {
                        vector = Result.bookmarkIcon;
                        // A null field means the vector has not been built yet. Once built, the
                        // same instance is reused on every later call.
                        if (vector == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.Bookmark", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidFill fill = new SolidFill(ColorTokens.fillColor);
                            PathBuilder path = new PathBuilder(12, false);
                            // Traces the bookmark: top edge from x 17 to 7, a rounded corner to
                            // (5.01, 5), down to (5, 21), the notch at (12, 18), then (19, 21), up
                            // to (19, 5) and a curve back to (17, 3).
                            path.moveTo(17.0F, 3.0F);
                            path.horizontalLineTo(7.0F);
                            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(5.0F, 21.0F);
                            path.lineToRelative(7.0F, -3.0F);
                            path.lineToRelative(7.0F, 3.0F);
                            path.verticalLineTo(5.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, fill, 1.0F, 2, 1.0F);
                            vector = builder.build();
                            Result.bookmarkIcon = vector;
                        }
                    } else {
                        vector = IconCache.bookmarkBorderIcon;
                        if (vector == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.BookmarkBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidFill fill = new SolidFill(ColorTokens.fillColor);
                            PathBuilder path = new PathBuilder(12, false);
                            path.moveTo(17.0F, 3.0F);
                            path.lineTo(7.0F, 3.0F);
                            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(5.0F, 21.0F);
                            path.lineToRelative(7.0F, -3.0F);
                            path.lineToRelative(7.0F, 3.0F);
                            path.lineTo(19.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.close();
                            // Second subpath runs from (17, 18) to (12, 15.82), then (7, 18), (7,
                            // 5), (17, 5) and back down to (17, 18). It goes opposite to the outer
                            // outline, leaving an inner hole.
                            path.moveTo(17.0F, 18.0F);
                            path.lineToRelative(-5.0F, -2.18F);
                            path.lineTo(7.0F, 18.0F);
                            path.lineTo(7.0F, 5.0F);
                            path.horizontalLineToRelative(10.0F);
                            path.verticalLineToRelative(13.0F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, fill, 1.0F, 2, 1.0F);
                            // The chained assignment caches and uses the same built vector.
                            vector = IconCache.bookmarkBorderIcon = builder.build();
                        }
                    }

                    final String l1 = i0_2.x((DataStoreValue) StringResources2.bookmarkLabel.getValue(), composer);

                    // Tinted with the state holder's current ColorTokens value.
                    IconComposables.icon(vector, l1, null,
                            ((ColorTokens) stateHolder.getValue()).value,
                            composer, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                TextLayoutInfo textLayoutInfo = (TextLayoutInfo) value;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                final ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    long j2;
                    // Each branch opens a replace group with its own key, so toggling selection
                    // swaps the group rather than reusing mismatched slots. The selected branch
                    // closes its group before taking the constant color. The other branch reads
                    // the theme inside its group.
                    if (isSelected) {
                        composerImpl2.startReplaceGroup(1716530155);
                        composerImpl2.end(false);
                        j2 = ColorTokens.highlightColor;
                    } else {
                        composerImpl2.startReplaceGroup(1716532436);
                        j2 = ((ColorScheme) composerImpl2.consume(ThemeProvider.localColorScheme)).textColor;
                        composerImpl2.end(false);
                    }
                    // Only the layout info and the chosen color are set; the other arguments stay
                    // null, zero or false.
                    TextKt.text(textLayoutInfo, null, j2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer2, 0, 0, 524282);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            // A draw callback, not composable: obj is the draw scope and obj2 is the center
            // offset.
            case 2: {
                FlowEmitterList colors = (FlowEmitterList) value;
                DrawScope drawScope = (DrawScope) obj;
                PackedOffset offset = (PackedOffset) obj2;
                RadioDimens dimens = RadioDimens.INSTANCE;
                long color = colors.color(isSelected, true);
                float dotSize = RadioDimens.dotSize;
                long center = offset.packedValue;
                // The radius is half the dot size in pixels. Example: a dot that converts to 24 px
                // gives a radius of 12.
                DrawScope.drawCircle(drawScope, color, drawScope.toPx(dotSize) / 2.0F, center, 0.0F, null, 120);
                return unit;
            }
            case 3: {
                PlayerViewModel playerViewModel = (PlayerViewModel) value;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                final ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                if (composerImpl4.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    VectorImage vector2;
                    // Priority order: selected first, then completed playback showing replay, and
                    // otherwise PlaybackIcons.icon().
                    if (isSelected) {
                        vector2 = FontWeightUtil.icon();
                    } else if ((Boolean) playerViewModel.completed.getValue()) {
                        vector2 = RoomFlows.replayIcon;
                        if (vector2 == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.Replay", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidFill fill = new SolidFill(ColorTokens.fillColor);
                            PathBuilder path = new PathBuilder(12, false);
                            // Draws the arrowhead from (12, 5) up to (12, 1), across to (7, 6) and
                            // to (12, 11). It then runs an arc of radius 6 around (12, 13) from
                            // (12, 7) to (6, 13), and back along a radius-8 arc from (4, 13) to
                            // (12, 5).
                            path.moveTo(12.0F, 5.0F);
                            path.verticalLineTo(1.0F);
                            path.lineTo(7.0F, 6.0F);
                            path.lineToRelative(5.0F, 5.0F);
                            path.verticalLineTo(7.0F);
                            path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                            path.reflectiveCurveToRelative(-2.69F, 6.0F, -6.0F, 6.0F);
                            path.reflectiveCurveToRelative(-6.0F, -2.69F, -6.0F, -6.0F);
                            path.horizontalLineTo(4.0F);
                            path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                            path.reflectiveCurveToRelative(8.0F, -3.58F, 8.0F, -8.0F);
                            path.reflectiveCurveToRelative(-3.58F, -8.0F, -8.0F, -8.0F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, fill, 1.0F, 2, 1.0F);
                            vector2 = builder.build();
                            RoomFlows.replayIcon = vector2;
                        }
                    } else {
                        vector2 = PlaybackIcons.icon();
                    }

                    String value2;
                    if (isSelected) {
                        // Each label branch has its own replace group key, so the three cases keep
                        // separate slots. The branches test the same conditions in the same order
                        // as the icon choice above.
                        composerImpl4.startReplaceGroup(-1470749599);
                        value2 = i0_2.x((DataStoreValue) StringResources4.selectedLabel.getValue(), composer3);
                        composerImpl4.end(false);
                    } else if ((Boolean) playerViewModel.completed.getValue()) {
                        composerImpl4.startReplaceGroup(-1470746464);
                        value2 = i0_2.x((DataStoreValue) StringResources4.replayLabel.getValue(), composer3);
                        composerImpl4.end(false);
                    } else {
                        composerImpl4.startReplaceGroup(-1470744062);
                        value2 = i0_2.x((DataStoreValue) StringResources4.defaultLabel.getValue(), composer3);
                        composerImpl4.end(false);
                    }
                    // Unlike kind 0, this passes the shared default modifier and a color of 0.
                    IconComposables.icon(vector2, value2, ColorStateFactory.defaultModifier, 0L, composer3, 384, 8);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
            case 4:
                // Ignores obj2 and passes flags built from 1, so the renderer receives bit 0 set.
                CallbackHolder.render((FeedEntry) value, isSelected, (Composer) obj, ComposerKt.updateChangedFlags(1));
                return unit;
            case 5: {
                Function2 content = (Function2) value;
                // Same pattern as kind 4, with the flag and the content Function2 forwarded.
                i0_2.a(isSelected, content, (Composer) obj, ComposerKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) value;
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) obj2;
                final ComposerImpl composerImpl5 = (ComposerImpl) composer4;
                if (composerImpl5.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Compares the view model by instance, so the handler is rebuilt only when a
                    // different view model arrives.
                    final boolean modelChanged = composerImpl5.changedInstance(settingsViewModel);

                    Object cValue4 = composerImpl5.rememberedValue();
                    if (modelChanged || cValue4 == ComposerEmpty.INSTANCE) {
                        cValue4 = new FlagUpdateHandler(settingsViewModel, 0);
                        composerImpl5.updateRememberedValue(cValue4);
                    }
                    Function1 function1 = (Function1) cValue4;
                    // Uses this.isSelected as the switch state and the remembered
                    // FlagUpdateHandler as the change callback.
                    SwitchKt.switchControl(this.isSelected, function1, null, false, null, composer4, 0, 124);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * General form: kind comes from i.
     */
    public IconComposable(Object obj, boolean z, int i) {
        this.kind = i;
        this.value = obj;
        this.isSelected = z;
    }

    /**
     * Same as the form above with the first two arguments swapped. Kind still comes from i.
     */
    public IconComposable(boolean z, Object obj, int i) {
        this.kind = i;
        this.isSelected = z;
        this.value = obj;
    }

    /**
     * Sets kind to 5 whatever i is. A second argument statically typed as Function2 picks this
     * overload over the Object one, so such calls always get kind 5.
     */
    public IconComposable(boolean z, Function2 content, int i) {
        this.kind = 5;
        this.isSelected = z;
        this.value = content;
    }
}
