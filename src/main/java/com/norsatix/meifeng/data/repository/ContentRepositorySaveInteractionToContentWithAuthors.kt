/*
 * Writes one content item, its authors' user and link rows, and one interaction row.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction

suspend fun ContentRepository.saveInteractionToContentWithAuthors(
    content: ContentWithAuthors,
    interaction: Interaction
) {
    contentsDao.insert(content.content)
    usersDao.insertAll(content.authors.map { it.user })
    // Old author links for this content are deleted first, so the saved authors replace the
    // previous set rather than add to it.
    contributorDao.deleteContentAuthor(content.content.id)
    contributorDao.insertAll(content.authors.map { it.contributor })
    interactionDao.insert(interaction)
}
