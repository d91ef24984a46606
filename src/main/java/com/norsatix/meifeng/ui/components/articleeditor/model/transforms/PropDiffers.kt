/*
 * Returns true when the two property strings are unequal under structural equality.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

internal object PropDiffers : (String, String) -> Boolean {
    override fun invoke(prop: String, nodeProp: String): Boolean {
        return prop != nodeProp
    }
}
