/*
 * Resumable body that first passes items[targetPage] to onPageChanged and then hands pagerState,
 * targetPage and itself to m0.E_2.g. The callback runs before label is set to 1, so a resume at
 * label 1 skips it and it runs once per run. A targetPage outside items throws from the list
 * lookup before either step runs.
 */
package app.content3

/**
 * 通知页面变化后滚动到指定页面
 */
class ScrollToPageCoroutine(
    val onPageChanged: zb.c_2,
    val items: List<*>,
    val targetPage: Int,
    val pagerState: m0.E_2,
    completion: ob.d_2?
) : qb.i_2(2, completion), zb.e_2 {

    var label = 0

    override fun create(value: Any?, completion: ob.d_2): ob.d_2 {
        return ScrollToPageCoroutine(onPageChanged, items, targetPage, pagerState, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as ob.d_2) as ScrollToPageCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = pb.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            F5.e_2.W(result)
        } else {
            F5.e_2.W(result)
            val item = items[targetPage]
            onPageChanged.invoke(item)
            label = 1
            if (m0.E_2.g(pagerState, targetPage, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
