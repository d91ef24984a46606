/*
 * Holds two zb.g bodies whose four generic arguments are cast according to variant, and the
 * secondary constructors fix the variant and map their parameters onto the four shared fields.
 * CONFIRM handles a date-dialog result: a confirmed date no later than latestDate goes to callback
 * and hides the dialog, while a later date is handed with message to Mb.E_2.A on scope. TAB_ITEM
 * renders one pager page. The tab at the page index decides whether the page lists all items, the
 * non-matching ones or the matching ones. The list content lambda is cached in the composer and
 * rebuilt when its inputs change.
 */
package app.ui3

import app.filters.ItemFilters
import app.itemlist.ItemListViewModel
import app.itemlist.ItemTab
import app.lists.ItemLists
import app.model.ListEntry

/**
 * Date confirmation and pager page bodies; [variant] selects which one runs.
 */
class PagerLambda(
    val variant: Int,
    val latestOrTabs: Any?,
    val scopeOrItems: Any?,
    val callback: zb.c_2?,
    val messageOrListState: Any?,
    val visibleOrViewModel: Any?,
) : zb.g {

    companion object {
        const val CONFIRM = 0
        const val TAB_ITEM = 1
    }

    constructor(
        latestDate: Yb.o_2,
        scope: Mb.B_2,
        onDateSelected: zb.c_2,
        message: String,
        visibleState: Q0.a0_2,
    ) : this(CONFIRM, latestDate, scope, onDateSelected, message, visibleState)

    constructor(
        tabs: rb.a_2,
        items: List<*>,
        listState: j0.x_2,
        onItem: zb.c_2,
        viewModel: ItemListViewModel,
    ) : this(TAB_ITEM, tabs, items, onItem, listState, viewModel)

    override fun e(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (variant) {
            CONFIRM -> {
                val latestDate = latestOrTabs as Yb.o_2
                val scope = scopeOrItems as Mb.B_2
                val message = messageOrListState as String
                val visibleState = visibleOrViewModel as Q0.a0_2
                // o1 to o4 are cast to the confirmed flag, year, month and day; a cancel only
                // hides the dialog.
                val confirmed = o1 as Boolean
                val year = o2 as Int
                val month = o3 as Int
                val day = o4 as Int
                if (confirmed) {
                    val date = Yb.o_2(year, month, day)
                    // Dates after the latest allowed date are rejected with a message.
                    if (date.a.compareTo(latestDate.a) > 0) {
                        // visibleState is left unchanged on this path, so the dialog remains
                        // visible after a rejected date.
                        Mb.E_2.A(scope, null, null, DateLimitMessageTask(message, null), 3)
                    } else {
                        callback!!.invoke(date)
                        visibleState.setValue(false)
                    }
                } else {
                    visibleState.setValue(false)
                }
                return kb.z_2.a
            }
            else -> {
                val tabs = latestOrTabs as rb.a_2
                var items: Iterable<*> = scopeOrItems as List<*>
                val listState = messageOrListState as j0.x_2
                val viewModel = visibleOrViewModel as ItemListViewModel
                val pagerScope = o1 as m0.w_2
                val page = o2 as Int
                val composer = o3 as Q0.k
                val changed = o4 as Int
                val entries = tabs as rb.b_2
                // Tab ordinal 0 keeps items as given, 1 keeps entries whose content id
                // ItemFilters.matches rejects, and 2 keeps the ones it accepts. Any other ordinal
                // throws B2.h_2, and every item must be a ListEntry.
                val ordinal = (entries.get(page) as ItemTab).ordinal
                if (ordinal != 0) {
                    val filtered: ArrayList<Any?>
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw B2.h_2()
                        }
                        filtered = ArrayList()
                        for (item in items) {
                            if (ItemFilters.matches((item as ListEntry).content.info.id)) {
                                filtered.add(item)
                            }
                        }
                    } else {
                        filtered = ArrayList()
                        for (item in items) {
                            if (!ItemFilters.matches((item as ListEntry).content.info.id)) {
                                filtered.add(item)
                            }
                        }
                    }
                    items = filtered
                }
                val fillModifier = h0.F0_2.c
                val contentPadding = h0.b_2.d(0.0f, 10f, 1)
                val composerImpl = composer as Q0.H_2
                // Worked bits: changed 0x40 gives (0x40 xor 0x30) = 0x70 = 112 > 32, so f(page)
                // decides. changed 0x20 gives 16 for the first test, so f is not called, and (0x20
                // and 0x30) == 32 makes pageChanged true. changed 0x30 gives false for both tests.
                val pageChanged = (((changed and 0x70) xor 0x30) > 32 && composerImpl.f(page)) ||
                    (changed and 0x30) == 32
                val invalid = composerImpl.j(items) or composerImpl.j(entries) or pageChanged or
                    composerImpl.h(callback) or composerImpl.j(viewModel)
                // The cached M0.x1_2 is reused unless an input reports a change or S() returns
                // Q0.j_2.a; o0 stores the new one for the next pass.
                var content = composerImpl.S()
                if (invalid || content == Q0.j_2.a) {
                    val created = M0.x1_2(page, 4, items, entries, callback, viewModel)
                    composerImpl.o0(created)
                    content = created
                }
                ItemLists.ItemList(
                    fillModifier, listState, contentPadding, false, null, null, null, true, null,
                    content as zb.c_2, composer, 390, 376,
                )
                return kb.z_2.a
            }
        }
    }
}
