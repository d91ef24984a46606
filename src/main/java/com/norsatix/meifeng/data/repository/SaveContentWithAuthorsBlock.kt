/*
 * Writes a content and its authors' users, then replaces the content's contributor rows by
 * deleting the old ones before inserting the new.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors

suspend fun ContentRepository.saveContentWithAuthorsBlock(contentToUser: ContentWithAuthors) {
    contentsDao.insert(contentToUser.content)
    contentToUser.authors.let { authors ->
        usersDao.insertAll(authors.map { it.user })
        contributorDao.deleteContentAuthor(contentToUser.content.id)
        contributorDao.insertAll(authors.map { it.contributor })
    }
}
