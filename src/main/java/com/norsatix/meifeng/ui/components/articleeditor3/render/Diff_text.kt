package com.norsatix.meifeng.ui.components.articleeditor3.render

import kotlin.math.min

/**
 * Get the start of difference between two strings.
 */
fun getDiffStart(prev: String, next: String): Int? {
  for (i in 0 until min(prev.length, next.length)) {
    if (prev[i] != next[i]) return i
  }
  // One string is a prefix of the other, so the difference starts at the shorter length. For
  // example, "ab" against "abc" gives 2.
  if (prev.length != next.length) return min(prev.length, next.length)
  // The strings are equal.
  return null
}
