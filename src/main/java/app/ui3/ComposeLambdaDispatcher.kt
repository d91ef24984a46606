/*
 * Routes each invocation to one of thirty behaviors chosen by caseIndex, so one Function2 class
 * can stand in for many small lambdas of different shapes. Cases 0 to 10, 12 and 16 to 20 take a
 * Composer and a change-flag Int and emit UI. Cases 11 and 13 to 15 are fold steps over context
 * elements, and 21 and 22 do indexed reads. Cases 23 to 28 and the fallback turn a value into a
 * saveable form given a BundleContext. Callers must pass the types each case casts to, or the cast
 * throws ClassCastException.
 */
package app.ui3

import app.ui2.TextKt
import app.ui2.AlertDialogKt
import app.strings.StringResources2
import app.strings.StringResources3
import app.crop.Composer
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.ui.actions.ActionButtons
import app.ui6.ContextElement
import app.content2.HttpMethod
import user.ui.UserCardsKt
import app.shared.ResourceText
import app.coroutines.CoroutineKeyElement
import app.fold.FoldState
import app.context.ContextProvider
import app.util.RelationUtil
import app.graphics.ColorTokens
import app.saving.BundleContext
import app.text.TextLayoutInfo
import app.text.TextStyleHelper
import app.text.TextStyleValue
import app.layout.ModifierCompanion
import app.units.PackedDensity
import app.values.StringValue
import app.values.FloatPair
import app.values.LongPair
import app.values.ValueHolder
import app.colors.Color2

internal class ComposeLambdaDispatcher(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored
    constructor(tag: Int, caseIndex: Int) : this(caseIndex)

    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        // caseIndex is fixed at construction, so an instance always takes the same branch; any
        // value outside 0 to 28, negatives included, falls into the last branch.
        when (this.caseIndex) {
            0 -> {
                val composer = p0 as Composer
                (p1 as Int)
                // The incoming flags are cast but discarded, and the composable is called with
                // updateChangedFlags(1), so the child gets the same flag word whatever the parent
                // passed; cases 2 to 10, 12 and 16 follow the same pattern.
                ProfileComposables.ProfileContent(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val composer = p0 as Composer
                val flags = p1 as Int
                val composerImpl = composer as ComposerImpl
                // shouldExecute receives the lowest flag bit and whether the low two bits differ
                // from 2; for example flags 2 give (0, false) and flags 3 give (1, true). When it
                // returns false, skipToGroupEnd is called instead of emitting the text.
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    composerImpl.startGroup(-1605492915)
                    // The label is resolved inside its own group, which is closed before Text
                    // runs, so the lookup and the emitted text sit in separate groups.
                    val s: String = androidx.datastore.preferences.protobuf.i0_2.x(
                        StringResources2.label.value as ResourceText, composer
                    )
                    composerImpl.end(false)
                    TextKt.Text(
                        s, null, 0L, 0L,
                        null, null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountHeader(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountOverview(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountSettings(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountDetails(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountTabs(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountRows(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountList(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountLoading(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val composer = p0 as Composer
                (p1 as Int)
                AccountScreensKt.AccountNotice(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            11 -> {
                // Counting step: the element is cast only for its type, and the count grows by one
                // per element, so folding three elements from 0 yields 3.
                val count = p0 as Int
                val element = p1 as ContextElement
                return (count + 1)
            }
            12 -> {
                val composer = p0 as Composer
                (p1 as Int)
                UserCardsKt.UserCard(ModifierCompanion.empty, composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val element = p1 as ContextElement
                var res: Any? = p0
                // Only CoroutineKeyElement entries change the accumulator. A non-Int accumulator,
                // null included, counts as 1 and becomes 2. An Int 0 is replaced by the element
                // itself, and any other Int n becomes n + 1, so 2 becomes 3. Other elements leave
                // p0 unchanged.
                if ((element is CoroutineKeyElement)) {
                    val integerValue = when (p0) {
                        is Int -> p0
                        else -> null
                    } ?: 1
                    res = if (integerValue == 0) element else integerValue + 1
                }
                return res
            }
            14 -> {
                val acc = p0 as CoroutineKeyElement?
                val element = p1 as ContextElement
                var result: CoroutineKeyElement? = acc
                // Keeps the first CoroutineKeyElement seen: once the accumulator is non-null it is
                // returned unchanged, and until then every non-matching element leaves it null.
                if ((acc == null)) {
                    result = if ((element !is CoroutineKeyElement)) null else element
                }
                return result
            }
            15 -> {
                val st = p0 as FoldState
                val el = p1 as ContextElement
                // The updateContext result is written to values at index before the increment, and
                // the element to elements at index - 1 after it, so both arrays fill the same
                // slot; they must have room for every matching element.
                if ((el is CoroutineKeyElement)) {
                    val idx = el.updateContext(st.context)
                    st.values[st.index] = idx
                    val previous = st.elements
                    st.index += 1
                    previous[st.index - 1] = el
                }
                return st
            }
            16 -> {
                val composer = p0 as Composer
                (p1 as Int)
                ActionButtons.ActionButtonsRow(composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            17 -> {
                val composer = p0 as Composer
                val flags = p1 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    AlertDialogKt.DialogIcon(
                        RelationUtil.iconVector(),
                        androidx.datastore.preferences.protobuf.i0_2.x(
                            StringResources3.iconDescription.value as ResourceText, composer
                        ),
                        null, 0L, composer, 0, 12
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = p0 as Composer
                val flags = p1 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Unlike cases 17 and 20, this icon has no content description and takes an
                    // explicit tint from ColorTokens.iconTint.
                    AlertDialogKt.DialogIcon(
                        com.bumptech.glide.d_2.p(), null,
                        null, ColorTokens.iconTint, composer, 0xc30, 0x4
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = p0 as Composer
                val srOrigin = p1 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(srOrigin and 1, (srOrigin and 3) != 2)) {
                    // The title is a fixed literal, so unlike case 1 no resource lookup goes
                    // through the composer.
                    TextKt.Text(
                        "\u64cd\u4f5c\u786e\u8ba4", null,
                        0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer,
                        6, 0, 262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val composer = p0 as Composer
                val i = p1 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(i and 1, (i and 3) != 2)) {
                    AlertDialogKt.DialogIcon(
                        ContextProvider.dialogIcon(),
                        androidx.datastore.preferences.protobuf.i0_2.x(
                            StringResources3.secondIconDescription.value as ResourceText, composer
                        ),
                        null, 0L, composer, 0, 12
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val charSeq = p0 as CharSequence
                // Returns the Char at index p1; the index is not range-checked here.
                return charSeq[p1 as Int]
            }

            22 -> {
                val arr = p0 as HttpMethod
                return arr.source[p1 as Int]
            }

            23 -> {
                val ctx = p0 as BundleContext
                val twoParts = p1 as TextLayoutInfo
                // Saves a TextLayoutInfo as two parts, the raw text and then its annotations run
                // through annotationsSaver, and passes both to c_2.f as varargs.
                return com.bumptech.glide.c_2.f(
                    *arrayOf(
                        twoParts.text,
                        TextStyleHelper.save(
                            twoParts.annotations,
                            TextStyleHelper.annotationsSaver, ctx
                        )
                    )
                )
            }

            24 -> {
                val ctx = p0 as BundleContext
                val oneValue = p1 as StringValue
                // The context is unused, and the stored content is returned directly.
                return oneValue.content
            }

            25 -> {
                val ctx = p0 as BundleContext
                val trio = p1 as FloatPair
                return com.bumptech.glide.c_2.f(*arrayOf(trio.first, trio.second))
            }

            26 -> {
                val ctx = p0 as BundleContext
                val pair = p1 as LongPair
                // Each Long half is wrapped in PackedDensity and saved separately through
                // packedSaver, giving a two-element array in first-then-second order.
                val result = arrayOf(
                    TextStyleHelper.save(
                        PackedDensity(pair.first),
                        TextStyleHelper.packedSaver, ctx
                    ),
                    TextStyleHelper.save(
                        PackedDensity(pair.second),
                        TextStyleHelper.packedSaver, ctx
                    )
                )
                return com.bumptech.glide.c_2.f(*result)
            }

            27 -> {
                val ctx = p0 as BundleContext
                val wrapped = p1 as Color2
                return wrapped.color
            }

            28 -> {
                val ctx = p0 as BundleContext
                val pair = p1 as TextStyleValue
                // The style goes through styleSaver while the key is stored as is, with the key
                // first.
                val converted = TextStyleHelper.save(pair.style, TextStyleHelper.styleSaver, ctx)
                return com.bumptech.glide.c_2.f(*arrayOf(pair.key, converted))
            }

            else -> {
                // Fallback for every other caseIndex: returns the ValueHolder's value and ignores
                // the context.
                val context = p0 as BundleContext
                val wrapped = p1 as ValueHolder
                return wrapped.value
            }
        }
    }
}
