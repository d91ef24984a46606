/*
 * Suspend callable passing its payload triple to FlowSource.saveTripleLists for the source.
 */
package app.sync2

class SuspendRunner(private val source: FlowSource, private val payload: Triple<String, List<String>, List<String>>) : suspend () -> Unit {
    override suspend fun invoke() {
        FlowSource.saveTripleLists(source, payload)
    }
}
