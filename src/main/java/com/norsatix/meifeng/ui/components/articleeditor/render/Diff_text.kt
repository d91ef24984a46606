/*
 * Finds the first offset where two strings stop matching.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import kotlin.math.min

fun getDiffStart(prev: String, next: String): Int? {
    val length = min(prev.length, next.length)

    for (i in 0..<length) {
        if (prev[i] != next[i]) {
            return i
        }
    }

    // When one string is a prefix of the other, for example "abc" and "abcd", the result is 3.
    // Equal strings return null.
    if (prev.length != next.length) {
        return length
    }

    return null
}
