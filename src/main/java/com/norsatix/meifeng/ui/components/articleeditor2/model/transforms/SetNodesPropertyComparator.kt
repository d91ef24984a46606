/*
 * Returns true when the two property strings differ by value, not identity.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

private object SetNodesPropertyComparator : (String, String) -> Boolean{
    override fun invoke(prop: String, nodeProp: String) = prop != nodeProp
}
