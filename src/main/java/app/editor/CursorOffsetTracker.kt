/*
 * Remembers one computed offset. computeOffset derives a key from the offset and its flags,
 * returns the stored value when the key repeats, and otherwise asks the layout source. The source
 * must be a k for computeOffset and a CacheEntryFactory2 for accumulate, and accumulate adds into
 * the same offset field that the cache returns.
 */
package app.editor

import V1.g
import V1.k

class CursorOffsetTracker {

    var lastKey = -1

    var offset = 0f

    val source: Any



    constructor(lastKey: Int, source: CacheEntryFactory2) {
        this.lastKey = lastKey
        this.source = source
    }



    constructor(source: k) {
        this.source = source
        this.lastKey = -1
    }

    fun computeOffset(offset: Int, includeHorizontal: Boolean, cacheable: Boolean, vertical: Boolean): Float {
        val layout = this.source as k
        var state = 0
        if (includeHorizontal) {
            val lineIndex = g.d(layout.f, offset, includeHorizontal)
            val lineStart = layout.f.getLineStart(lineIndex)
            val nextLineStart = layout.f(lineIndex)
            if (offset == lineStart || offset == nextLineStart) {
                state = 1
            }
        }
        // the cache key packs the offset together with the direction and line-boundary flags
        val key = offset * 4 + if (vertical) (if (state != 0) 0 else 1) else (if (state != 0) 2 else 3)
        // For example, a vertical query at offset 5 on a line boundary gives key 20, and off the
        // boundary 21. Horizontal gives 22 or 23. The initial -1 never matches a non-negative
        // offset.
        if (this.lastKey == key) {
            return this.offset
        }
        val result = if (vertical) {
            layout.h(offset, includeHorizontal)
        } else {
            layout.i(offset, includeHorizontal)
        }
        if (cacheable) {
            this.lastKey = key
            this.offset = result
        }
        return result
    }

    suspend fun accumulate(step: Float) {
        val s = this.source as CacheEntryFactory2
        offset += s.invoke(step)
    }
}
