/*
 * Marks the main view model as loading, asks the provider to refresh, then collects the returned
 * flow into an EventDispatcher bound to that view model. The coroutine has two suspension points.
 * Label 1 follows refresh and label 2 follows collect, and any other non-zero label throws.
 */
package app.notifications

import app.async.EventDispatcher
import app.compat.ArchiveCompat
import app.flow.DataFlow
import app.sync2.ProviderHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadingStateCollector(
    @JvmField val holder: MainViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadingStateCollector(holder, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as LoadingStateCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val holder = this.holder
        var value = result
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2 means collect has finished. Only its failure is checked before the body
                // ends.
                ArchiveCompat.throwOnFailure(value)
                return Unit
            }
            ArchiveCompat.throwOnFailure(value)
        } else {
            ArchiveCompat.throwOnFailure(value)
            // The loading state is set before the refresh starts.
            holder.loading.updateState(null, true)
            val provider = ProviderHolder.getProvider()

            label = 1
            value = provider.refresh(this)
            if (value === suspended) {
                return suspended
            }
        }

        // This is reached both when refresh returns at once and when it resumes with label 1.
        // Either way, value holds the refreshed flow.
        val flow = value as DataFlow
        label = 2
        // label 2 is set before collecting so that a resume after this suspension ends the body.
        if (flow.collect(EventDispatcher(4, holder), this) === suspended) {
            return suspended
        }

        return Unit
    }
}
