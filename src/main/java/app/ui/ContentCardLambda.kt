/*
 * Builds a card's content in one of two layouts chosen by variant, emitting nested layout nodes
 * directly into the composer it is given. Both layouts open a row, fill a weighted text column
 * from state and item, and add a trailing box that runs PostItemAction with style only when
 * state.snippet passes a check. Every node follows the same order: it is opened, its measure
 * policy, locals, hash and modifier are set through the J1.g setters, its children are emitted,
 * and then it is closed. Variant 0 shows the update header and an optional badge, while any other
 * variant wraps an item image and author name in an extra box.
 */
package app.ui

import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.common.Defaults
import app.compose.ComposeOutlines
import app.entity.ContentUpdateEntity
import app.ui5.ContentDetailBadge
import kotlin.jvm.functions.Function3

/**
 * Content of a ContentCard: a row holding a text column and, when the update has a snippet,
 * a trailing box with the item's action.
 *   0 = update header in the text column
 *   other = item image and author name before the text column
 */
class ContentCardLambda(
    val state: ContentUpdateEntity,
    val item: ContentSimpleWithAuthorsSimple,
    val style: zb.c_2,
    val variant: Int,
) : Function3<h0.y, Q0.k, Int, Unit> {
    /**
     * Any variant other than 0 takes the else branch, so for example 1 and 7 render the same image
     * layout.
     */
    override fun invoke(scope: h0.y, composer: Q0.k, changed: Int) {
        val weight2 = 2.0F
        val style1 = style
        val state1 = state
        when (variant) {
            0 -> {
                // Masking with 0x11 and comparing to 16 gives false only when bit 4 is set and bit
                // 0 is clear. For example, changed = 0x10 gives 16 and false, while 0x11 gives 17
                // and 0 gives 0, both true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as Q0.H_2
                val applier = composerImpl.a
                if (composerImpl.V(changed and 1, shouldCompose)) {
                    val horizontalAlignmentLine = h1.c_2.A
                    val intrinsicSize = h0.f0_2.Min
                    val modifier = h0.b_2.q()
                    val measurePolicy = h0.A0_2.a(h0.k.a, horizontalAlignmentLine, composer, 48)
                    // The hash of T is taken before the node opens and is later set on that node
                    // through setHash.
                    val invocations = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val modifier1 = h1.a_2.c(composer, modifier)
                    val constructor = J1.g.b
                    // Row node
                    composerImpl.h0()
                    if (composerImpl.S)
                        composerImpl.l(constructor)
                    else
                        composerImpl.r0()
                    val setMeasurePolicy = J1.g.f
                    // This setter order (measure policy, locals, hash, F with setHashIfChanged,
                    // then modifier) is kept for every node. Later nodes pass the hash and
                    // setHashIfChanged to ComposeOutlines.setCompositeHash at this step instead.
                    Q0.q_2.J(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = J1.g.e
                    Q0.q_2.J(composer, locals, setLocals)
                    val setHash = J1.g.g
                    Q0.q_2.J(composer, invocations, setHash)
                    val setHashIfChanged = J1.g.h
                    Q0.q_2.F(composer, setHashIfChanged)
                    val setModifier = J1.g.d
                    Q0.q_2.J(composer, modifier1, setModifier)
                    if (!(2.0F > 0.0))
                        i0.a_2.a("invalid weight; must be greater than zero")
                    // The text column gets weight 2 with the flag true. When the weight-1 snippet
                    // box is also present, they split the row 2:1, so a 300 px row gives 200 px to
                    // the text and 100 px to the action.
                    val weightModifier = h0.j0_2(if (2.0F > Float.MAX_VALUE) Float.MAX_VALUE else weight2, true)
                    val alignedLayoutInfo = h0.w_2.a(h0.k.g(3), h1.c_2.F, composer, 6)
                    val invocations1 = composerImpl.T.hashCode()
                    val locals1 = composerImpl.m()
                    val modifier2 = h1.a_2.c(composer, weightModifier)
                    // Text column node
                    composerImpl.h0()
                    if (composerImpl.S)
                        composerImpl.l(constructor)
                    else
                        composerImpl.r0()
                    Q0.q_2.J(composer, alignedLayoutInfo, setMeasurePolicy)
                    Q0.q_2.J(composer, locals1, setLocals)
                    ComposeOutlines.setCompositeHash(invocations1, composer, setHash, composer, setHashIfChanged)
                    Q0.q_2.J(composer, modifier2, setModifier)
                    // The header always renders from state1 with a null second argument, while the
                    // badge below depends on state1.type.
                    TextComposables.UpdateHeader(state1, null, composer, 0)
                    val typeOfContentDetail = state1.type
                    val defaults = Defaults.value
                    // Only a type equal to android.R.attr.theme adds ContentDetailBadge. Both
                    // branches call e0 with their own key and share the q(false) after them, so
                    // that pair stays balanced whichever branch runs.
                    if (typeOfContentDetail == android.R.attr.theme) {
                        composerImpl.e0(1273684035)
                        ContentDetailBadge(null, composer, 0)
                    } else {
                        composerImpl.e0(829514799)
                    }
                    composerImpl.q(false)
                    if (!(1.0F > 0.0))
                        i0.a_2.a("invalid weight; must be greater than zero")
                    h0.b_2.g(composer, h0.j0_2(1.0F, true))
                    val localSnapshot = M0.c7_2.a
                    val item1 = item
                    // The text style starts from the l field of the value read through
                    // localSnapshot, overridden with p1.u_2.c and the given mask. The block it
                    // applies to is ContentCardBlock(item1, state1), wrapped by a1.i_2.d under a
                    // fixed key.
                    M0.E6.a(
                        U1.Y_2.a(
                            (composerImpl.a(localSnapshot) as M0.b7_2).l, p1.u_2.c,
                            0L,
                            null, null, 0L,
                            null, 0L, null,
                            16777214,
                        ),
                        a1.i_2.d(1255796260, ContentCardBlock(item1, state1), composer),
                        composer,
                        48,
                    )
                    // Closes the text column, and the q(true) at the end of the branch closes the
                    // row.
                    composerImpl.q(true)
                    // Only null hides the action here, so an empty snippet still gets the trailing
                    // box. The other variant also requires a non-empty snippet.
                    if (state1.snippet != null) {
                        composerImpl.e0(-229499538)
                        if (!(1.0F > 0.0))
                            i0.a_2.a("invalid weight; must be greater than zero")
                        val weightModifier1 = h0.j0_2(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F, true)
                        val rowColumnMeasurePolicy = h0.q_2.d(h1.c_2.a, false)
                        val invocations2 = composerImpl.T.hashCode()
                        val locals2 = composerImpl.m()
                        val modifier3 = h1.a_2.c(composer, weightModifier1)
                        // Trailing action box node
                        composerImpl.h0()
                        if (composerImpl.S)
                            composerImpl.l(constructor)
                        else
                            composerImpl.r0()
                        Q0.q_2.J(composer, rowColumnMeasurePolicy, setMeasurePolicy)
                        Q0.q_2.J(composer, locals2, setLocals)
                        ComposeOutlines.setCompositeHash(invocations2, composer, setHash, composer, setHashIfChanged)
                        Q0.q_2.J(composer, modifier3, setModifier)
                        // The action receives the card's item and the style passed to the
                        // constructor. Then q(true) closes this box and q(false) ends the e0 group
                        // opened for this branch.
                        PostItemAction(item1, style1, composer, 0, 0)
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-229385179)
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                } else {
                    // No node is opened on this path, so no closing calls follow it.
                    composerImpl.Y()
                }
            }
            else -> {
                val shouldCompose = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                val applier = composerImpl.a
                if (composerImpl.V(skipFlag, shouldCompose)) {
                    val horizontalAlignmentLine = h1.c_2.A
                    val intrinsicSize = h0.f0_2.Min
                    val modifier = h0.b_2.q()
                    val measurePolicy = h0.A0_2.a(h0.k.a, horizontalAlignmentLine, composer, 48)
                    val invocations = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val modifier1 = h1.a_2.c(composer, modifier)
                    val constructor = J1.g.b
                    // Row node
                    composerImpl.h0()
                    if (composerImpl.S)
                        composerImpl.l(constructor)
                    else
                        composerImpl.r0()
                    val setMeasurePolicy = J1.g.f
                    Q0.q_2.J(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = J1.g.e
                    Q0.q_2.J(composer, locals, setLocals)
                    val setHash = J1.g.g
                    Q0.q_2.J(composer, invocations, setHash)
                    val setHashIfChanged = J1.g.h
                    Q0.q_2.F(composer, setHashIfChanged)
                    val setModifier = J1.g.d
                    Q0.q_2.J(composer, modifier1, setModifier)
                    val rowScope = h0.D0_2.a
                    val modifierCompanion = h1.o_2.a
                    // In this layout weights come from rowScope.a applied to the plain modifier
                    // companion rather than from h0.j0_2. The outer box gets 2, matching the text
                    // column weight of variant 0.
                    val weightModifier = rowScope.a(modifierCompanion, 2.0F, true)
                    val alignment = h1.c_2.a
                    val rowColumnMeasurePolicy = h0.q_2.d(alignment, false)
                    val invocations1 = composerImpl.T.hashCode()
                    val locals1 = composerImpl.m()
                    val modifier2 = h1.a_2.c(composer, weightModifier)
                    // Box node holding the image and text column
                    composerImpl.h0()
                    if (composerImpl.S)
                        composerImpl.l(constructor)
                    else
                        composerImpl.r0()
                    Q0.q_2.J(composer, rowColumnMeasurePolicy, setMeasurePolicy)
                    Q0.q_2.J(composer, locals1, setLocals)
                    ComposeOutlines.setCompositeHash(invocations1, composer, setHash, composer, setHashIfChanged)
                    Q0.q_2.J(composer, modifier2, setModifier)
                    val alignedLayoutInfo = h0.w_2.a(h0.k.g(3), h1.c_2.F, composer, 6)
                    val invocations2 = composerImpl.T.hashCode()
                    val locals2 = composerImpl.m()
                    // The text column carries no weight of its own, since the weight sits on the
                    // enclosing box.
                    val modifier3 = h1.a_2.c(composer, modifierCompanion)
                    // Text column node
                    composerImpl.h0()
                    if (composerImpl.S)
                        composerImpl.l(constructor)
                    else
                        composerImpl.r0()
                    Q0.q_2.J(composer, alignedLayoutInfo, setMeasurePolicy)
                    Q0.q_2.J(composer, locals2, setLocals)
                    ComposeOutlines.setCompositeHash(invocations2, composer, setHash, composer, setHashIfChanged)
                    Q0.q_2.J(composer, modifier3, setModifier)
                    val item1 = item
                    // The image comes first in the column, followed by the author name, a weight-1
                    // element, and then the styled block.
                    PostItemImage(item1, null, 0, composer, 0, 6)
                    val authorLatest = item1.author
                    // A missing author passes null as the name instead of failing on the safe
                    // call.
                    TextComposables.AuthorName(authorLatest?.name, null, composer, 0)
                    if (!(1.0F > 0.0))
                        i0.a_2.a("invalid weight; must be greater than zero")
                    h0.b_2.g(composer, h0.j0_2(1.0F, true))
                    val localWithName = M0.c7_2.a
                    // Builds the style the same way as variant 0, but the block is
                    // ContentItemLambda(1, item1) and state is not passed, so only the item drives
                    // this text.
                    M0.E6.a(
                        U1.Y_2.a(
                            (composerImpl.a(localWithName) as M0.b7_2).l, p1.u_2.c,
                            0L,
                            null, null, 0L,
                            null, 0L, null,
                            16777214,
                        ),
                        a1.i_2.d(1756166026, ContentItemLambda(1, item1), composer),
                        composer,
                        48,
                    )
                    composerImpl.q(true)
                    composerImpl.q(true)
                    val snippet = state1.snippet
                    // Both null and "" fall to the else branch here. With a snippet, the box gets
                    // weight 1 beside the outer box's 2, splitting for example a 270 px row into
                    // 180 and 90.
                    if (snippet != null && snippet.length != 0) {
                        composerImpl.e0(1287921684)
                        val weightModifier1 = rowScope.a(modifierCompanion, 1.0F, true)
                        val columnMeasurePolicy2 = h0.q_2.d(alignment, false)
                        val invocations3 = composerImpl.T.hashCode()
                        val locals3 = composerImpl.m()
                        val modifier4 = h1.a_2.c(composer, weightModifier1)
                        // Trailing action box node
                        composerImpl.h0()
                        if (composerImpl.S)
                            composerImpl.l(constructor)
                        else
                            composerImpl.r0()
                        Q0.q_2.J(composer, columnMeasurePolicy2, setMeasurePolicy)
                        Q0.q_2.J(composer, locals3, setLocals)
                        ComposeOutlines.setCompositeHash(invocations3, composer, setHash, composer, setHashIfChanged)
                        Q0.q_2.J(composer, modifier4, setModifier)
                        PostItemAction(item1, style1, composer, 0, 0)
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1287925499)
                        // Without a snippet, a weight-0.25 element keeps a gap at the end of the
                        // row. In a 270 px row the outer box takes 240 px and the gap 30 px.
                        h0.b_2.g(composer, rowScope.a(modifierCompanion, 0.25F, true))
                        composerImpl.q(false)
                    }
                    // Closes the row opened first in this branch.
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
        }
    }
}
