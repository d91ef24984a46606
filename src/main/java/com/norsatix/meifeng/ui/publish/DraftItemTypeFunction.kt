/*
 * Reports a null content type for every index, so all draft rows share one type.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.data.entity.Draft

internal class DraftItemTypeFunction(
    private val items: List<Draft>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
