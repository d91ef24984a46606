/*
 * Selects the content's type value from a ContentWithAuthors, typed as Any.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import com.norsatix.meifeng.data.base.ContentWithAuthors

internal val ContentTypeSelector: (ContentWithAuthors) -> Any = {
    it.content.type
}
