/*
 * Holds a set of small UI bodies in one function object, where the integer caseIndex, fixed at
 * construction, picks which body runs each time invoke is called. Most bodies take a Composer and
 * an Int of changed flags. They either emit one element (an icon, a text, a badge, a section or a
 * button row) or tell the GroupComposer to skip to the end of its group. Cases 2 and 19 ignore the
 * composer and return a value derived from the second argument. Three icon cases build a vector
 * image on first use and write it into a static slot, so every later call reuses that image.
 */
package app.ui.compose

import app.ui.actions.ActionButtons
import android.support.v4.media.session.c_2
import androidx.datastore.preferences.protobuf.i0_2
import app.chat.ui.ChatMessageViewsKt
import checks.CheckIcons
import app.ui3.UiComponentsKt
import content.ContentFetchBlock
import content.SavedContent
import drawing.PathNodesBuilder
import icons.BackIcons
import icons.RefreshIcons
import layout.BoxLayout
import material.BadgeComposables
import material.IconComposables
import material.TextComposables
import mediaicons.ArchiveIcons
import mediaicons.MediaIcons
import modifiers.ModifierCompanion
import paint.ColorTokens
import paint.SolidBrush
import resources.TextResource
import rewards.RewardUi
import runtime.ChangedFlags
import app.crop.Composer
import runtime.GroupComposer
import app.config.AppSettings
import shapes.Paths
import app.navigation.SplashScreenKt
import state.StateHolder
import strings.ActionStrings
import strings.NavigationStrings
import strings.ScreenStrings
import theme.ThemeColors
import vector.FillTypes
import vector.VectorImageBuilder

/**
 * The only instance state is caseIndex, so one instance always runs the same body; arguments are
 * cast with unchecked as, so passing the wrong argument types for the chosen case throws at the
 * cast instead of being ignored.
 */
class ComposableDispatcher(
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the second one selects the case.
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * p1 and p2 mean different things per case: for the composable cases p1 is the Composer and p2
     * the changed flags, and the result is Unit; cases 2 and 19 return a computed value instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                // shouldExecute gets the low bit of changed and whether the low two bits differ
                // from 2; for example changed = 3 passes (1, true), changed = 2 passes (0, false)
                // and changed = 0 passes (0, true), and a false result sends control to
                // skipToGroupEnd instead of emitting.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon is built once and cached.
                    var icon = c_2.c
                    // A null slot means no image exists yet, so the path below runs only until one
                    // build has stored its result back into c_2.c.
                    if (icon == null) {
                        // The image is named "Filled.Visibility" and uses a 24 by 24 size and
                        // viewport, so every path coordinate below is in that 0 to 24 space.
                        val builder = VectorImageBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = FillTypes.defaultFillType
                        val fill = SolidBrush(ColorTokens.iconFill)
                        // The outer outline starts at (12, 4.5), curves to the left tip (1, 12),
                        // then relatively by (11, 7.5) to the bottom (12, 19.5), reflects to the
                        // right tip (23, 12) and returns by (-11, -7.5) to the start.
                        val path = Paths.startAt(12.0f, 4.5f)
                        path.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                        path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                        path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f)
                        path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                        path.close()
                        // The ring is a circle of radius 5 around (12, 12), traced from (12, 17)
                        // through (7, 12), (12, 7) and (17, 12) back to (12, 17).
                        path.moveTo(12.0f, 17.0f)
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                        path.close()
                        // The inner circle has radius 3 around (12, 12), traced from (12, 9)
                        // through (9, 12), (12, 15) and (15, 12) back to (12, 9).
                        path.moveTo(12.0f, 9.0f)
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                        path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.close()
                        // All three closed subpaths go into one addPath call with the same solid
                        // fill, so they are painted as a single path.
                        VectorImageBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                        icon = builder.build()
                        // Writing the built image back is what lets the null check above be
                        // skipped on later calls.
                        c_2.c = icon
                    }
                    // The label resource goes through i0_2.x together with the composer before it
                    // becomes the icon description.
                    IconComposables.icon(icon, i0_2.x(ActionStrings.visibilityLabel.value as TextResource, composer), null, 0L, composer, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composerImpl.skipToGroupEnd()
                return Unit
            }
            2 -> {
                // Case 2 does not use p1; it returns a snapshot of the state held by the
                // StateHolder passed as p2.
                return (p2 as StateHolder).state.snapshot()
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The join icon and its label both come from calls made during this
                    // composition, not from a stored image.
                    IconComposables.icon(RewardUi.joinIcon(), i0_2.x(NavigationStrings.joinLabel(), composer), null, 0L, composer, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the label and composer are given; every other text parameter keeps the
                    // placeholder value, with 262142 as the last mask argument.
                    TextComposables.text(i0_2.x(ScreenStrings.refreshLabel(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(RefreshIcons.refresh(), i0_2.x(ScreenStrings.refreshLabel(), composer), null, 0L, composer, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The section is emitted with a null first argument and zero flags; all of its
                    // content comes from UiComponentsKt.
                    UiComponentsKt.Section(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This uses the same draftsLabel as the icon in case 8, so a caller can pair
                    // the two cases as a text and an icon for one action.
                    TextComposables.text(i0_2.x(ActionStrings.draftsLabel(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon is built once and cached.
                    var icon = i0_2.c
                    // Like case 0, the image is built only while i0_2.c is null and is stored
                    // there afterwards.
                    if (icon == null) {
                        val builder = VectorImageBuilder("Filled.Drafts", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = FillTypes.defaultFillType
                        val fill = SolidBrush(ColorTokens.iconFill)
                        // The envelope outline goes from (21.99, 8) up to the peak (12, 1), down
                        // the left side to (2, 18), along the bottom from (4, 20) to (20, 20), and
                        // up by (-0.01, -10) back to (21.99, 8).
                        val path = Paths.startAt(21.99f, 8.0f)
                        path.curveToRelative(0.0f, -0.72f, -0.37f, -1.35f, -0.94f, -1.7f)
                        path.lineTo(12.0f, 1.0f)
                        path.lineTo(2.95f, 6.3f)
                        path.curveTo(2.38f, 6.65f, 2.0f, 7.28f, 2.0f, 8.0f)
                        path.verticalLineToRelative(10.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineToRelative(-0.01f, -10.0f)
                        path.close()
                        // The inner flap is the triangle (12, 13), (3.74, 7.84), (12, 3), (20.26,
                        // 7.84), closed back at (12, 13).
                        path.moveTo(12.0f, 13.0f)
                        path.lineTo(3.74f, 7.84f)
                        path.lineTo(12.0f, 3.0f)
                        path.lineToRelative(8.26f, 4.84f)
                        path.lineTo(12.0f, 13.0f)
                        path.close()
                        VectorImageBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                        icon = builder.build()
                        i0_2.c = icon
                    }
                    // The drafts icon is labelled with the same resource as case 7.
                    IconComposables.icon(icon, i0_2.x(ActionStrings.draftsLabel(), composer), null, 0L, composer, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The setting value is read as a nullable Int, so a missing value is handled
                    // the same as a non-positive count.
                    val value = AppSettings.badgeCount.value as Int?
                    // The badge is only shown for a positive count.
                    if ((if (value != null && value > 0) value else null) == null) {
                        // Each branch opens its own replace group, with keys that differ by one,
                        // and closes it before leaving, so the start and end calls stay balanced
                        // whichever way the count goes.
                        composerImpl.startReplaceGroup(-884130784)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(-884130783)
                        // The badge content comes from SplashScreenKt.badgeContent; the count
                        // itself is not passed in here.
                        BadgeComposables.badge(null, 0L, 0L, SplashScreenKt.badgeContent, composer, 3072, 7)
                        composerImpl.endGroup(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(i0_2.x(ActionStrings.selectLabel(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(CheckIcons.check(), i0_2.x(ActionStrings.selectLabel(), composer), null, 0L, composer, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (!composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The description is a literal string instead of a resolved resource, and the
                    // flags argument is 48 where the resolved-label cases pass 0.
                    IconComposables.icon(MediaIcons.close(), "关闭", null, 0L, composer, 48, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                // The incoming flags are cast but not read; the callee always gets
                // ChangedFlags.update(1), whatever the caller passed.
                SplashScreenKt.SplashContent(composer, ChangedFlags.update(1))
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                // As in case 14, the passed flags come from ChangedFlags.update(1) and not from
                // p2.
                SplashScreenKt.SplashLoading(composer, ChangedFlags.update(1))
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The button row gets a null first argument and zero flags.
                    ActionButtons.ButtonRow(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other text cases, this one passes a sized modifier of 24 and a
                    // color token, with 438 as flags and 262136 as the last mask argument.
                    TextComposables.text("上传中...", BoxLayout.withSize(ModifierCompanion.instance, 24), ColorTokens.uploadText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 262136)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                p2 as Int
                // The chat messages receive ChangedFlags.update(7) instead of the caller's flags.
                ChatMessageViewsKt.ChatMessages(composer, ChangedFlags.update(7))
                return Unit
            }
            19 -> {
                // Case 19 ignores p1 and returns the items of the block built from the
                // SavedContent in p2.
                return ContentFetchBlock.blockOf(p2 as SavedContent).items
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The literal text is passed with flags 6 and no resource lookup.
                    TextComposables.text("切换到录音", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The unarchive label is read through .value and cast to TextResource, so a
                    // different runtime type fails at the cast.
                    IconComposables.icon(ArchiveIcons.unarchive(), i0_2.x(ScreenStrings.unarchiveLabel.value as TextResource, composer), null, 0L, composer, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon is built once and cached.
                    var icon = MediaIcons.playArrowCache
                    // The outlined play image is built only while MediaIcons.playArrowCache is
                    // null and is stored there afterwards.
                    if (icon == null) {
                        val builder = VectorImageBuilder("Outlined.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = FillTypes.defaultFillType
                        val fill = SolidBrush(ColorTokens.iconFill)
                        val path = PathNodesBuilder(12, false)
                        // The inner triangle runs (10, 8.64), (15.27, 12), (10, 15.36) and back up
                        // to (10, 8.64) by a vertical line, ending at its start without a close
                        // call.
                        path.moveTo(10.0f, 8.64f)
                        path.lineTo(15.27f, 12.0f)
                        path.lineTo(10.0f, 15.36f)
                        path.verticalLineTo(8.64f)
                        // The outer triangle runs (8, 5), down 14 to (8, 19), by (11, -7) to (19,
                        // 12), and back to (8, 5), so it encloses the inner one.
                        path.moveTo(8.0f, 5.0f)
                        path.verticalLineToRelative(14.0f)
                        path.lineToRelative(11.0f, -7.0f)
                        path.lineTo(8.0f, 5.0f)
                        path.close()
                        VectorImageBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                        icon = builder.build()
                        MediaIcons.playArrowCache = icon
                    }
                    // The play label is read through .value and cast to TextResource before going
                    // through i0_2.x.
                    IconComposables.icon(icon, i0_2.x(ScreenStrings.playLabel.value as TextResource, composer), null, 0L, composer, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The import label follows the same .value cast as the other ScreenStrings
                    // properties.
                    TextComposables.text(i0_2.x(ScreenStrings.importLabel.value as TextResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Cases 24, 26 and 28 are identical: the reward icon with no description and
                    // flags 48.
                    IconComposables.icon(RewardUi.rewardIcon(), null, null, 0L, composer, 48, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The comment label is shown as plain text with all other parameters at their
                    // placeholder values.
                    TextComposables.text(i0_2.x(ScreenStrings.commentLabel.value as TextResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(RewardUi.rewardIcon(), null, null, 0L, composer, 48, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The subscribe label is emitted the same way as cases 23 and 25.
                    TextComposables.text(i0_2.x(ScreenStrings.subscribeLabel.value as TextResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(RewardUi.rewardIcon(), null, null, 0L, composer, 48, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GroupComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Every caseIndex outside 0 to 28, negatives included, lands here; it passes
                    // the theme tint color and 4 as the last argument, where the other icon cases
                    // pass 0L and 12.
                    IconComposables.icon(BackIcons.back(), i0_2.x(NavigationStrings.backLabel(), composer), null, ThemeColors.iconTint, composer, 0, 4)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
