/*
 * Tries each replacer in constructor order at one position and returns the first nonzero read
 * count.
 */
package escape

internal class CompositeReplacer(vararg replacers: Replacer) : Replacer() {
    val replacers: MutableList<Replacer>

    init {
        this.replacers = ArrayList()
        this.replacers.addAll(replacers)
    }

    override fun match(start: Int, input: String, builder: StringBuilder): Int {
        for (replacer in replacers) {
            val read = replacer.match(start, input, builder)
            // Earlier replacers take priority.
            if (read != 0) return read
        }
        return 0
    }
}
