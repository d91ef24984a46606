/*
 * Finds the first index at which two strings differ, or returns null when they are identical.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.render

import kotlin.math.min

fun getDiffStart(prev: String, next: String): Int? {
    val end = min(prev.length, next.length)
    repeat(end) { i ->
        if (prev[i] != next[i]) return i
    }
    // When one string is a prefix of the other, the difference starts at the shorter length; for
    // example, "abc" against "abcd" gives 3.
    return if (prev.length != next.length) {
        end
    } else null
}
