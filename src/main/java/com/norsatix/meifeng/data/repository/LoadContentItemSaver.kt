/*
 * Stores one ContentWithAuthors through the repository's DAOs when invoked: the content first,
 * then all authors' users, then all authors' contributors, one after another.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors

class LoadContentItemSaver(private val repository: ContentRepository, 
                           private val item: ContentWithAuthors) {
    suspend operator fun invoke(){
        repository.contentsDao.insert(item.content)
        repository.usersDao.insertAll(item.authors.map { it.user })
        repository.contributorDao.insertAll(item.authors.map { it.contributor })
    }
}
