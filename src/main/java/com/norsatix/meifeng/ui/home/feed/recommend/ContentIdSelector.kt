/*
 * Selects the content's id from a ContentWithAuthors, typed as Any.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import com.norsatix.meifeng.data.base.ContentWithAuthors

internal val ContentIdSelector: (ContentWithAuthors) -> Any = {
    it.content.id
}
