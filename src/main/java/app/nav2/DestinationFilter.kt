/*
 * Predicate on a MessageUiState that is true when owner.entryMap has no key equal to its impl.id;
 * every mode runs the same check.
 */
package app.nav2

import app.nav.MessageUiState

class DestinationFilter(val owner: CacheEntryFactory2, val mode: Int) : (MessageUiState) -> Boolean {
    override operator fun invoke(destination: MessageUiState): Boolean {
        val containsKey = when (mode) {
            0 -> owner.entryMap.containsKey(destination.impl.id)
            else -> owner.entryMap.containsKey(destination.impl.id)
        }
        return containsKey.not()
    }
}
