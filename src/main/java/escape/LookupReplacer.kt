/*
 * Replaces the longest listed key starting at a position with its paired value; construction
 * indexes first characters and key length bounds to limit the search.
 */
package escape

internal class LookupReplacer(lookupMap: List<Pair<String, String>>) : Replacer() {
    val lookupMap: MutableMap<String, String>
    val firstChars: MutableSet<UShort>
    val minKeyLength: Int
    val maxKeyLength: Int

    init {
        var min = Int.MAX_VALUE
        var max = 0
        this.lookupMap = LinkedHashMap<String, String>()
        firstChars = LinkedHashSet<UShort>()
        val entries = lookupMap.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()
            // A repeated key keeps the later value.
            this.lookupMap[entry.first] = entry.second
            // Keys must be non-empty, or get(0) throws.
            firstChars.add(entry.first.get(0).code.toUShort())
            val length = entry.first.length
            if (length < min) {
                min = length
            }
            if (length > max) {
                max = length
            }
        }
        this.minKeyLength = min
        this.maxKeyLength = max
    }

    override fun match(start: Int, input: String, builder: StringBuilder): Int {
        // A first character matching no key rejects the position without building substrings;
        // start must lie inside input.
        if (firstChars.contains(input[start].code.toUShort())) {
            // Try the longest key that fits first, then shorter ones
            var matchFound = start + maxKeyLength <= input.length
            // Example: max key length 4, input length 6, start 4 gives 4+4>6, so trying starts at
            // length 2.
            var currentLength = if (matchFound) maxKeyLength else input.length - start
            do {
                // Below the shortest key nothing can match, so the method returns zero.
                if (currentLength < minKeyLength) break
                val currentMatch = input.subSequence(start, start + currentLength)
                val value = lookupMap.get(currentMatch.toString())
                if (value != null) {
                    builder.append(value)
                    return currentMatch.length
                } else {
                    --currentLength
                }
            } while (true)
        }
        return 0
    }
}
