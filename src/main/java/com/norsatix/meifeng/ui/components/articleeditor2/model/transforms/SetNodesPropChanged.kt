/*
 * Returns true when the two strings differ, for example "a" and "b".
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

internal object SetNodesPropChanged : (String, String) -> Boolean {
    override fun invoke(prop: String, nodeProp: String): Boolean {
        return prop != nodeProp
    }
}
