/*
 * Runs a single file-processing call as a coroutine body. The file path from the given Content,
 * the tag and an ItemsCallback over items are handed to FileTasks.process. create copies the
 * captured values into a fresh instance, and invoke runs that body at once, returning Unit without
 * suspending.
 */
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

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Any?> {
        return RequestCoroutine(request, tag, items, completion as Continuation<Any?>)
    }

    override fun invoke(
        scope: CoroutineScope?,
        completion: Continuation<Any?>?,
    ): Any? {
        val result = this.create(scope, completion!!)
        return (result as RequestCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(
        result: Result<Any?>,
    ): Any? {
        // Throws NullPointerException when request or its filePath is null.
        val fn = request!!.filePath!!
        val tag_ = tag
        val items_ = items
        val cb_ = ItemsCallback(2, items_)
        FileTasks.process(fn, tag_, cb_)
        return Unit
    }
}
