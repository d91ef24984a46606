/*
 * Builds exception messages from a kind code through the (message, kind) constructor; the other
 * constructors pass their arguments straight to Exception.
 */
package app.util6

open class RequestException : Exception {
    /**
     * For example, ("text/", 6) gives "Bad Content-Type format: text/", while kind 1 gives
     * "Missing resource with path: text/".
     */
    constructor(message: String, kind: Int) : super(messageFor(message, kind))

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    companion object {
        // kind 为 5、7 时原样使用消息，6 为 Content-Type 格式错误，其余为缺失资源路径
        private fun messageFor(message: String, kind: Int): String {
            return when (kind) {
                5 -> message
                6 -> "Bad Content-Type format: $message"
                7 -> message
                else -> "Missing resource with path: $message"
            }
        }
    }
}
