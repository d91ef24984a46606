/*
 * Plays two roles chosen by constructor argument order. (x4.c_2, zb.c_2) sets mode 0, which fills
 * a lazy list scope, and (zb.c_2, x4.c_2) sets mode 1, which maps an index to an item key. Mode 0
 * builds a mode 1 instance itself as the key function for its rows.
 */
package app.content3

/**
 * LazyList内容
 * mode 0：构建分页列表；mode 1：按索引生成列表项的 key
 */
class LazyListContent : zb.c_2 {
    val mode: Int
    val state: x4.c_2
    val content: zb.c_2

    constructor(state: x4.c_2, content: zb.c_2) {
        mode = 0
        this.state = state
        this.content = content
    }

    constructor(content: zb.c_2, state: x4.c_2) {
        mode = 1
        this.content = content
        this.state = state
    }

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val lazyListScope = o as j0.g
                val items = state
                // An empty source adds the emptyListItem entry, yet the j0.g.r call below still
                // runs with count 0 and the footer is still added.
                if (items.c() == 0) {
                    j0.g.p(lazyListScope, null, MeScreensKt.emptyListItem, 3)
                }
                val count = items.c()
                val keyFactory = k0.u_2(14)
                val keyOf = LazyListContent(keyFactory, items)
                val itemContent = ItemBuilder(items, content, 0)
                j0.g.r(lazyListScope, count, keyOf, a1.d_2(itemContent, true, -1426453380), 4)
                j0.g.p(lazyListScope, null, MeScreensKt.listFooterItem, 3)
                return Unit
            }
            else -> {
                val index = o as Int
                val item = (state.c.getValue() as w4.B_2).get(index)
                // 尚未加载的项使用占位 key
                return if (item == null) x4.i_2(index) else content.invoke(item)
            }
        }
    }
}
