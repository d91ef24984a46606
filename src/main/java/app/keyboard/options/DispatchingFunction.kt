/*
 * Bundles many unrelated one-argument operations behind a single Function1, and the kind fixed at
 * construction picks the branch. Branches 2 to 7 turn a PreparedSelection into a
 * DeleteSurroundingTextCommand that removes text before or after the cursor, or into null when no
 * boundary is found. Other branches pack and unpack offsets, split styled link ranges, filter
 * text-processing activities, step through context and navigation structures, or build view models
 * and transitions. Each cast throws ClassCastException when the argument has another type, so
 * every caller must pair a kind with the matching input.
 */
package app.keyboard.options

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.createSavedStateHandle
import app.animation.Offset
import animation.tween
import app.selection.PreparedSelection
import geometry.PackedOffset
import gestures.Orientation
import input.DeleteSurroundingTextCommand
import app.contentcheck.AvatarRepository
import models.MainViewModel
import app.contentcheck.ProfileRepository
import app.contentcheck.ReviewViewModel
import motion.UnspecifiedOffsetVector
import navigation.NavControllerViewModel
import navigation.NavDestination
import navigation.NavGraph
import navstate.SavedStateViewModel
import screens.ScreenViewModel
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver
import text.AnnotatedRange
import text.LinkAnnotation
import text.SpanStyle
import transitions.fadeIn
import transitions.fadeOut
import transitions.togetherWith
import viewmodel.CreationExtras

/** Single-argument function whose behaviour is selected by [kind]. */
internal class DispatchingFunction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Only checks that the argument is a Long and returns it unchanged.
            0 -> p1 as Long
            // Ignores the argument.
            1 -> Unit

            2 -> {
                p1 as PreparedSelection
                val text = p1.annotatedString.text
                val end = p1.selection.end
                // Start of the character before the cursor, using emoji boundaries when available
                val oneLineLeft =
                    if (end > 0) {
                        // Without the helper, the step back is one code point: text "ab" with end
                        // 2 gives 1, so one char is deleted, and a surrogate pair is stepped over
                        // whole.
                        val emojiCompat = emojiCompatOrNull()
                        if (emojiCompat == null) {
                            Character.offsetByCodePoints(text, end, -1)
                        } else {
                            // A negative start means no emoji ends there, so it falls back to the
                            // code-point step.
                            val emojiStart = emojiCompat.getEmojiStart(text, end - 1)
                            if (emojiStart < 0) Character.offsetByCodePoints(text, end, -1)
                            else emojiStart
                        }
                    } else {
                        -1
                    }
                // A cursor at 0 has nothing before it, so the branch yields null.
                return if (oneLineLeft == -1) null
                else DeleteSurroundingTextCommand(p1.selection.end - oneLineLeft, 0)
            }

            3 -> {
                p1 as PreparedSelection
                val oneLineRight =
                    findFollowingBreak(p1.selection.end, p1.annotatedString.text)
                return if (oneLineRight == -1) null
                else DeleteSurroundingTextCommand(0, oneLineRight - p1.selection.end)
            }

            4 -> {
                p1 as PreparedSelection
                // Cases 4 to 7 share one shape: a null boundary yields null, start boundaries
                // delete before the cursor and end boundaries after it, e.g. cursor 10 with line
                // start 6 deletes 4 before.
                val startOfCurrentLine = p1.lineStartIndex()
                return if (startOfCurrentLine == null) null
                else DeleteSurroundingTextCommand(p1.selection.end - startOfCurrentLine, 0)
            }

            5 -> {
                p1 as PreparedSelection
                val endOfCurrentLine = p1.lineEndIndex()
                return if (endOfCurrentLine == null) null
                else DeleteSurroundingTextCommand(0, endOfCurrentLine - p1.selection.end)
            }

            6 -> {
                p1 as PreparedSelection
                val startOfParagraph = p1.paragraphStartIndex()
                return if (startOfParagraph == null) null
                else DeleteSurroundingTextCommand(p1.selection.end - startOfParagraph, 0)
            }

            7 -> {
                p1 as PreparedSelection
                val endOfParagraph = p1.paragraphEndIndex()
                return if (endOfParagraph == null) null
                else DeleteSurroundingTextCommand(0, endOfParagraph - p1.selection.end)
            }

            8 -> {
                // Restores a saved [offset, isVertical] pair
                p1 as List<*>
                // Index 1 picks the orientation and index 0 the offset, so the saved list must
                // keep that order.
                ScrollerPosition(
                    if (p1[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    p1[0] as Float,
                )
            }

            9 -> {
                p1 as AnnotatedRange<*>
                val item = p1.item
                if (item is LinkAnnotation) {
                    val styles = item.styles
                    // A styled link also gets a range carrying its base style
                    if (
                        styles != null &&
                            (styles.style != null ||
                                styles.focusedStyle != null ||
                                styles.hoveredStyle != null ||
                                styles.pressedStyle != null)
                    ) {
                        // Returns the link range plus a second range over the same start and end;
                        // if only focused, hovered or pressed styles are set, the second range
                        // gets an empty SpanStyle.
                        return mutableListOf(
                            p1,
                            AnnotatedRange(
                                (p1.item as LinkAnnotation).styles?.style ?: SpanStyle(),
                                p1.start,
                                p1.end,
                            ),
                        )
                    }
                }
                // Plain ranges and unstyled links come back alone in a one-element list.
                mutableListOf(p1)
            }

            10 -> {
                (p1 as SemanticsPropertyReceiver).set(SemanticsProperties.MarkerProperty, Unit)
                Unit
            }

            11 -> {
                p1 as PackedOffset
                val packed = p1.packedValue
                // Both halves NaN marks an unspecified offset
                if ((packed and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L) {
                    // The high 32 bits hold the float bits of x and the low 32 bits those of y,
                    // the same layout case 12 writes.
                    Offset(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((p1.packedValue and 0xffffffffL).toInt()),
                    )
                } else {
                    UnspecifiedOffsetVector
                }
            }

            12 -> {
                p1 as Offset
                // Masking y with 0xffffffffL stops sign extension: a negative y has negative raw
                // bits, and toLong would otherwise fill the high half and overwrite x.
                PackedOffset(
                    (p1.x.toRawBits().toLong() shl 32) or
                        (p1.y.toRawBits().toLong() and 0xffffffffL)
                )
            }

            // Branches 13, 15, 16, 17, 21 and 26 ignore the argument and return a new instance on
            // each call.
            13 -> AvatarRepository()

            14 -> fadeIn().togetherWith(fadeOut())

            15 -> ReviewViewModel()

            16 -> MainViewModel()

            17 -> ProfileRepository()

            18 -> {
                // Lists activities that handle ACTION_PROCESS_TEXT for plain text, keeping those
                // from this context's own package or exported ones whose permission is null or
                // granted to this context.
                p1 as Context
                p1.packageManager
                    .queryIntentActivities(
                        Intent()
                            .setAction(Intent.ACTION_PROCESS_TEXT)
                            .setType("text/plain"),
                        0,
                    )
                    .filter {
                        it
                            .activityInfo
                            .let { info ->
                                p1.packageName == info.packageName ||
                                    (info.exported &&
                                        (info.permission == null ||
                                            p1.checkSelfPermission(info.permission) ==
                                                PackageManager.PERMISSION_GRANTED))
                            }
                    }
            }

            // Branches 19, 20 and 22 unwrap exactly one ContextWrapper layer; any other context,
            // or null, gives null.
            19 -> if (p1 is ContextWrapper) p1.baseContext else null

            20 -> if (p1 is ContextWrapper) p1.baseContext else null

            21 -> NavControllerViewModel()

            22 ->
                when (p1) {
                    is ContextWrapper -> p1.baseContext
                    else -> null
                }

            // Returns the argument only if it is an Activity.
            23 ->
                when (p1) {
                    is Activity -> p1
                    else -> null
                }

            24 -> (p1 as NavDestination).parent

            25 ->
                if (p1 is NavGraph) {
                    // Looks up the graph's start destination by its id; an argument that is not a
                    // NavGraph yields null.
                    val impl = p1.impl
                    impl.findNode(impl.startDestinationId)
                } else {
                    null
                }

            26 -> ScreenViewModel()

            27 -> (p1 as Pair<*, *>).first

            // Builds a SavedStateHandle from the creation extras and hands it to the new view
            // model.
            28 -> SavedStateViewModel((p1 as CreationExtras).createSavedStateHandle())

            else -> fadeIn(tween(700))
        }
    }
}
