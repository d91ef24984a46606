/*
 * Represents a header value made of a disposition token and a parameter list, where two instances
 * are equal when both the token and the list are equal.
 */
package app.content2

import app.header.HeaderValueWithParameters

class ContentDisposition(
    disposition: String,
    parameters: List<HeaderValueParam>
) : HeaderValueWithParameters(disposition, parameters) {

    override fun equals(other: Any?): Boolean =
        other is ContentDisposition && content == other.content && parameters == other.parameters

    /**
     * The hash combines the same two values that equals compares, as content hash times 31 plus
     * parameters hash, so equal instances always produce equal hashes.
     */
    override fun hashCode(): Int = content.hashCode() * 31 + parameters.hashCode()

    companion object {
        @JvmField
        val DEFAULT: Int = 0

        init {
            // The standard dispositions are constructed here but not kept.
            val noParameters = emptyList<HeaderValueParam>()
            ContentDisposition("file", noParameters)
            ContentDisposition("mixed", noParameters)
            ContentDisposition("attachment", noParameters)
            ContentDisposition("inline", noParameters)
        }
    }
}
