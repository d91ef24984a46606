/*
 * Keeps comments, their authors and comment likes in step between local DAOs and the remote calls
 * of MeifengService2. Each read returns a Flow of Resource built from four parts: a local query, a
 * network call, a rule for when to fetch, and a step that stores fetched rows. Writes go to the
 * network first and touch the database only when the response is an ApiSuccessResponse. Every
 * stored comment passes through saveCommentWithUser, so its author row is written along with it.
 */
package com.norsatix.meifeng.data.repository

import androidx.annotation.RestrictTo
import com.norsatix.meifeng.data.api.MeifengService
import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.dao.CommentLikeDao
import com.norsatix.meifeng.data.dao.CommentsDao
import com.norsatix.meifeng.data.dao.TransactionRunner
import com.norsatix.meifeng.data.dao.UsersDao
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.NetworkBoundResource
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The dispatcher defaults to Dispatchers.IO and is used by the suspend loaders that switch context
 * with withContext.
 */
class CommentRepository(
	internal val commentsDao: CommentsDao,
	internal val usersDao: UsersDao,
	internal val commentLikeDao: CommentLikeDao,
	private val transactionRunner: TransactionRunner,
	internal val meifengService: MeifengService,
	internal val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
	suspend fun getCommentsCount() = commentsDao.getCommentsCount()

	/**
	 * Counts only the comments of one content id, unlike the overload above.
	 */
	suspend fun getCommentsCount(contentId: Long) = commentsDao.getCommentsCount(contentId)

	// Each comment and its author are stored in their own transaction
	@RestrictTo(RestrictTo.Scope.SUBCLASSES)
	@JvmSynthetic
	internal suspend fun saveCommentWithUser(items: List<CommentWithUser>) {
		// Within each transaction the user is inserted before the comment. Because the
		// transactions are separate, a failure on one item leaves the items before it saved.
		for (item in items)
			transactionRunner {
				usersDao.insertUserSimple(item.user)
				commentsDao.insert(item.comment)
			}
	}

	/**
	 * Goes straight to the network without reading or writing the database, and turns the raw
	 * response into a Resource.
	 */
	suspend fun loadCommentsFromNetwork(contentId: Long): Resource<List<CommentWithUser>> {
		val data = MeifengService2.getComments(contentId)
		return data.toResource()
	}

	/**
	 * withContext covers only building the NetworkBoundResource object and calling asFlow on it.
	 */
	suspend fun loadComments(contentId: Long): Flow<Resource<List<CommentWithUser>>> = withContext(dispatcher) {
		object : NetworkBoundResource<List<CommentWithUser>, List<CommentWithUser>>() {

			override suspend fun loadFromDb() = commentsDao.loadComments(contentId)

			/**
			 * A fetch happens only when the cache is null or empty. For example, content with 3
			 * stored comments is served from the database through this path and not refetched.
			 */
			override fun shouldFetch(data: List<CommentWithUser>?) = data == null || data.isEmpty()

			/**
			 * The single network response is wrapped in flowOf because createCall has to return a
			 * Flow.
			 */
			override suspend fun createCall() = flowOf(MeifengService2.getComments(contentId))

			override suspend fun saveCallResult(items: List<CommentWithUser>) = saveCommentWithUser(items)
		}.asFlow()
	}

	/**
	 * This is the uncached counterpart of loadAncestorComments.
	 */
	suspend fun loadAncestorCommentsFromNetwork(contentId: Long): Resource<List<CommentWithUser>> {
		val data = MeifengService2.getAncestorComments(contentId)
		return data.toResource()
	}

	suspend fun loadAncestorComments(contentId: Long): Flow<Resource<List<CommentWithUser>>> = withContext(dispatcher) {
		object : NetworkBoundResource<List<CommentWithUser>, List<CommentWithUser>>() {

			override suspend fun loadFromDb() = commentsDao.loadAncestorComments(contentId)

			override fun shouldFetch(data: List<CommentWithUser>?) = data == null || data.isEmpty()

			override suspend fun createCall() = flowOf(MeifengService2.getAncestorComments(contentId))

			override suspend fun saveCallResult(items: List<CommentWithUser>) = saveCommentWithUser(items)
		}.asFlow()
	}

	/**
	 * Both contentId and ancestorId narrow the local query and the network call, so a cached list
	 * for one ancestor does not count as cache for another.
	 */
	suspend fun loadAncestorSubcomments(contentId: Long, ancestorId: Long): Flow<Resource<List<CommentWithUser>>> = withContext(dispatcher) {
		object : NetworkBoundResource<List<CommentWithUser>, List<CommentWithUser>>() {

			override suspend fun loadFromDb() = commentsDao.loadAncestorSubcomments(contentId, ancestorId)

			override fun shouldFetch(data: List<CommentWithUser>?) = data == null || data.isEmpty()

			override suspend fun createCall() = flowOf(MeifengService2.getAncestorSubcomments(contentId, ancestorId))

			override suspend fun saveCallResult(items: List<CommentWithUser>) = saveCommentWithUser(items)
		}.asFlow()
	}

	/**
	 * Only a successful response stores the returned comment and its author. Any other response is
	 * passed on as a Resource with no change to the database.
	 */
	suspend fun commitComment(comment: Comment): Resource<CommentWithUser> {
		val response = MeifengService2.commitComment(comment)
		if (response is ApiSuccessResponse)
			saveCommentWithUser(listOf(response.body))
		return response.toResource()
	}

	/**
	 * The response body pairs the stored like with the comment it applies to. Both are saved, the
	 * like through commentLikeDao and the comment with its author through saveCommentWithUser.
	 */
	suspend fun postCommentLike(commentLike: CommentLike): Resource<Pair<CommentLike, CommentWithUser>> {
		val response = MeifengService2.postCommentLike(commentLike)
		if (response is ApiSuccessResponse) {
			commentLikeDao.insert(response.body.first)
			saveCommentWithUser(listOf(response.body.second))
		}
		return response.toResource()
	}

	/**
	 * Stores the likes fetched in getCommentLike in one insertAll call.
	 */
	@RestrictTo(RestrictTo.Scope.SUBCLASSES)
	@JvmSynthetic
	internal suspend fun saveCommentLike(items: List<CommentLike>) {
		commentLikeDao.insertAll(items)
	}

	/**
	 * Does the same as loadComments through the networkBoundResource helper, with the same
	 * fetch-on-null-or-empty rule.
	 */
	suspend fun loadComments2(contentId: Long): Flow<Resource<List<CommentWithUser>>> = networkBoundResource(
		query = { commentsDao.loadComments(contentId) },
		fetch = { MeifengService2.getComments(contentId) },
		saveFetchResult = { saveCommentWithUser(it) },
		shouldFetch = { it.isNullOrEmpty() }
	)

	suspend fun loadAncestorComments2(contentId: Long): Flow<Resource<List<CommentWithUser>>> = networkBoundResource(
		query = { commentsDao.loadAncestorComments(contentId) },
		fetch = { MeifengService2.getAncestorComments(contentId) },
		saveFetchResult = { saveCommentWithUser(it) },
		shouldFetch = { it.isNullOrEmpty() }
	)

	/**
	 * No shouldFetch is passed here, so whatever default networkBoundResource has decides when to
	 * refetch. Unlike the other loaders, this function is not suspend.
	 */
	fun getCommentLike(contentId: Long, userId: Long): Flow<Resource<List<CommentLike>>> = networkBoundResource(
		query = { commentLikeDao.getCommentLike(contentId, userId) },
		fetch = { MeifengService2.getCommentLikes(contentId, userId) },
		saveFetchResult = { saveCommentLike(it) }
	)
}
