/*
 * Function object whose invoke picks a branch by kind: 0 sends the action code's value to
 * onAction, 1 runs a task's suspend run, 2 adds a tree node, and any other kind removes a string
 * from a publish request.
 */
package app.async

import collection.ItemVector
import ime.ActionCode
import publish.PublishRequest
import tree.TreeNode
import work.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class BoundFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (a as MessageSettingRoute).onAction(
                (p1 as ActionCode).value
            )
            1 -> {
                val task: suspend () -> Any? = (a as Task)::run
                @Suppress("UNCHECKED_CAST")
                val result = task.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
                // A suspension hands the marker back so the caller waits; otherwise the task's
                // result is dropped and Unit is returned.
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            2 -> (a as ItemVector).add(p1 as TreeNode)
            else -> (a as PublishRequest).remove(p1 as String)
        }
        return Unit
    }
}
