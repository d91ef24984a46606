/*
 * Fetches the children of nodeId and hands them to callback, or an empty list when the fetch
 * throws.
 */
package app.publish

import app.article.InteractionApi

class RunWithCallback(
    private val callback: (Any?) -> Unit,
    private val nodeId: String,
    private val onError: (Boolean) -> Unit,
) {
    suspend fun execute() {
        try {
            try {
                val children = InteractionApi.fetchChildren(nodeId)
                callback(children)
            } catch (e: Exception) {
                callback(emptyList<Any>()) // empty list on error
            }
        } finally {
            // Runs after success or failure, including when callback itself throws.
            onError(false)
        }
    }
}
