/*
 * Holds only a mutable, nullable static instance field that starts as null.
 */
package app.content

class OaidProvider {
    companion object {
        @JvmField
        var instance: OaidProvider? = null
    }
}
