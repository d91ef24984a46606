/*
 * Feeds every emission of the view model's state to ContentFetchBlock.
 */
package app.config

class LoadStateCoroutine internal constructor(private val v: PlayerViewModel) {
    suspend fun run() = v.state.collect(ContentFetchBlock(v, 1))
}
