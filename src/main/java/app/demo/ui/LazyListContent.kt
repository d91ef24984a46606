/*
 * Builds the content of a lazy list scope in one of two layouts. Only the constructors set mode,
 * and invoke reads it to choose the layout. Both layouts pass count and showAll on unchanged, to
 * ListItemContent in mode 0 and to RowItemContent otherwise.
 */
package app.demo.ui

import D1.J_2

/**
 * LazyColumn 的列表内容。
 *
 * mode 0 时按 0..99 的整数列表生成条目；
 * 其他 mode 时生成 50 个条目，showAll 为 0 时先追加一个表头。
 *
 * @param mode    内容模式，由所用构造函数决定
 * @param showAll 传给条目内容的整数参数
 * @param count   传给条目内容的列表
 */
class LazyListContent private constructor(
    private val mode: Int,
    private val showAll: Int,
    private val count: List<*>,
) : (j0.g) -> Unit {

    constructor(showAll: Int, count: List<*>) : this(1, showAll, count)

    /**
     * Only the swapped parameter order sets this constructor apart, and calling it selects mode 0
     * instead of 1.
     */
    constructor(count: List<*>, showAll: Int) : this(0, showAll, count)

    override fun invoke(lazyListScope: j0.g) {
        when (mode) {
            0 -> {
                val initialBands = buildList {
                    // The range uses until, so it stops before 100 and yields the integers 0 to
                    // 99, giving size 100.
                    for (i in 0 until 100) add(i)
                }
                val template = J_2(5, initialBands)
                val colors = ListItemContent(initialBands, count, showAll)
                lazyListScope.q(initialBands.size, null, template, a1.d_2(colors, true, 802480018))
            }
            else -> {
                // showAll 为 0 时在列表开头加表头
                if (showAll == 0) {
                    j0.g.p(lazyListScope, null, PublishRecord.headerContent, 3)
                }
                val contentTransform = RowItemContent(count, showAll)
                j0.g.r(lazyListScope, 50, null, a1.d_2(contentTransform, true, 1636934558), 6)
            }
        }
    }
}
