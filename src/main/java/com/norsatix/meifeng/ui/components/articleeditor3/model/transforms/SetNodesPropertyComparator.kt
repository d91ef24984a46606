/*
 * Reports whether two property strings differ.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

/**
 * Set nodes predicates.
 */

internal object SetNodesPropertyComparator: (String, String) -> Boolean {
    /**
     * Uses structural equality, so equal contents give false.
     */
    override fun invoke(prop: String, nodeProp: String): Boolean {
        return prop != nodeProp
    }
}
