/*
 * Suspend callable forwarding an id and items to FlowSource.applyUpdateFor.
 */
package app.sync2

class TimedListProcessor(private val source: FlowSource, private val id: Long, private val items: List<*>) : suspend () -> Unit {
    override suspend fun invoke() {
        FlowSource.applyUpdateFor(source, id, items)
    }
}
