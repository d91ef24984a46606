/*
 * Drives an activity detail screen by loading a post's date metadata and its timeline grouped by
 * date into one MutableStateFlow of ActivityDetailViewState, exposed read-only as viewState. On
 * creation it launches three independent coroutines: one takes a pending content id from
 * MainViewModel, one loads the data, and one is empty. After the load, a given content id becomes
 * the highlight and its date is resolved into anchorDate. Every update copies the previous state,
 * and timeline pages are merged per date instead of replacing earlier ones.
 */
package app.ui5

import androidx.lifecycle.viewModelScope
import app.cache.relation.ContentWithAuthors
import app.contentdetail.ContentDetailViewModel
import app.model.ObjectStringPairSecond
import app.result.handleResult
import app.sync2.ActionBridge
import app.sync2.InteractionQueryCallable
import app.sync2.ResultMapper
import app.config.MainViewModel
import entity.feed.DateCount
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import java.util.LinkedHashMap

/**
 * initialContentId is not passed to the parent and is used only after the first load, to set the
 * highlight.
 */
class ActivityDetailViewModel(
	originPostId: Long,
	type: Int?,
	initialContentId: Long?
) : ContentDetailViewModel(originPostId, type, null) {

	/**
	 * Starts with empty date collections and null or false elsewhere, so observers can render
	 * before any load ends.
	 */
	val state = MutableStateFlow(
		ActivityDetailViewState(
			commentLike = null,
			comments = null,
			datesWithContent = emptySet(),
			like = null,
			favorite = false,
			reward = null,
			rewardCount = null,
			hashTag = null,
			parentHashTag = null,
			participants = null,
			contentByDate = emptyMap(),
			sortedDates = emptyList(),
			dateMetas = null,
			highlightContentId = null,
			anchorDate = null,
			isEnd = false,
			filteredParticipants = null,
			filteredIsEnd = false
		)
	)
	val viewState = state.asStateFlow()

	private var sendJob: Job? = null
	private var refreshJob: Job? = null
	/**
	 * Holds the last id passed to scrollToContent or scrollToDate; repeating that id starts no new
	 * load.
	 */
	private var selectedContentId: Long? = null

	var pendingId: Long? = null
	var isLoading = false
	var firstDateId: Long? = null
	var lastDateId: Long? = null
	var highlightId: Long? = null
	var rewardId: Long? = null
	var isRefreshing = false

	private val expandedIds = mutableSetOf<Long>()

	init {
		viewModelScope.launch { observeViewModel() }
		viewModelScope.launch { scheduleAutoPlay() }
		viewModelScope.launch { fetchActivityDetail(initialContentId, originPostId) }
	}

	private suspend fun observeViewModel() {
	}

	private suspend fun scheduleAutoPlay() {
		MainViewModel.providePendingContentId()?.let { navContentId ->
			pendingId = navContentId
			// Cleared right after reading, so this id is taken at most once through this path.
			MainViewModel.clearPendingContentId()
		}
	}

	private suspend fun fetchActivityDetail(contentId: Long?, postId: Long) {
		loadActivityDetail(postId)
		if (contentId != null) {
			// Runs after the load, so the anchor lookup finds the loaded content.
			setHighlightedContentId(contentId)
		}
	}

	private suspend fun loadActivityDetail(postId: Long) {
		ActionBridge.execute("ActivityDetail", InteractionQueryCallable(postId, 5))
		// A result of another type or a null first value leaves the date fields unchanged.
		val result = ResultMapper.getService().fetchPageSized(postId, 50)
		if (result is ObjectStringPairSecond<*>) {
			val data = result.first
			if (data != null) {
				// Dates are parsed with LocalDate.parse and sorted ascending, so sortedDates gives
				// page order and datesWithContent gives membership tests.
				val metas = data as List<DateCount>
				val dates = metas
					.map { LocalDate.parse(it.date) }
					.sortedWith(naturalOrder())
				state.update {
					it.copy(
						sortedDates = dates,
						datesWithContent = dates.toSet(),
						dateMetas = metas
					)
				}
			}
		}
		// Merged rather than replaced, so entries from earlier loads stay.
		val feed = ResultMapper.getService().queryTimeline(postId, 30)
		handleResult(this, feed) { grouped ->
			state.update {
				it.copy(contentByDate = mergeDateMetas(it.contentByDate, grouped))
			}
		}
	}

	private suspend fun loadContentDates(postId: Long) {
		val feed = ResultMapper.getService().queryTimeline(postId, 20)
		handleResult(this, feed) { grouped ->
			state.update {
				it.copy(contentByDate = mergeDateMetas(it.contentByDate, grouped))
			}
		}
	}

	fun scrollToContent(contentId: Long) {
		if (selectedContentId == null || selectedContentId != contentId) {
			selectedContentId = contentId
			viewModelScope.launch { loadContentDates(contentId) }
		}
	}

	fun scrollToDate(date: Long) {
		if (selectedContentId == null || selectedContentId != date) {
			selectedContentId = date
			viewModelScope.launch { loadActivityDetail(date) }
		}
	}

	/**
	 * If no loaded date holds the id, anchorDate keeps its previous value.
	 */
	fun setHighlightedContentId(contentId: Long) {
		state.update { it.copy(highlightContentId = contentId) }
		viewModelScope.launch { scrollAfterHighlight(contentId) }
	}

	private fun scrollAfterHighlight(contentId: Long) {
		// Takes the first date in map order whose list holds the id; its string form is what
		// ScrollToAnchorDate parses back.
		val date = state.value.contentByDate.entries
			.firstOrNull { (_, items) -> items.any { it.content.id == contentId } }
			?.key ?: return
		state.update { it.copy(anchorDate = date.toString()) }
	}

	// Adds per date only the entries whose id is not present yet and keeps each list sorted
	private fun mergeDateMetas(
		existingMetas: Map<LocalDate, List<ContentWithAuthors>>,
		newMetas: LinkedHashMap<LocalDate, List<ContentWithAuthors>>

	): LinkedHashMap<LocalDate, List<ContentWithAuthors>> {
		// Example: a date holds ids [1, 3] and new data brings [3, 4], so seen = {1, 3}, fresh =
		// [4], and [1, 3, 4] is stored; dates found only in existing stay untouched.
		val fixed = existingMetas.toMutableMap()

		for ((date, files) in newMetas) {
			val bucket = fixed[date] ?: emptyList()
			// Null ids are left out of seen, so new entries with a null id are always added.
			val seen = bucket.mapNotNull { it.content.id }.toSet()
			val fresh = files.filter { it.content.id !in seen }
			fixed[date] = (bucket + fresh).sortedWith(compareBy { it.content.id })
		}

		return fixed as LinkedHashMap<LocalDate, List<ContentWithAuthors>>
	}
}
