/*
 * Wraps an HTTP method name in a class whose equality, hash code and text all come from that
 * string, with shared instances for common methods.
 */
package app.content2

public class HttpMethod(public val value: String) {
    /**
     * Two instances are equal when their strings match, so HttpMethod("GET") equals GET.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is HttpMethod && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    public companion object {
        public val GET: HttpMethod = HttpMethod("GET")

        public val POST: HttpMethod = HttpMethod("POST")

        public val PUT: HttpMethod = HttpMethod("PUT")

        public val PATCH: HttpMethod = HttpMethod("PATCH")

        public val DELETE: HttpMethod = HttpMethod("DELETE")

        public val HEAD: HttpMethod = HttpMethod("HEAD")

        public val OPTIONS: HttpMethod = HttpMethod("OPTIONS")

        public val TRACE: HttpMethod = HttpMethod("TRACE")

        public val QUERY: HttpMethod = HttpMethod("QUERY")

        /**
         * Holds seven of the nine constants, leaving out TRACE and QUERY.
         */
        public val STANDARD_METHODS: List<HttpMethod> = listOf(GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS)
    }
}
