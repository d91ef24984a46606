/*
 * Records, in two shared int refs, the span from the first regex match seen to the end of the
 * latest one, and returns an empty string.
 */
package app.async

import kotlin.jvm.internal.Ref

class IndexedCounterAction(
    @JvmField val first: Ref.IntRef,
    @JvmField val second: Ref.IntRef,
    @JvmField val kind: Int
) : Function1<Any?, String> {

    // Keeps the first match's start and the latest match's end.
    override operator fun invoke(any: Any?): String {
        val match = any as MatchResult
        when (kind) {
            0 -> {
                // -1 marks that no match has been seen yet; the end is exclusive, so matches 2..4
                // then 7..9 give 2 and 10.
                if (first.element == -1) {
                    first.element = match.range.first
                }
                second.element = match.range.last + 1
            }

            else -> {
                if (first.element == -1) {
                    first.element = match.range.first
                }
                second.element = match.range.last + 1
            }
        }
        return ""
    }
}
