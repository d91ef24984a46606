/*
 * Keeps a list of comment weights sorted from highest score to lowest, with later creation times
 * first when scores are equal.
 */
package com.norsatix.meifeng.ui.comment

import kotlin.Pair

fun MutableList<Pair<Long, CommentWeight>>.addSorted(element: Pair<Long, CommentWeight>) {
    val i = this.binarySearch {
        val scoreDiff = element.second.score - it.second.score
        if (scoreDiff == 0) {
            element.second.creationTime.compareTo(it.second.creationTime)
        } else {
            scoreDiff
        }
    }
    // A missing key gives -(insertion point)-1. For scores [9,5,2], inserting 7 gives -2, so it
    // goes at index 1.
    this.add(if (i < 0) -i - 1 else i, element)
}
