/*
 * Collects handwriting requests, starting stylus handwriting on source for each, or returns early
 * when none exist.
 */
package app.async

class StateCollectJob(val owner: PublishRecord, val source: HandwritingHost) {

    suspend fun run() {
        Q0.q_2.O(Z.D_2(2))
        val requests = owner.handwritingRequests() ?: return
        requests.collect(EventDispatcher(0, source))
    }
}
