/*
 * Scrolls source to page inside a coroutine that can be resumed. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. invokeSuspend starts scrollToPage and hands back
 * the suspension marker whenever that call suspends.
 */
package app.content3

import app.results.ResultChecks
import app.startup.CoroutineSingletons
import app.ui6.AnimatedValue
import app.ui6.ContinuationHolder
import app.ui6.Function2
import app.ui6.ScrollActions
import app.ui6.SuspendLambda
import app.ui6.Unit

// 捲動到指定頁的協程
class LoadCoroutine(
    val source: AnimatedValue,
    val page: Int,
    completion: ContinuationHolder?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the scroll starts, 1 once it has started; no other value is ever assigned.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: ContinuationHolder): ContinuationHolder {
        return LoadCoroutine(source, page, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The scope argument is passed to create and then unused; the second argument must be a
        // ContinuationHolder or the cast throws ClassCastException.
        return (create(scope, completion as ContinuationHolder) as LoadCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val current = label
        // Label 1 means the scroll already ran and this call is its resumption, so only the result
        // is checked; any other nonzero label throws.
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Set before calling scrollToPage so that a later resume lands in the label 1 branch
            // instead of starting the scroll again.
            label = 1
            if (ScrollActions.scrollToPage(source, page, this) === suspended) {
                return suspended
            }
        }
        return Unit.INSTANCE
    }
}
