package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A cache to store whether a node list is valid or not.
 */
val IS_NODE_LIST_CACHE: MutableMap<List<Any>, Boolean> = mutableMapOf()
