/*
 * Builds the home tab pager, an expandable sheet and feed item cards, plus a tab indicator
 * modifier and four fixed transition specs. Each UI function casts k to H_2, calls f0 with a fixed
 * integer, folds per-argument flag bits into i, then either builds content or calls Y. It finally
 * attaches a restart object holding its own arguments to the result of u() when that is non-null.
 * Kept objects are read with S() and replaced through o0 only when S() yields the sentinel
 * Q0.j_2.a or an argument flag reports a change. DecodedItemCard decodes a payload and hands it to
 * ItemCard.
 */
package app.home.tabs

import C4.C_2
import M0.E6
import M0.W5_2
import M0.k1_2
import M0.r4_2
import Mb.B_2
import Q0.H_2
import Q0.a0_2
import Q0.q_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.actions.ActionLambdas
import app.cards.MediaCards
import app.cards.VideoCards
import app.common.CommonLambdas
import app.controls.SheetContentLambdas
import app.controls.SheetRestartLambdas
import app.controls.ValueLambdas
import app.core.AppLocals
import app.core.HomeTab
import app.db.ContentEntity
import entity.feed.FeedItem
import app.items.ItemRestartLambda
import app.model.ContentDetail
import app.payload.FeedPayload
import app.scaffold.PagerContentLambdas
import app.screens.ScreenRestartLambdas
import app.state.StateInitLambdas
import app.types.ContentType
import app.widgets.MeasureLambdas
import app.widgets.RestartLambdas
import h0.F0_2
import h0.u0_2
import h1.r_2
import app.config.z0_2
import o3.n_2
import p1.u_2

object HomeScreens {

    /**
     * The result shares authors and relatedContents with item; only content is replaced, by a copy
     * with img changed.
     */
    fun withImage(item: ContentDetail, img: String): ContentDetail {
        val decodedItem: ContentEntity = item.content.copy(img = img)
        return ContentDetail(decodedItem, item.authors, item.relatedContents)
    }

    /**
     * Wraps pagerState, the positions and CommonLambdas(12) in a MeasureLambdas applied to the
     * base modifier h1.o_2.a; TabPositionsHandler uses it in every case.
     */
    fun tabIndicatorModifier(pagerState: m0.E_2, tabPositions: List<*>): r_2 {
        val widthProvider = CommonLambdas(12)
        val measure = MeasureLambdas(tabPositions, widthProvider, pagerState, 11)
        return H1.C_2.k(h1.o_2.a, measure)
    }

    /**
     * These use HomeScreenLambdas cases 0 to 3, in order, and the integers go unchanged to a1.d_2.
     */
    val transitionSpecFirst: a1.d_2 = a1.d_2(HomeScreenLambdas(0), false, -1373878174)
    val transitionSpecSecond: a1.d_2 = a1.d_2(HomeScreenLambdas(1), false, 1579252520)
    val transitionSpecThird: a1.d_2 = a1.d_2(HomeScreenLambdas(2), false, -18512239)
    val transitionSpecFourth: a1.d_2 = a1.d_2(HomeScreenLambdas(3), false, 2092179120)

    fun TabbedContent(innerPadding: u0_2, state: HomeTab, k: Q0.k, i: Int) {
        val composer = k as H_2
        composer.f0(-908600469)
        // Only state is checked: the slot gets 32 when f returns true for its ordinal and 16
        // otherwise. V gets false as its second argument only when bit 0 is clear and that slot is
        // 16, so (iVar and 0x11) = 16.
        val iVar = (if (composer.f(state.ordinal)) 32 else 16) or i
        if (composer.V(iVar and 1, (iVar and 0x11) != 16)) {
            val empty = Q0.j_2.a
            var scopeValue = composer.S()
            // The coroutine scope and the creation callback are built only when S() returns the
            // sentinel, so no argument change replaces them.
            if (scopeValue === empty) {
                scopeValue = q_2.o(composer)
                composer.o0(scopeValue)
            }
            val coroutineScope = scopeValue as B_2
            var callbackValue = composer.S()
            if (callbackValue === empty) {
                callbackValue = CommonLambdas(11)
                composer.o0(callbackValue)
            }
            val creationCallback = callbackValue as zb.c_2
            // A null owner aborts with IllegalStateException. An owner implementing
            // HasDefaultViewModelProviderFactory supplies its defaultViewModelCreationExtras; any
            // other owner gets a3.a_2.b.
            val owner = b3.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val viewModel = Bb.a_2.D(
                HomeTabsViewModel::class,
                owner,
                null,
                n_2.c(HomeTabsViewModel::class.java, C_2(5), creationCallback),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a3.a_2.b,
                composer
            ) as HomeTabsViewModel
            val tabs = (q_2.m(viewModel.tabsState, composer).value as HomeTabsState).tabs
            // indexOf yields -1 when state is not in the current tabs, and that -1 goes unchanged
            // to m0.H_2.b.
            val selectedIndex = tabs.indexOf(state)
            // When j reports a new tabs list, the ValueLambdas handed to m0.H_2.b is rebuilt
            // around it instead of keeping the earlier list.
            val tabsChanged = composer.j(tabs)
            var pageCount = composer.S()
            if (tabsChanged || pageCount === empty) {
                pageCount = ValueLambdas(tabs, 6)
                composer.o0(pageCount)
            }
            val pagerState = m0.H_2.b(selectedIndex, pageCount as zb.a_2, composer, 0, 2)
            var firstInit = composer.S()
            if (firstInit === empty) {
                firstInit = StateInitLambdas(25)
                composer.o0(firstInit)
            }
            // Two states come from StateInitLambdas cases 25 and 26 with an empty array; both go
            // to PagerScrollConnection and to the PagerContentLambdas page content alongside
            // pagerState.
            val primaryState = d1.j_2.f(arrayOf<Any>(), firstInit as zb.a_2, composer, 48) as a0_2
            var secondInit = composer.S()
            if (secondInit === empty) {
                secondInit = StateInitLambdas(26)
                composer.o0(secondInit)
            }
            val secondaryState = d1.j_2.f(arrayOf<Any>(), secondInit as zb.a_2, composer, 48) as a0_2
            val hostState = composer.a(AppLocals.LocalHostState) as k1_2
            W5_2.a(
                C1.g.a(F0_2.c, PagerScrollConnection(pagerState, primaryState, secondaryState), null),
                null, 0L, 0L, 0.0f, 0.0f, null,
                a1.i_2.d(
                    -530251024,
                    PagerContentLambdas(pagerState, tabs, coroutineScope, primaryState, hostState, secondaryState, 5),
                    composer
                ),
                composer, 12582912, 126
            )
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = ScreenRestartLambdas(innerPadding, state, i, 11)
        }
    }

    fun ExpandedSetSheet(expandedItem: Boolean, expandedSet: zb.c_2, k: Q0.k, i: Int) {
        val composer = k as H_2
        composer.f0(-1933358795)
        // expandedItem fills the 2/4 slot and expandedSet the 16/32 slot. V gets false only when
        // bit 0 is clear and both slots are low, i.e. (iVar and 0x13) = 2 + 16 = 18.
        val iVar = (if (composer.i(expandedItem)) 4 else 2) or i or (if (composer.j(expandedSet)) 32 else 16)
        if (composer.V(iVar and 1, (iVar and 0x13) != 18)) {
            val controller = composer.a(AppLocals.LocalController) as r4.z_2
            // Only the expandedSet slot matters here: 32 rebuilds the ActionLambdas(10) handler
            // around the new expandedSet, and 16 leaves the stored one.
            val setChanged = (iVar and 0x70) == 32
            var onClick = composer.S()
            if (setChanged || onClick === Q0.j_2.a) {
                onClick = ActionLambdas(10, expandedSet)
                composer.o0(onClick)
            }
            r4_2.l(
                onClick as zb.a_2, null, false, null, null,
                a1.i_2.d(285473107, SheetContentLambdas(expandedItem, expandedSet, controller, 8), composer),
                composer, 1572864, 62
            )
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = SheetRestartLambdas(expandedItem, expandedSet, i, 2)
        }
    }

    fun ItemCard(
        item: ContentDetail,
        selected: Boolean,
        modifier: r_2?,
        onClick: zb.c_2?,
        k: Q0.k,
        changed: Int,
        defaults: Int
    ) {
        var isSelected = selected
        var cardModifier = modifier
        var cardOnClick = onClick
        val composer = k as H_2
        composer.f0(278865803)
        // Slots: item in bits 1–3 (4 if h returns true, else 2), selected in 4–6 (32/16), modifier
        // in 7–9 (256/128), onClick in 10–12 (2048/1024). A slot already non-zero in changed is
        // kept and its argument is not checked.
        var composerVal = if ((changed and 6) == 0) (if (composer.h(item)) 4 else 2) or changed else changed
        // A defaults bit (2 selected, 4 modifier, 8 onClick) fills the slot with both bits (0x30,
        // 0x180, 0xc00) and later replaces the argument with false, h1.o_2.a or a stored
        // CommonLambdas(14). For example, defaults = 6 forces selected to false and the modifier
        // to the base one.
        val defaultSelected = defaults and 2
        if (defaultSelected != 0) {
            composerVal = composerVal or 0x30
        } else if ((changed and 0x30) == 0) {
            composerVal = composerVal or (if (composer.i(isSelected)) 32 else 16)
        }
        val defaultModifier = defaults and 4
        if (defaultModifier != 0) {
            composerVal = composerVal or 0x180
        } else if ((changed and 0x180) == 0) {
            composerVal = composerVal or (if (composer.h(cardModifier)) 256 else 128)
        }
        val defaultOnClick = defaults and 8
        if (defaultOnClick != 0) {
            composerVal = composerVal or 0xc00
        } else if ((changed and 0xc00) == 0) {
            composerVal = composerVal or (if (composer.j(cardOnClick)) 2048 else 1024)
        }

        // 0x493 keeps bit 0 and the low bit of each slot. It yields 1170 = 2 + 16 + 128 + 1024
        // when bit 0 is clear and every slot is low or defaulted, because 0x30, 0x180 and 0xc00
        // reduce to 16, 128 and 1024. Only then does V get false.
        if (composer.V(composerVal and 1, (composerVal and 0x493) != 1170)) {
            if (defaultSelected != 0) {
                isSelected = false
            }
            val baseModifier = h1.o_2.a
            if (defaultModifier != 0) {
                cardModifier = baseModifier
            }
            val empty = Q0.j_2.a
            if (defaultOnClick != 0) {
                var replaceGroup = composer.S()
                if (replaceGroup === empty) {
                    replaceGroup = CommonLambdas(14)
                    composer.o0(replaceGroup)
                }
                cardOnClick = replaceGroup as zb.c_2
            }

            // Each supported type wraps cardOnClick and item in an ItemClickLambdas with its own
            // case: 0 video, 1 image, 2 detail, 3 head. The card receives composerVal and 0x3fe,
            // which keeps the item, selected and modifier slots but drops bit 0 and the onClick
            // slot.
            when (item.content.type) {
                ContentType.VIDEO_SECONDARY, ContentType.VIDEO_PRIMARY -> {
                    composer.e0(1702074498)
                    // Besides the sentinel case, the wrapper is rebuilt when the onClick slot is
                    // exactly 2048 or the item slot exactly 4. A defaulted onClick slot (0xc00) is
                    // not 2048, so the stored wrapper stays.
                    val changed2 = (composerVal and 0x1c00) == 2048 || (composerVal and 0xe) == 4
                    var replaceGroup2 = composer.S()
                    if (changed2 || replaceGroup2 === empty) {
                        replaceGroup2 = ItemClickLambdas(cardOnClick, item, 0)
                        composer.o0(replaceGroup2)
                    }
                    VideoCards.VideoList(item, isSelected, cardModifier, replaceGroup2 as zb.c_2, composer, composerVal and 0x3fe)
                    composer.q(false)
                }
                ContentType.IMAGE -> {
                    composer.e0(1702081538)
                    val changed3 = (composerVal and 0x1c00) == 2048 || (composerVal and 0xe) == 4
                    var replaceGroup3 = composer.S()
                    if (changed3 || replaceGroup3 === empty) {
                        replaceGroup3 = ItemClickLambdas(cardOnClick, item, 1)
                        composer.o0(replaceGroup3)
                    }
                    MediaCards.ImageGrid(item, isSelected, cardModifier, replaceGroup3 as zb.c_2, composer, composerVal and 0x3fe)
                    composer.q(false)
                }
                ContentType.DETAIL -> {
                    composer.e0(1702089565)
                    val changed4 = (composerVal and 0x1c00) == 2048 || (composerVal and 0xe) == 4
                    var replaceGroup4 = composer.S()
                    if (changed4 || replaceGroup4 === empty) {
                        replaceGroup4 = ItemClickLambdas(cardOnClick, item, 2)
                        composer.o0(replaceGroup4)
                    }
                    MediaCards.DetailCard(item, isSelected, cardModifier, replaceGroup4 as zb.c_2, composer, composerVal and 0x3fe)
                    composer.q(false)
                }
                ContentType.HEAD_PRIMARY, ContentType.HEAD_SECONDARY -> {
                    composer.e0(1702098367)
                    val changed5 = (composerVal and 0x1c00) == 2048 || (composerVal and 0xe) == 4
                    var replaceGroup5 = composer.S()
                    if (changed5 || replaceGroup5 === empty) {
                        replaceGroup5 = ItemClickLambdas(cardOnClick, item, 3)
                        composer.o0(replaceGroup5)
                    }
                    MediaCards.Head(item, isSelected, cardModifier, replaceGroup5 as zb.c_2, composer, composerVal and 0x3fe)
                    composer.q(false)
                }
                else -> {
                    // Unsupported content type: ask the user to update the app
                    composer.e0(1225669801)
                    // Any other ContentType lands here; this text ignores cardOnClick and
                    // isSelected.
                    E6.b(
                        "\u9700\u8981\u66f4\u65b0App\uff0c\u6765\u652f\u6301\u65b0\u5185\u5bb9\u7684\u5c55\u793a\u3002",
                        h0.b_2.y(baseModifier, 10, 5), u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 438, 0, 262136
                    )
                    composer.q(false)
                }
            }
        } else {
            composer.Y()
        }

        val composerScope = composer.u()
        if (composerScope != null) {
            // Captures the values after defaults were applied, together with the original changed
            // and defaults ints.
            composerScope.d = ItemRestartLambda(item, isSelected, cardModifier, cardOnClick, changed, defaults, 3)
        }
    }

    fun DecodedItemCard(item: FeedItem, modifier: r_2?, onClick: zb.c_2?, k: Q0.k, i: Int) {
        val payload = item.payload
        val composer = k as H_2
        composer.f0(418932467)
        // The selected slot is forced to 0x30 because ItemCard always receives selected = false
        // from here, so ItemCard skips checking it.
        val composerVal = (if (composer.j(item)) 4 else 2) or i or 0x30 or
            (if (composer.h(modifier)) 256 else 128) or (if (composer.j(onClick)) 2048 else 1024)

        if (composer.V(composerVal and 1, (composerVal and 0x493) != 1170)) {
            val changed = composer.h(payload)
            var replaceGroup2 = composer.S()
            if (changed || replaceGroup2 === Q0.j_2.a) {
                // Decoding with FeedPayload.serializer() happens only when h reports a changed
                // payload or nothing is stored. Repeated passes with the same payload reuse the
                // earlier FeedPayload.
                replaceGroup2 = z0_2.b.a(FeedPayload.serializer() as jc.a_2, payload) as FeedPayload
                composer.o0(replaceGroup2)
            }
            // The mask 0x1ff0 drops bit 0 and the item slot because the card gets the decoded
            // detail rather than item, so ItemCard checks detail with h itself. The selected,
            // modifier and onClick slots keep their positions.
            ItemCard((replaceGroup2 as FeedPayload).detail, false, modifier, onClick, composer, composerVal and 0x1ff0, 0)
        } else {
            composer.Y()
        }

        val composerScope = composer.u()
        if (composerScope != null) {
            composerScope.d = RestartLambdas(i, 22, item, modifier, onClick)
        }
    }
}
