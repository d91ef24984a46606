/*
 * Holds the whole screen state that ActivityDetailViewModel publishes. contentByDate maps each
 * date to its content, sortedDates sets page order, and anchorDate holds the date string found for
 * highlightContentId.
 */
package app.ui5

import app.cache.relation.ContentWithAuthors
import entity.feed.DateCount
import kotlinx.datetime.LocalDate

data class ActivityDetailViewState(
	val comments: List<Any>?,
	val commentLike: Map<Any, Any>?,
	val like: Boolean?,
	val favorite: Boolean,
	val reward: Long?,
	val rewardCount: Byte?,
	val hashTag: Any?,
	val parentHashTag: Any?,
	val participants: List<Any>?,
	val contentByDate: Map<LocalDate, List<ContentWithAuthors>>,
	val sortedDates: List<LocalDate>,
	val datesWithContent: Set<LocalDate>,
	val dateMetas: List<DateCount>?,
	val highlightContentId: Long?,
	val anchorDate: String?,
	val isEnd: Boolean,
	val filteredParticipants: List<Any>?,
	val filteredIsEnd: Boolean,
)
