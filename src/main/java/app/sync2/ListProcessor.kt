/*
 * Suspend callable forwarding its items to FlowSource.applyUpdate for the given source.
 */
package app.sync2

class ListProcessor(private val source: FlowSource, private val items: List<*>) : suspend () -> Unit {
    override suspend fun invoke() {
        FlowSource.applyUpdate(source, items)
    }
}
