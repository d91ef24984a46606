package app.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDate
import kotlin.time.Duration.Companion.milliseconds

/**
 * One-shot scroll to the highlighted content; doneFlag blocks later runs.
 */
class ScrollToAnchorDate(
	private val highlightId: Long?,
	private val dateCount: Int,
	private val scroller: PagerState,
	private val itemViews: ArrayList<LazyListState>,
	private val doneFlag: MutableState<Boolean>,
	private val stateFlow: State<ActivityDetailViewState>
) {
	suspend fun run() {
		if (doneFlag.value) return

		val anchor = stateFlow.value.anchorDate ?: return
		val targetId = highlightId ?: return

		val anchorBirthday = LocalDate.parse(anchor)
		// No scrolling when the anchor date is not among the loaded dates.
		if (anchorBirthday !in stateFlow.value.sortedDates) return // если дата не найдена

		// Теперь ищем ИНДЕКС anchorDate внутри страничного списка
		val idx = stateFlow.value.sortedDates.indexOf(anchorBirthday)

		// Индекс страницы со сдвигом на 1
		val pageIndex = (if (idx >= 0) idx + 1 else 0).coerceIn(0, dateCount - 1)

		// Прокручиваем страничный скроллер
		scroller.animateScrollToPage(pageIndex)

		// Короткая пауза
		delay(100.milliseconds)

		// Теперь ищем index контента по id в contentByDate[anchorDate]
		val list = stateFlow.value.contentByDate[anchorBirthday]
		// A missing list or id scrolls to the first item.
		val listIndex = list?.indexOfFirst { it.content.id == targetId } ?: 0

		// Получаем состояние списка для страницы и скроллим к нужному контенту
		itemViews.getOrNull(pageIndex)?.scrollToItem(listIndex.takeIf { it >= 0 } ?: 0)

		// Set only after both scrolls, so an early return lets a later run try again.
		doneFlag.value = true

	}
}
