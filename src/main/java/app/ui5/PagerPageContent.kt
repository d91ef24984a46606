/*
 * Supplies the page content for a pager: page 0 shows the author filter sheet over all items, and
 * every other page shows the section for the date mapped to that page. Both branches build the
 * same three handlers from the sort and filter states and pass them along with the selection
 * callback and the start and end ids.
 */
package app.ui5

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import app.activity.MessageValidator
import app.filter.FilterStateHandler
import app.cache.relation.ContentWithAuthors

class PagerPageContent(
    val items: List<ContentWithAuthors>,
    val onSelect: (DetailDto?) -> Unit,
    val tabs: ArrayList<k0.t_2>,
    val startId: Long?,
    val endId: Long?,
    val firstState: MutableState<ContentSortOption>,
    val secondState: MutableState<Set<AuthorFilter>?>,
    val thirdState: MutableState<ContentSortOption>,
    val fourthState: MutableState<Set<AuthorFilter>?>,
    val fifthState: MutableState<DetailLoader?>,
    val sixthState: MutableState<ContentSortOption>,
    val seventhState: MutableState<Set<AuthorFilter>?>,
    val isSelectedState: MutableState<Boolean>,
    val pagerStateHolder: MutableState<ActivityDetailViewState>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, page: Int, stateSaver: Composer, compositionContext: Int) {
                // Page 0 is the filter page; the two branches use separate replace group keys so
                // their slots never mix when the page number changes.
                if (page == 0) {
                    stateSaver.startReplaceGroup(-1726480378)
                    val isSelected = isSelectedState.value
                    // tabs is indexed by page directly, so it needs an entry for every page the
                    // pager can show.
                    val pageNum = tabs.get(page)
                    // Each handler is cached and rebuilt only when one of its states changes; the
                    // trailing integer differs from the one in the date branch, so the two
                    // branches build different handlers from the same states.
                    val bound = stateSaver.cache(stateSaver.changed(firstState) or stateSaver.changed(secondState)) {
                        MessageValidator(firstState, secondState, 4)
                    }
                    val bounded = stateSaver.cache(
                        stateSaver.changed(thirdState) or stateSaver.changed(fourthState) or stateSaver.changed(fifthState)
                    ) { SelectionStateHandler(thirdState, fourthState, fifthState, 2) }
                    val id = stateSaver.cache(stateSaver.changed(sixthState) or stateSaver.changed(seventhState)) {
                        FilterStateHandler(sixthState, seventhState, 6)
                    }
                    authorFilterSheet(
                        items, isSelected, onSelect, pageNum, startId, endId, bound, bounded,
                        id, stateSaver, 0
                    )
                    stateSaver.endReplaceGroup()
                } else {
                    stateSaver.startReplaceGroup(-1725351916)
                    // If no date maps to this page, date is null and so is cScope, and the header
                    // receives both as null.
                    val date =
                        dateForPage(
                            page,
                            pagerStateHolder.value.dateMetas
                        )
                    // Content is read from the current view state at composition time and looked
                    // up by the date.
                    val cScope = date?.let { pagerStateHolder.value.contentByDate.get(it) }
                    val pageNum = tabs.get(page)
                    val bound = stateSaver.cache(stateSaver.changed(firstState) or stateSaver.changed(secondState)) {
                        MessageValidator(firstState, secondState, 5)
                    }
                    val bounded = stateSaver.cache(
                        stateSaver.changed(thirdState) or stateSaver.changed(fourthState) or stateSaver.changed(fifthState)
                    ) { SelectionStateHandler(thirdState, fourthState, fifthState, 3) }
                    val id = stateSaver.cache(stateSaver.changed(sixthState) or stateSaver.changed(seventhState)) {
                        FilterStateHandler(sixthState, seventhState, 7)
                    }
                    dateSectionHeader(
                        date, cScope, onSelect, pageNum, startId, endId, bound, bounded,
                        id, stateSaver, 0
                    )
                    stateSaver.endReplaceGroup()
                }
    }
}
