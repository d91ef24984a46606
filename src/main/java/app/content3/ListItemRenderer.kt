/*
 * Draws one of two row bodies chosen by mode, and the three untyped constructor fields are cast to
 * different types in each mode. Mode 0 reads a ContentItem by index from an x4.c_2 source, filters
 * it by the ScreenMode ordinal and draws a HomeScreens.contentCard wired to SelectionState.show.
 * Mode 1 ignores receiver and index and draws the payout export button from a PayoutViewModel, a
 * Context and a list.
 */
package app.content3

import android.content.Context
import app.home.tabs.HomeScreens
import model.ContentItem
import payout.PayoutComposables
import payout.PayoutViewModel
import app.ui.SelectionState
import util.AttributeFlags

/**
 * 列表项渲染器
 * mode 0：渲染单个预览项；mode 1：渲染导出按钮
 */
class ListItemRenderer(
    val itemWrappers: Any?,
    val screenMode: Any?,
    val gestureHandler: Any?,
    val mode: Int
) : zb.g {

    override fun e(receiver: Any?, index: Any?, composerArg: Any?, flags: Any?): Any? {
        val empty = Q0.j_2.a
        when (mode) {
            0 -> {
                val pagingItems = itemWrappers as x4.c_2
                val currentMode = screenMode as ScreenMode
                val handler = gestureHandler as SelectionState
                val itemScope = receiver as j0.c_2
                val itemIndex = index as Int
                val composer = composerArg as Q0.k
                val itemFlags = flags as Int
                // The dirty mask follows the same rule as ItemBuilder.e: 2 or 4 from h(itemScope)
                // unless itemFlags already carries them, 16 or 32 from f(itemIndex), and no
                // drawing only at masked value 146.
                var dirty = if ((itemFlags and 6) == 0) {
                    (if ((composer as Q0.H_2).h(itemScope)) 4 else 2) or itemFlags
                } else {
                    itemFlags
                }
                if ((itemFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(itemIndex)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, shouldCompose)) {
                    val itemWrapper = pagingItems.b(itemIndex) as ContentItem?
                    if (itemWrapper != null) {
                        val previewItem = itemWrapper.content

                        // 判断是否应该渲染该项目
                        var shouldRender = true
                        // Ordinal 0 keeps every item. Ordinal 1 keeps an item only when bits 24 to
                        // 31 of attributes are all zero, so attributes 0x01000000 gives 1 and is
                        // hidden. Ordinal 2 defers to AttributeFlags.isMarked, and any other
                        // ordinal throws B2.h_2.
                        when (currentMode.ordinal) {
                            0 -> {}
                            1 -> {
                                if ((previewItem.attributes shr 24 and 0xff) != 0) {
                                    shouldRender = false
                                }
                            }
                            2 -> {
                                shouldRender = AttributeFlags.isMarked(previewItem.attributes)
                            }
                            else -> throw B2.h_2()
                        }

                        // Both branches pair an e0 call with q(false) under different integer
                        // keys, so a hidden row still holds its list index but draws nothing.
                        if (shouldRender) {
                            composerImpl.e0(524374114)
                            val modifier = j0.c_2.a(itemScope, 7)
                            // 使用记忆化的回调
                            val changed = composerImpl.h(handler)
                            // The bound handler::show is reused from S(). It is rebuilt and stored
                            // with o0 only when h(handler) reports true or S() returns the
                            // Q0.j_2.a marker.
                            var onClick = composerImpl.S()
                            if (changed || onClick === empty) {
                                onClick = handler::show
                                composerImpl.o0(onClick)
                            }
                            HomeScreens.contentCard(itemWrapper, true, modifier, onClick as zb.c_2, composer, 48, 0)
                            composerImpl.q(false)
                        } else {
                            composerImpl.e0(524669141)
                            composerImpl.q(false)
                        }
                    }
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            else -> {
                val viewModel = itemWrappers as PayoutViewModel
                val context = screenMode as Context
                val list = gestureHandler as List<*>
                val composer = composerArg as Q0.k
                val itemFlags = flags as Int
                // Only the 0x81 bits are checked here: the value 128 (0x80 set, bit 0 clear)
                // passes false to V, and any other value draws.
                val shouldCompose = (itemFlags and 0x81) != 128
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(itemFlags and 1, shouldCompose)) {
                    val buttonContent = PayoutComposables.exportButtonContent
                    // If any one of the three j checks returns true, the j0.i_2 export callback is
                    // rebuilt from the current viewModel, context and list.
                    val changed = composerImpl.j(viewModel) or composerImpl.j(context) or composerImpl.j(list)
                    var onExport = composerImpl.S()
                    if (changed || onExport === empty) {
                        onExport = j0.i_2(viewModel, context, list, 6)
                        composerImpl.o0(onExport)
                    }
                    M0.m_2.b(
                        buttonContent,
                        onExport as zb.a_2,
                        K1.L_2.v(h1.o_2.a, "PayoutExportButton"),
                        true,
                        null,
                        null,
                        composer,
                        196998,
                        472
                    )
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
        }
    }
}
