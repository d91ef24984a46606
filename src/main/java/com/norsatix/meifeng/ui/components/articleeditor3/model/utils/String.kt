package com.norsatix.meifeng.ui.components.articleeditor3.model.utils

import java.text.BreakIterator

/**
 * Length in chars of the first character (the last when [isRTL]) of [str], a whole grapheme
 * cluster, so a surrogate pair or an emoji with modifiers counts as one step; 0 for "".
 */
fun getCharacterDistance(str: String, isRTL: Boolean = false): Int {
    if (str.isEmpty()) return 0
    val it = BreakIterator.getCharacterInstance()
    it.setText(str)
    // For "ab😀" (4 chars, the emoji a surrogate pair), RTL gives 4 - preceding(4) = 4 - 2 = 2, and
    // LTR gives next() = 1.
    return if (isRTL) str.length - it.preceding(str.length) else it.next()
}

/**
 * Length in chars of the next word (the previous one when [isRTL]): leading spaces and
 * punctuation are taken with it, and it ends before the first such character after the word.
 */
fun getWordDistance(text: String, isRTL: Boolean = false): Int {
    var rest = text
    var dist = 0
    var started = false
    // Empty text gives 0.
    while (rest.isNotEmpty()) {
        val charDist = getCharacterDistance(rest, isRTL)
        val (char, remaining) = splitByCharacterDistance(rest, charDist, isRTL)
        // The apostrophe counts as part of a word, so "don't" is taken as one word.
        if (char.codePoints().allMatch { Character.isLetterOrDigit(it) || it == '\''.code }) {
            started = true
        } else if (started) {
            break
        }
        dist += charDist
        rest = remaining
    }
    return dist
}

/**
 * Splits [str] into the first [dist] chars and the rest; when [isRTL], into the last [dist] chars
 * and the rest before them.
 */
fun splitByCharacterDistance(str: String, dist: Int, isRTL: Boolean = false): Pair<String, String> {
    if (isRTL) {
        // dist must not exceed str.length, or substring throws.
        val at = str.length - dist
        return Pair(str.substring(at), str.substring(0, at))
    }
    return Pair(str.substring(0, dist), str.substring(dist))
}
