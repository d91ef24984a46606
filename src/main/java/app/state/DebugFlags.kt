/*
 * Groups fixed debug flags held as Lazy values, each false except the flavor name, beside a
 * mutable ready flag and an environment that is assigned later.
 */
package app.state

import common.Environment

object DebugFlags {
    val lazyOne: Lazy<Boolean> = lazy { false }
    private val lazyEnabled: Lazy<Boolean> = lazy { false }
    private val lazyFlavorName: Lazy<String> = lazy { "" }

    private val lazyThree: Lazy<Boolean> = lazy { false }
    private val lazyFour: Lazy<Boolean> = lazy { false }
    private val lazyFive: Lazy<Boolean> = lazy { false }
    val lazySix: Lazy<Boolean> = lazy { false }
    val lazySeven: Lazy<Boolean> = lazy { false }

    var ready: Boolean = false
    /**
     * Reading environment before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var environment: Environment

    /**
     * The first read evaluates lazyEnabled, and later reads return the cached value.
     */
    val enabled: Boolean
        get() = lazyEnabled.value

    val flavorName: String
        get() = lazyFlavorName.value
}
