/*
 * A zero-argument function object whose kind selects a check. Kinds 0 and 1 return false without a
 * route and otherwise delegate to kind 2. Any other kind requires a route and compares its info
 * with the layoutInfo found in its state's settings.
 */
package app.keyboard.options

import text.PreferenceHolder

class StateValueCheck(
    val route: ManagerRoute?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 defer to kind 2 when a route is present
            0 -> {
                val value = route
                if (value != null) StateValueCheck(value, 2)() as Boolean else false
            }
            1 -> {
                val value = route
                if (value != null) StateValueCheck(value, 2)() as Boolean else false
            }
            else -> {
                val value = route!!
                value.info == (value.state.value as PreferenceHolder?)?.settings?.layoutInfo
            }
        }
    }
}
