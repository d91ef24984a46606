/*
 * Writes a content and its authors' simple user records, then replaces the content's contributor
 * rows, deleting the old ones before inserting the new.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthorsSimple

suspend fun ContentRepository.saveContentWithAuthorsSimpleBlock(contentToUser: ContentWithAuthorsSimple) {
    contentsDao.insert(contentToUser.content)
    contentToUser.authors.let { authors ->
        usersDao.insertAllUserSimple(authors.map { it.user })
        contributorDao.deleteContentAuthor(contentToUser.content.id)
        contributorDao.insertAll(authors.map { it.contributor })
    }
}
