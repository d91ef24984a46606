package app.sync

import app.async.StateCollector
import app.session.Session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/** Runs [RetryLambda] for the latest session value and collects what it emits. */
class CollectLambda(
    val owner: ServiceHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest cancels the previous fetch when a new session id arrives, so only the
        // latest id's result is emitted.
        val flow: Flow<Any?> = Session.currentId.transformLatest { value -> RetryLambda(owner).invoke(this, value) }
        flow.collect(StateCollector(6, owner))
    }
}
