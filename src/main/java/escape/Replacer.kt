package escape

internal  abstract class Replacer {
    /**
     * Matches the start of the input string at the given position and appends
     * a substitute to the builder, if a match was found. Returns the number of
     * characters read. Returns a zero if no match was found.
     */
    abstract fun match(start: Int, input: String, builder: StringBuilder):Int

    /**
     * Returns `input` where all matches are replaced with their substitutes.
     */
    fun replace(input: String): String {
        // Capacity is twice the input length; the buffer still grows if substitutes make the
        // output longer.
        val builder = StringBuilder(2 * input.length)
        var cursor = 0
        val length = input.length
        while (cursor < length) {
            // match must return 0 whenever it appended nothing, since the unmatched character is
            // then copied here as well.
            val read = match(cursor, input, builder)
            if (read == 0) {
                val currentChar = input[cursor]
                builder.append(currentChar)
                cursor++
                if (Character.isHighSurrogate(currentChar) && cursor < length) {
                    val next = input[cursor]
                    if (Character.isLowSurrogate(next)) {
                        builder.append(next)
                        cursor++
                    }
                }
            } else {
                for (i in 0 until read) {
                    cursor++
                }
            }
        }
        return builder.toString()
    }
}
