/*
 * Uses each draft's id as its lazy-list item key and ignores the index.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.data.entity.Draft

internal object DraftIdKey : (Int, Draft) -> Any {
    override fun invoke(index: Int, draft: Draft): Any {
        return draft.id
    }
}
