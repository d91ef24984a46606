/*
 * A three-argument suspend function with two modes, chosen by the constructor. Mode 0 passes its
 * arguments and label to the feed repository's fetch. Mode 1 resolves a path from the second
 * argument and hands it to listeners. Only the list-and-extra constructor fills list and extra, so
 * the !! in invokeSecond relies on kind 1 being set only there.
 */
package app.publish

import app.entity.Content
import app.sync2.FeedServiceHolder

class ZipMergeCoroutine private constructor(
    private val kind: Int,
    private val label: Long?,
    private val list: ArrayList<suspend (Any?) -> String?>?,
    private val extra: ArrayList<(Any?, String) -> Unit>?
) : suspend (Any?, Any?, Any?) -> Any? {

    constructor(label: Long?) : this(0, label, null, null)

    constructor(list: ArrayList<suspend (Any?) -> String?>, extra: ArrayList<(Any?, String) -> Unit>) : this(1, null, list, extra)

    /**
     * Mode 1 ignores p1 and p3 and returns Unit.
     */
    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // The casts throw ClassCastException if p1 is not Content or if p2 or p3 is not a
            // List.
            0 -> FeedServiceHolder.getFeedRepository().fetch(p1 as Content, p2 as List<*>, p3 as List<*>, label)
            else -> invokeSecond(p2)
        }
    }

    // the first non-null result of the resolvers is handed to every listener
    private suspend fun invokeSecond(request: Any?) {
        // If every resolver returns null, no listener is called.
        var variantPath: String? = null
        for (resolver in list!!) {
            val res = resolver(request)
            if (res != null) {
                variantPath = res
                // Resolvers after the first hit are not called, so the list order sets priority.
                break
            }
        }
        if (variantPath != null) {
            for (listener in extra!!) {
                listener(request, variantPath)
            }
        }
    }
}
