/*
 * Supplies the tab indicator by building the indicator modifier from pagerState and the given
 * positions. It passes that modifier to Z0_2.b.b for tabIndex 0, or to Z0_2.b.a for any other
 * index.
 */
package app.home.tabs

import M0.Z0_2
import kb.z_2

class TabPositionsHandler(private val pagerState: m0.E_2, private val tabIndex: Int) : zb.f_2 {
    override fun invoke(tabPositions: Any, composer: Any, flags: Any): Any {
        val positions = tabPositions as List<*>
        when (tabIndex) {
            0 -> {
                Z0_2.b.b(HomeScreens.tabIndicatorModifier(pagerState, positions), 0f, 0L, composer as Q0.k, 0)
            }
            1 -> {
                val mod = HomeScreens.tabIndicatorModifier(pagerState, positions)
                Z0_2.b.a(0f, 0f, 0, 0L, composer as Q0.k, mod, null)
            }
            else -> {
                val mod = HomeScreens.tabIndicatorModifier(pagerState, positions)
                Z0_2.b.a(0f, 0f, 0, 0L, composer as Q0.k, mod, null)
            }
        }
        return z_2.a
    }
}
