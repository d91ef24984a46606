/*
 * Predicate that is true when the given key is absent from owner.keys(); mode 0 and any other mode
 * run the same check.
 */
package app.nav2

import app.nav.KeyProvider

class KeyFilter(val owner: KeyProvider, val mode: Int) : (String) -> Boolean {
    override operator fun invoke(key: String): Boolean {
        val contains = when (mode) {
            0 -> owner.keys().contains(key)
            else -> owner.keys().contains(key)
        }
        return contains.not()
    }
}
