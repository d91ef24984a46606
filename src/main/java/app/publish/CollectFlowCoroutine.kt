/*
 * Collects the service flow for itemId into a case-1 UiStateCollector.
 */
package app.publish

import app.sync.getService

suspend fun StageSevenContinuation.collectFlow() {
    getService().flowByKey(itemId).collect(UiStateCollector(this, 1))
}
