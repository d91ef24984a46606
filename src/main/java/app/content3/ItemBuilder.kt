/*
 * Draws one lazy-list row by index from the x4.c_2 source, and mode picks the row layout. Mode 0
 * casts the entry to HistoryEntry and draws a single HomeScreens.contentCard. Mode 1 casts it to
 * ContentItem and places the card followed by ContentItemFooter.render between h0 and q(true).
 * Both modes build the same dirty mask from the incoming flags, then either draw or call Y. A null
 * entry from state.b draws nothing for that index.
 */
package app.content3

import history.HistoryEntry
import app.home.tabs.HomeScreens
import model.ContentItem
import preview.ContentItemFooter

/**
 * 构建项目内容
 * mode 0：渲染记录项；mode 1：渲染内容项及其底部信息
 */
class ItemBuilder(
    val state: x4.c_2,
    val content: zb.c_2,
    val mode: Int
) : zb.g {

    override fun e(receiver: Any?, index: Any?, composerArg: Any?, flags: Any?): Any? {
        val lazyItemScope = receiver as j0.c_2
        val itemIndex = index as Int
        val composer = composerArg as Q0.k
        val itemFlags = flags as Int
        when (mode) {
            0 -> {
                // When neither bit of 6 is set in itemFlags, the 2 or 4 bit is taken from
                // h(lazyItemScope). The 0x30 pair is filled the same way from f(itemIndex), with
                // 16 or 32.
                var dirty = if ((itemFlags and 6) == 0) {
                    (if ((composer as Q0.H_2).h(lazyItemScope)) 4 else 2) or itemFlags
                } else {
                    itemFlags
                }
                if ((itemFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(itemIndex)) 32 else 16)
                }
                // V is told not to draw only when dirty masked with 0x93 equals 146 (0x80, 0x10
                // and 0x02 set, bit 0 clear). For example, itemFlags 0 with both checks false
                // gives dirty 18, and 18 and 0x93 is 18, so the row is drawn; itemFlags 128 gives
                // 146 instead.
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, shouldCompose)) {
                    val entry = state.b(itemIndex) as HistoryEntry?
                    if (entry != null) {
                        HomeScreens.contentCard(entry.item, true, j0.c_2.a(lazyItemScope, 7), content, composer, 48, 0)
                    }
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            else -> {
                var dirty = if ((itemFlags and 6) == 0) {
                    (if ((composer as Q0.H_2).h(lazyItemScope)) 4 else 2) or itemFlags
                } else {
                    itemFlags
                }
                if ((itemFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(itemIndex)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, shouldCompose)) {
                    val item = state.b(itemIndex) as ContentItem?
                    if (item != null) {
                        // 纵向排列：内容卡片与底部信息
                        val measurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                        // The key hash, local map and modifier are read before h0 is called, then
                        // written into their matching J1.g slots by the Q0.q_2 calls below. The S
                        // flag chooses l(factory) over r0().
                        val compositeKeyHash = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        val modifier = h1.a_2.c(composer, h1.o_2.a)
                        val factory = J1.g.b
                        composerImpl.h0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.r0()
                        }
                        Q0.q_2.J(composer, measurePolicy, J1.g.f)
                        Q0.q_2.J(composer, localMap, J1.g.e)
                        Q0.q_2.J(composer, compositeKeyHash, J1.g.g)
                        Q0.q_2.F(composer, J1.g.h)
                        Q0.q_2.J(composer, modifier, J1.g.d)
                        HomeScreens.contentCard(item, true, j0.c_2.a(lazyItemScope, 7), content, composer, 48, 0)
                        ContentItemFooter.render(item, composer, 0)
                        composerImpl.q(true)
                    }
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
        }
    }
}
