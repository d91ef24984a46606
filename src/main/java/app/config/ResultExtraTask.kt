package app.config

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the failure tip of a payment, with extra as its detail. The last argument is the
 * decompiled lambda's continuation; it is not used.
 */
class ResultExtraTask(private val extra: String?, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * A null extra is passed on to payFailureToast unchanged; scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = payFailureToast(extra)
}
