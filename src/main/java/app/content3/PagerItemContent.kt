/*
 * Draws one pager page chosen by index, in one of two modes set by the constructor used. Mode 0
 * looks up a MeTab at items[page] and draws the matching tab list. Mode 1 looks up a PagerPage,
 * draws it through W.k.b with a PagerPageContent body, then registers a back callback with a6.g.a.
 * The second constructor stores its arguments in fields named for mode 0, so the same field holds
 * a different type in each mode.
 */
package app.content3

import d0.M1_2
import detail.DetailViewModel
import detail.PagerPageContent
import model.PagerPage
import app.ui.SelectionState
import ui.AppLocals

/**
 * 页面内容项
 * mode 0：按标签渲染对应的列表页；mode 1：渲染带切换动画的分页项
 */
class PagerItemContent : zb.g {
    val mode: Int
    val items: List<*>
    val animationDuration: Long
    val onPrevious: Any?
    val gestureHandler: Any?
    val onNext: M1_2
    val pagerState: Any?
    val onClose: Any?

    constructor(
        animationDuration: Long,
        gestureHandler: SelectionState,
        onPrevious: j0.x_2,
        onNext: j0.x_2,
        onClose: j0.x_2,
        items: List<*>,
        pagerState: m0.E_2
    ) {
        mode = 0
        this.items = items
        this.animationDuration = animationDuration
        this.onPrevious = onPrevious
        this.gestureHandler = gestureHandler
        this.onNext = onNext
        this.pagerState = pagerState
        this.onClose = onClose
    }

    constructor(
        items: List<*>,
        viewModel: DetailViewModel,
        animationDuration: Long,
        pager: m0.b_2,
        firstState: Q0.a0_2,
        secondState: Q0.a0_2,
        extra: f1.r_2
    ) {
        // Field mapping in this mode: onPrevious holds the DetailViewModel, onNext the pager,
        // onClose firstState, gestureHandler secondState, and pagerState the f1.r_2 value. e casts
        // them back in the same order.
        mode = 1
        this.items = items
        this.onPrevious = viewModel
        this.animationDuration = animationDuration
        this.onNext = pager
        this.onClose = firstState
        this.gestureHandler = secondState
        this.pagerState = extra
    }

    override fun e(receiver: Any?, index: Any?, composerArg: Any?, flags: Any?): Any? {
        when (mode) {
            0 -> {
                val firstListState = onPrevious as j0.x_2
                val handler = gestureHandler as SelectionState
                val thirdListState = onNext as j0.x_2
                val state = pagerState as m0.E_2
                val fourthListState = onClose as j0.x_2
                val page = index as Int
                val composer = composerArg as Q0.k
                // items[page] must be a MeTab, and page is used only to pick the tab. Tabs 0, 2
                // and 3 draw their list, while tab 1 draws nothing between its e0 and q(false).
                val tabOrdinal = (items[page] as MeTab).ordinal
                val duration = animationDuration
                val empty = Q0.j_2.a
                when (tabOrdinal) {
                    0 -> {
                        val composerImpl = composer as Q0.H_2
                        composerImpl.e0(763657996)
                        // handler::show is kept from S() and is rebuilt and stored with o0 only
                        // when h(handler) is true or S() returns the Q0.j_2.a marker. Tabs 2 and 3
                        // repeat this under their own e0 keys.
                        val changed = composerImpl.h(handler)
                        var onShow = composerImpl.S()
                        if (changed || onShow === empty) {
                            onShow = handler::show
                            composerImpl.o0(onShow)
                        }
                        MeScreensKt.firstTabList(duration, firstListState, false, onShow as zb.c_2, composer, 0)
                        composerImpl.q(false)
                    }
                    1 -> {
                        val composerImpl = composer as Q0.H_2
                        composerImpl.e0(-2095632851)
                        composerImpl.q(false)
                    }
                    2 -> {
                        val composerImpl = composer as Q0.H_2
                        composerImpl.e0(763665746)
                        val changed = composerImpl.h(handler)
                        var onShow = composerImpl.S()
                        if (changed || onShow === empty) {
                            onShow = handler::show
                            composerImpl.o0(onShow)
                        }
                        // Of the three tab lists, only this one also receives the pager state.
                        MeScreensKt.thirdTabList(duration, thirdListState, false, state, onShow as zb.c_2, composer, 0)
                        composerImpl.q(false)
                    }
                    3 -> {
                        val composerImpl = composer as Q0.H_2
                        composerImpl.e0(763675468)
                        val changed = composerImpl.h(handler)
                        var onShow = composerImpl.S()
                        if (changed || onShow === empty) {
                            onShow = handler::show
                            composerImpl.o0(onShow)
                        }
                        MeScreensKt.fourthTabList(duration, fourthListState, false, onShow as zb.c_2, composer, 0)
                        composerImpl.q(false)
                    }
                    else -> {
                        // An unknown ordinal still pairs e0 with q(false) before it throws B2.h_2.
                        val composerImpl = composer as Q0.H_2
                        composerImpl.e0(763656330)
                        composerImpl.q(false)
                        throw B2.h_2()
                    }
                }
                return Unit
            }
            else -> {
                val viewModel = onPrevious as DetailViewModel
                val pager = onNext as m0.b_2
                val firstState = onClose as Q0.a0_2
                val secondState = gestureHandler as Q0.a0_2
                val extra = pagerState as f1.r_2
                val page = index as Int
                val composer = composerArg as Q0.k
                val pages = items
                val pageItem = pages[page] as PagerPage
                val composerImpl = composer as Q0.H_2
                var transitionSpec = composerImpl.S()
                val empty = Q0.j_2.a
                // transitionSpec has no input checks, unlike the back callback. It is built from
                // q0.t_2(14) and stored only when S() returns the marker, then reused on later
                // calls.
                if (transitionSpec === empty) {
                    transitionSpec = q0.t_2(14)
                    composerImpl.o0(transitionSpec)
                }
                val duration = animationDuration
                W.k.b(
                    pageItem, null, transitionSpec as zb.c_2, null, "PagerItemAnimation", null,
                    a1.i_2.d(
                        -1203273963,
                        PagerPageContent(pages, page, pager, viewModel, firstState, secondState, extra, duration),
                        composer
                    ),
                    composer, 1597824, 42
                )
                // The back callback is rebuilt with nc.y whenever j(viewModel), g(duration) or
                // h(onBack) reports true. onBack comes from AppLocals.navigateBack, so a different
                // local value also forces a rebuild.
                val onBack = composerImpl.a(AppLocals.navigateBack) as zb.a_2
                val changed = composerImpl.j(viewModel) or composerImpl.g(duration) or composerImpl.h(onBack)
                var backCallback = composerImpl.S()
                if (changed || backCallback === empty) {
                    backCallback = nc.y(viewModel, duration, onBack)
                    composerImpl.o0(backCallback)
                }
                a6.g.a(false, backCallback as zb.a_2, composer, 0, 1)
                return Unit
            }
        }
    }
}
