/*
 * Returns true when the two strings differ, false when they are equal.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

internal object SetNodesPropMatch : (String, String) -> Boolean {
    override fun invoke(prop: String, nodeProp: String): Boolean {
        return prop != nodeProp
    }
}
