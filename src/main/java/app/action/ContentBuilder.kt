/*
 * Builds list or grid content for one of five layouts chosen by kind, always from the same
 * captured items list. Kinds 0, 2 and 3 share one recipe and differ only in constant ids and the
 * CountLambda index. Kind 1 edits the items list itself, and the fallback branch lays out a
 * column.
 */
package app.action

import a1.d_2
import app.autofill.MessageCompanion
import app.async.PluginInitLambda
import app.notifications.ListItemAccessor
import app.notifications.ListItemContent
import app.ui.admin.AdminComposables
import f1.o_2
import f1.p_2
import app.lazy.layout.g
import app.registry.f_2
import lb.a_2
import lb.l_2

class ContentBuilder(val items: o_2, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The kind selects which list content is built
        when (kind) {
            0 -> {
                val grid = value as f_2
                // The count is taken from the same list that feeds the key, type and item lambdas,
                // so all four stay in step.
                val list = p_2.h(items).c
                val keySource = PluginInitLambda(24)
                val count = (list as a_2).e()
                val keyLambda = MessageCompanion(18, keySource, list)
                val typeLambda = ListItemAccessor(list, 17)
                val itemLambda = CountLambda(list, items, 0)
                grid.q(count, keyLambda, typeLambda, d_2(itemLambda, true, -1117249557))
            }
            1 -> {
                val url = value as String?
                val filter = MessageViewModel(11)
                // The items are first passed with the filter to l_2.B0. A non-null url is then
                // appended with a "url:" prefix, so "a.b" becomes "url:a.b", and a null url adds
                // nothing.
                l_2.B0(items, filter)
                if (url != null) {
                    items.add("url:" + url)
                }
            }
            2 -> {
                val grid = value as f_2
                val list = p_2.h(items).c
                val keySource = MessageViewModel(10)
                val count = (list as a_2).e()
                val keyLambda = MessageCompanion(20, keySource, list)
                val typeLambda = ListItemAccessor(list, 19)
                val itemLambda = CountLambda(list, items, 1)
                grid.q(count, keyLambda, typeLambda, d_2(itemLambda, true, -1117249557))
            }
            3 -> {
                val grid = value as f_2
                val list = p_2.h(items).c
                val keySource = MessageViewModel(21)
                val count = (list as a_2).e()
                val keyLambda = MessageCompanion(21, keySource, list)
                val typeLambda = ListItemAccessor(list, 21)
                val itemLambda = CountLambda(list, items, 2)
                grid.q(count, keyLambda, typeLambda, d_2(itemLambda, true, -1117249557))
            }
            else -> {
                val column = value as g
                // An empty list still reaches g.r below with a size of 0, after g.p has received
                // the empty-state content.
                if (items.isEmpty()) {
                    g.p(column, null, AdminComposables.emptyContent, 3)
                }
                val size = items.size
                val content = ListItemContent(10, items)
                g.r(column, size, null, d_2(content, true, 1381729004), 6)
            }
        }
    }
}
