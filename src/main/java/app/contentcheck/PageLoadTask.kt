/*
 * Fetches groups for the given page inputs, then hands the response and a RemoveReviewCoroutine to
 * the continuation.
 */
package app.contentcheck

import app.sync2.ResultMapper

class PageLoadTask(
    private val p: List<PageSizeInput>,
    private val req: SendVerifyCodeContinuation
) {
    suspend fun run() {
        val response = ResultMapper.getService().fetchGroups(p)
        req.showResultMessage(response, RemoveReviewCoroutine(p, req))
    }
}
