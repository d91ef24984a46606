package app.article

import app.effects.ItemsCallback
import app.entity.Content
import app.storage.FileTasks
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class RequestCoroutine(
    val request: Content?,
    val tag: String,
    val items: ArrayList<Any?>?,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {

    /**
     * A fresh copy keeps the same request, tag and item list, so each start works on the captured
     * values.
     */
    override fun create(
        p1: Any?,
        completion: Continuation<*>,
    ): Continuation<Any?> {
        val x1 = request
        val tag_ = tag
        val items_ = items
        val ref = RequestCoroutine(x1, tag_, items_, completion as Continuation<Any?>)
        return ref
    }

    override fun invoke(
        p1: CoroutineScope?,
        p2: Continuation<Any?>?,
    ): Any? {
        val result = this.create(p1, p2!!)
        return (result as RequestCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(
        result: Result<Any?>,
    ): Any? {
        // A null request or file path throws here, before any file work starts.
        val fn = request!!.filePath!!
        val tag_ = tag
        val items_ = items
        // The callback is given the same item list as this coroutine holds.
        val cb_ = ItemsCallback(2, items_)
        FileTasks.process(fn, tag_, cb_)
        return Unit
    }
}
