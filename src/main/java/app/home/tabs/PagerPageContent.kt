/*
 * Renders one pager page for four different callers, chosen by caseIndex. Case 0 maps a HomeTab to
 * its tab screen or a text label, and case 1 shows a PageKind page with two navigation callbacks.
 * Case 2 shows a four-entry menu on page 0 and a stored content lambda on later pages, and any
 * other value shows content through ZoomImage.ScaleAfter with a click handler. In each case arg1
 * is the page index and arg2 the composer, and the result is z_2.a unless case 0 throws.
 */
package app.home.tabs

import M0.E6
import M0.e4_2
import M0.r4_2
import Q0.H_2
import Q0.a0_2
import app.common.StateSetterLambdas
import app.core.HomeTab
import app.home.primary.PrimaryTabScreen
import app.home.secondary.SecondaryTabScreen
import app.home.tertiary.TertiaryTabScreen
import app.menu.MenuLabels
import app.menu.PageClickLambda
import app.nav.NavigationLambdas
import app.pages.PageKind
import app.pages.PageScreens
import app.widgets.NavigateLambdas
import app.zoom.ZoomImage
import h0.F0_2
import app.lazy.layout.x_2
import kb.z_2

class PagerPageContent(private val caseIndex: Int, private val itemsArg: Any?, private val stateArg: Any?) : zb.g {

    /**
     * Takes state before the list and forwards both in primary order, so with this constructor
     * itemsArg holds itemsList.
     */
    constructor(caseIndex: Int, stateArg: Any?, itemsList: List<*>) : this(caseIndex, itemsList, stateArg)

    override fun e(page: Any, arg1: Any, arg2: Any, arg3: Any): Any {
        when (caseIndex) {
            0 -> {
                val items = itemsArg as List<*>
                val lazyState = stateArg as e4_2
                val i = arg1 as Int
                val composer = arg2 as H_2
                val tabData = items[i] as HomeTab
                // Dispatch is by the tab's ordinal, not by list position: page i shows items[i].
                // Ordinals 0–2 get their own screens, while 3 and 4 get a fixed text label.
                when (tabData.ordinal) {
                    0 -> {
                        composer.e0(-1883855165)
                        PrimaryTabScreen.Content(lazyState, null, composer, 0)
                        composer.q(false)
                    }
                    1 -> {
                        composer.e0(-1883850975)
                        SecondaryTabScreen.Content(lazyState, null, composer, 0)
                        composer.q(false)
                    }
                    2 -> {
                        composer.e0(-1883847794)
                        TertiaryTabScreen.Content(composer, 0)
                        composer.q(false)
                    }
                    3 -> {
                        composer.e0(-1883846094)
                        E6.b("探索页", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                        composer.q(false)
                    }
                    4 -> {
                        composer.e0(-1883844431)
                        E6.b("热门", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                        composer.q(false)
                    }
                    else -> {
                        // An ordinal above 4 closes the opened group with q(false) before throwing
                        // B2.h_2, so every e0 call is matched by q(false) even on this path.
                        composer.e0(-1883857743)
                        composer.q(false)
                        throw B2.h_2()
                    }
                }
                return z_2.a
            }
            1 -> {
                val items = itemsArg as x4.c_2
                val lazyState = stateArg as r4.z_2
                val i = arg1 as Int
                val composer = arg2 as H_2
                // The page index selects from PageKind.all, independent of items. Both callbacks
                // are rebuilt when j reports that lazyState changed.
                val mItemData = PageKind.all[i] as PageKind
                val empty = Q0.j_2.a
                val changed = composer.j(lazyState)
                var messageState = composer.S()
                if (changed || messageState === empty) {
                    messageState = NavigateLambdas(lazyState, 6, 0.toByte())
                    composer.o0(messageState)
                }
                val onMessage = messageState as zb.e_2
                val changed1 = composer.j(lazyState)
                var selectedIndices = composer.S()
                if (changed1 || selectedIndices === empty) {
                    selectedIndices = NavigationLambdas(lazyState, 1)
                    composer.o0(selectedIndices)
                }
                PageScreens.PageContent(items, mItemData, onMessage, selectedIndices as zb.c_2, composer, 8)
                return z_2.a
            }
            2 -> {
                val pagerItems = stateArg as a0_2
                val items = itemsArg as List<*>
                val i = arg1 as Int
                val composer = arg2 as H_2
                // Page 0 is the menu; any page i from 1 on invokes items[i - 1] with the composer
                // and 0. For example, page 3 runs items[2].
                if (i == 0) {
                    composer.e0(321910154)
                    val empty = Q0.j_2.a
                    val changed = composer.h(pagerItems)
                    var popupItemIndex = composer.S()
                    if (changed || popupItemIndex === empty) {
                        // Each of the four entries gets its own StateSetterLambdas over
                        // pagerItems, cases 25 to 28 paired in order with MenuLabels first to
                        // fourth option. Each is rebuilt when h reports that pagerItems changed.
                        popupItemIndex = StateSetterLambdas(pagerItems, 25)
                        composer.o0(popupItemIndex)
                    }
                    r4_2.b(popupItemIndex as zb.a_2, null, false, null, null, null, null, null, null, MenuLabels.firstOption, composer, (6 shl 27) or 0, 510)
                    val changed1 = composer.h(pagerItems)
                    var onItemLongClick = composer.S()
                    if (changed1 || onItemLongClick === empty) {
                        onItemLongClick = StateSetterLambdas(pagerItems, 26)
                        composer.o0(onItemLongClick)
                    }
                    r4_2.b(onItemLongClick as zb.a_2, null, false, null, null, null, null, null, null, MenuLabels.secondOption, composer, (6 shl 27) or 0, 510)
                    val changed2 = composer.h(pagerItems)
                    var isItemSelected = composer.S()
                    if (changed2 || isItemSelected === empty) {
                        isItemSelected = StateSetterLambdas(pagerItems, 27)
                        composer.o0(isItemSelected)
                    }
                    r4_2.b(isItemSelected as zb.a_2, null, false, null, null, null, null, null, null, MenuLabels.thirdOption, composer, (6 shl 27) or 0, 510)
                    val changed3 = composer.h(pagerItems)
                    var toggleItemSelection = composer.S()
                    if (changed3 || toggleItemSelection === empty) {
                        toggleItemSelection = StateSetterLambdas(pagerItems, 28)
                        composer.o0(toggleItemSelection)
                    }
                    r4_2.b(toggleItemSelection as zb.a_2, null, false, null, null, null, null, null, null, MenuLabels.fourthOption, composer, (6 shl 27) or 0, 510)
                    composer.q(false)
                } else {
                    composer.e0(1672969329)
                    (items[i - 1] as zb.e_2).invoke(composer, 0)
                    composer.q(false)
                }
                return z_2.a
            }
            else -> {
                val pageContent = stateArg as ArrayList<*>
                val itemsList = itemsArg as List<*>
                val i = arg1 as Int
                val composer = arg2 as Q0.k
                val flags = arg3 as Int
                val content = pageContent[i] as x_2
                val modifier = F0_2.c
                // This tests the i slot, bits 4–6 of flags: 0 asks f(i), 32 forces a rebuild, and
                // 16 or 48 skip it. For example, 48 gives (48 xor 48) = 0, which is not above 32,
                // and (48 and 48) = 48, which is not 32.
                val shouldRecompose1 = (((flags and 0x70) xor 48) > 32 && (composer as H_2).f(i)) || (flags and 48) == 32
                val composerImpl = composer as H_2
                var rememberedObj = composerImpl.S()
                if (shouldRecompose1 || rememberedObj === Q0.j_2.a) {
                    // The click handler is a PageClickLambda over the page index and itemsList,
                    // while the displayed content comes from pageContent[i], taken from the state
                    // argument.
                    rememberedObj = PageClickLambda(i, itemsList)
                    composerImpl.o0(rememberedObj)
                }
                ZoomImage.ScaleAfter(
                    modifier,
                    content,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    rememberedObj as zb.c_2,
                    composer,
                    6,
                    508
                )
                return z_2.a
            }
        }
    }
}
