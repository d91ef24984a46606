/*
 * Renders one of several UI fragments, or handles a markup closing tag, through a single
 * two-argument callback, with the branch chosen by a case index fixed at construction. The
 * constructor stores two untyped captured values, and invoke casts them and its two call arguments
 * to the types the chosen case needs, so a wrong type throws ClassCastException. In the composable
 * cases the call arguments are the composer and a changed-bit mask, and each group or layout node
 * the case opens is closed before it returns. Case 1 instead changes two caller-owned stacks as
 * closing tags arrive.
 */
package app.ui.screens

import android.graphics.drawable.Drawable

import androidx.datastore.preferences.protobuf.i0_2

import attachments.Attachment

import callbacks.SelectionCallback

import collections.EmptyItems
import collections.ListOps

import composition.LambdaFactory

import data.TitledItem
import app.entity.Version

import details.DetailsState

import functions.NoArgCallback
import functions.OneArgCallback
import functions.TwoArgCallback

import graphics.Colors
import graphics.ImageData

import handlers.IndexedCallback
import handlers.ScreenAction

import icons.IconVectors

import imaging.ImageViews

import input.TextFields

import java.util.ArrayList

import lambdas.ComposableLambdas

import layout.Arrangements
import layout.ColumnPolicies
import layout.Paddings
import layout.RowPolicies
import layout.SizeModifiers

import markup.BulletListBlock
import markup.ParagraphBlock
import markup.TextSpan

import material.BadgeContent
import material.Badges
import material.Buttons
import material.ColorSchemes
import material.Icons
import material.Texts

import navigation.Controller

import pager.TabsState

import previews.AttachmentViews

import resources.StringRes

import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeOps
import runtime.IndexState
import runtime.Remembered

import strings.ListStrings
import strings.OptionStrings
import strings.TitleStrings

import tasks.Scope

import tokens.ColorTokens

import ui.Alignments
import ui.BaseModifier
import ui.ModifierOps
import ui.UiModifier

import widgets.Sections
import widgets.Widgets

/**
 * Each instance is one closure: caseIndex picks the branch in invoke, and state and extra hold
 * what that branch captured. Cases 0 to 6 have their own branches, and every other value, negative
 * ones included, draws an image.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlot(
    val caseIndex: Int,
    val state: Any?,
    val extra: Any?,
) : TwoArgCallback {
    /**
     * Alternative argument order for callers that also pass a flags value, which is ignored.
     */
    constructor(state: Any?, extra: Any?, @Suppress("UNUSED_PARAMETER") flags: Int, caseIndex: Int) : this(
        caseIndex = caseIndex,
        state = state,
        extra = extra,
    )

    /**
     * Runs the branch for caseIndex and always returns Unit. p1 and p2 are cast even where they
     * are not used, so a mismatched argument still fails here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> run {
                val ctx = state as DrawableContent
                val painter = extra as Drawable
                val mod = p1 as ComposeContext
                p2 as Int
                // The changed mask passed down is ComposeOps.changedFlags(49), not the incoming
                // p2.
                ctx.content(painter, mod, ComposeOps.changedFlags(49))
                Unit
            }

            1 -> run {
                // The top of the state stack is the inline content of the element being closed,
                // and the entry below it is the block list that receives that content. extra is a
                // second stack that is popped in step.
                val ctx = state as ArrayList<Any?>
                val item = extra as ArrayList<Any?>
                val currentList = p1 as String
                p2 as Boolean
                // Only the closing tags p, ol, ul and blockquote change anything; any other tag
                // name passes through untouched. Example: closing ul with inline list [a, b] pops
                // [a, b], pops extra, and appends BulletListBlock([a, b]) to the list now on top
                // of state.
                when (currentList) {
                    "p", "ol", "ul", "blockquote" -> {
                        // Closing tag: take the collected content off the stacks and attach it to the enclosing block list
                        val inlineList = ListOps.popLast(ctx)!! as List<Any?>
                        // The value popped from extra is discarded; the pop only keeps both stacks
                        // one entry shorter. A null from either pop, or from the peek below,
                        // throws at !!.
                        ListOps.popLast(item)!!
                        // An ordered list is added as a list, and a quote as a paragraph.
                        when (currentList) {
                            "ul", "ol" -> {
                                (ListOps.peekLast(ctx)!! as MutableList<Any?>).add(BulletListBlock(inlineList))
                            }
                            "p", "blockquote" -> {
                                val blocks = ListOps.peekLast(ctx)!! as MutableList<Any?>
                                // An empty p or blockquote still yields a paragraph, holding one
                                // TextSpan with empty text instead of no spans.
                                if (inlineList.isEmpty()) {
                                    blocks.add(ParagraphBlock(com.bumptech.glide.c_2.I(TextSpan("", EmptyItems.instance))))
                                } else {
                                    blocks.add(ParagraphBlock(inlineList))
                                }
                            }
                        }
                    }
                }
                Unit
            }

            2 -> run {
                val ctx = state as Attachment
                val item = extra as UiModifier
                val currentList = p1 as ComposeContext
                p2 as Int
                // Draws the attachment with the modifier from extra, passing changedFlags(1) as
                // the mask.
                AttachmentViews.attachment(ctx, item, currentList, ComposeOps.changedFlags(1))
                Unit
            }

            3 -> run {
                val ctx = state as ArrayList<Any?>
                val item = extra as Controller
                val currentList = p1 as ComposeContext
                val changed = p2 as Int
                val composerImpl = currentList as ComposeContextImpl
                // shouldExecute gets bit 0 of changed and whether bits 0 and 1 differ from the
                // pattern 2. When it returns false, the composer skips this group and the earlier
                // output stays.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Each branch opens a group with its own key, so the slots of the two branches
                    // stay apart when the list switches between empty and non-empty.
                    if (ctx.isEmpty()) {
                        composerImpl.startGroup(-1842025)
                        val itemChanged = composerImpl.changed(item)
                        var onClick = composerImpl.rememberedValue()
                        // The click handler is rebuilt only when the controller changed or nothing
                        // was remembered yet. Otherwise the stored ScreenAction is reused.
                        if (itemChanged || onClick === Remembered.empty) {
                            onClick = ScreenAction(item, 6)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        Buttons.textButton(
                            onClick as NoArgCallback,
                            SizeModifiers.height(BaseModifier.instance, 24),
                            false,
                            null,
                            null,
                            Paddings.create(0.0f, 0.0f, 3),
                            ComposableLambdas.buttonContent,
                            currentList,
                            817889328,
                            380,
                        )
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startGroup(-1823343)
                        // A non-empty list shows only the ListStrings.loaded text, and no button
                        // is emitted.
                        Texts.text(
                            i0_2.x(ListStrings.loaded.getValue() as StringRes, currentList),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            currentList, 0, 0, 262142,
                        )
                        composerImpl.endGroup(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            4 -> run {
                val historyItem = state as TitledItem?
                val emptyHistory = extra as DetailsState
                val currentList = p1 as ComposeContext
                val changed = p2 as Int
                val composerImpl = currentList as ComposeContextImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Emits one column layout node. startNode comes first, then a new node while
                    // inserting or the existing node on recomposition, then the setter updates;
                    // endGroup(true) at the end closes this node.
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, Alignments.start, currentList, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val modifier = ModifierOps.materialize(currentList, BaseModifier.instance)
                    val factory = NodeSetters.constructor
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeOps.update(currentList, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeOps.update(currentList, locals, NodeSetters.setLocals)
                    ComposeOps.update(currentList, keyHash, NodeSetters.setKeyHash)
                    ComposeOps.applyChange(currentList, NodeSetters.refreshKeyHash)
                    ComposeOps.update(currentList, modifier, NodeSetters.setModifier)
                    // Falls back to the TitleStrings.fallback text when the item or its title is
                    // null; the two branches use different group keys.
                    var title = historyItem?.title
                    if (title == null) {
                        composerImpl.startGroup(1468570836)
                        title = i0_2.x(TitleStrings.fallback.getValue() as StringRes, currentList)
                    } else {
                        composerImpl.startGroup(1468569968)
                    }
                    composerImpl.endGroup(false)
                    var onValueChange = composerImpl.rememberedValue()
                    // Remembered with no key, so the IndexedCallback(19) made on first composition
                    // is kept for as long as this slot exists.
                    if (onValueChange === Remembered.empty) {
                        onValueChange = IndexedCallback(19)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    TextFields.textField(
                        title, onValueChange as OneArgCallback, null, false, true, null, null, null, false, 5, 0,
                        null, null, null, null, null, currentList, 805330992, 0, 65004,
                    )
                    // Children follow the text field in column order: a spacer, then the details
                    // section for extra.
                    Widgets.spacer(currentList, 0)
                    Sections.details(emptyHistory, currentList, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            5 -> run {
                val doubleTap = state as Version?
                val singleTap = extra as Version
                val coins = p1 as ComposeContext
                val changed = p2 as Int
                val composerImpl = coins as ComposeContextImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val verticalAlignment = Alignments.centerVertically
                    // Same node-emitting sequence as case 4, but for a row whose children are
                    // centered vertically.
                    val measurePolicy = RowPolicies.rowPolicy(Arrangements.rowStart, verticalAlignment, coins, 48)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val modifier = ModifierOps.materialize(coins, BaseModifier.instance)
                    val factory = NodeSetters.constructor
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeOps.update(coins, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeOps.update(coins, locals, NodeSetters.setLocals)
                    ComposeOps.update(coins, keyHash, NodeSetters.setKeyHash)
                    ComposeOps.applyChange(coins, NodeSetters.refreshKeyHash)
                    ComposeOps.update(coins, modifier, NodeSetters.setModifier)
                    Texts.text(
                        "2.0.1 ", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        coins, 0, 0, 262142,
                    )
                    // With a null version only an empty group is recorded, which keeps the group
                    // structure stable; the row then shows just the text and the icon.
                    if (doubleTap == null) {
                        composerImpl.startGroup(-69131935)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startGroup(-69131934)
                        // The installed version is at least the given one
                        val upToDate = singleTap.compareTo(doubleTap) >= 0
                        val color: Long
                        // Example: a singleTap equal to doubleTap gives compareTo 0, so upToDate
                        // is true and the container color is Colors.none; a lower singleTap gives
                        // the accent token color.
                        if (upToDate) {
                            composerImpl.startGroup(1372268634)
                            composerImpl.endGroup(false)
                            color = Colors.none
                        } else {
                            composerImpl.startGroup(1372269443)
                            color = ColorSchemes.tokenColor(ColorTokens.accent, coins)
                            composerImpl.endGroup(false)
                        }
                        Badges.badge(
                            null,
                            color,
                            ColorSchemes.contentColorFor(ColorSchemes.tokenColor(ColorTokens.accent, coins), coins),
                            LambdaFactory.remember(1173488168, BadgeContent(upToDate, doubleTap), coins),
                            coins,
                            3072,
                            1,
                        )
                        composerImpl.endGroup(false)
                    }
                    // The trailing icon is drawn whether or not a badge was shown.
                    Icons.icon(IconVectors.trailing(), null, null, 0L, coins, 48, 12)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            6 -> run {
                val doubleTap = state as TabsState
                val duration = extra as Scope
                val coins = p1 as ComposeContext
                val changed = p2 as Int
                val composerImpl = coins as ComposeContextImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Three option labels, resolved from OptionStrings first, second and third,
                    // are passed together with the selection index read from the tabs state.
                    val options = com.bumptech.glide.c_2.J(
                        i0_2.x(OptionStrings.first.getValue() as StringRes, coins),
                        i0_2.x(OptionStrings.second.getValue() as StringRes, coins),
                        i0_2.x(OptionStrings.third.getValue() as StringRes, coins),
                    )
                    val selected = (doubleTap.selection.state as IndexState).get()
                    // The non-short-circuit or makes both checks run, so the composer records each
                    // argument. The callback is rebuilt when either the scope or the tabs state
                    // instance changed.
                    val needsUpdate = composerImpl.changed(duration) or composerImpl.changedInstance(doubleTap)
                    var onSelect = composerImpl.rememberedValue()
                    if (needsUpdate || onSelect === Remembered.empty) {
                        onSelect = SelectionCallback(duration, doubleTap, 2)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    Widgets.optionSelector(options, selected, onSelect as OneArgCallback, null, coins, 0, 8)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            else -> run {
                // Reached for caseIndex values other than 0 to 6. Like cases 0 and 2, it passes a
                // fixed mask rather than p2, here changedFlags(1).
                val times = state as ImageData
                val budget = extra as UiModifier
                val allowMultiTap = p1 as ComposeContext
                p2 as Int
                ImageViews.image(times, budget, allowMultiTap, ComposeOps.changedFlags(1))
                Unit
            }
        }
        return Unit
    }
}
