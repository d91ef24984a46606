package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Tears off `path` from (node, path)
 */
private val PairSecondPath = { pair: Pair<Node, Path> -> pair.second }
