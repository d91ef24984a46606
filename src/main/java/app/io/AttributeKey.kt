/*
 * Pairs a name with a type; being a data class, equality compares both fields.
 */
package app.io

import app.reflect.TypeToken
import app.text.StringSearch

data class AttributeKey(val name: String, val type: TypeToken) {
    init {
        // A name that isBlankText rejects makes require throw IllegalArgumentException at
        // construction.
        require(!StringSearch.isBlankText(name)) { "Name can't be blank" }
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
