/*
 * Converts Platform values to and from their stored string names, and exposes an observable query
 * over the versions table of the given database.
 */
package app.content

import app.config.Platform

class PlatformConverter(
    val database: C4.F_2
) {
    val versionSetHandler = A5.a_2(11, VersionInsertBinder(this), VersionUpdateBinder(this))

    fun observeVersions(): E4.l_2<*> {
        return W9.k.k(
            database,
            false,
            arrayOf("versions"),
            QueryDispatcher(this)
        )
    }

    companion object {
        @JvmStatic
        fun platformToString(platform: Platform): String = when (platform) {
            Platform.Android -> "Android"
            Platform.IOS -> "IOS"
        }

        @JvmStatic
        fun platformFromString(string: String): Platform = when (string) {
            "Android" -> Platform.Android
            "IOS" -> Platform.IOS
            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: $string")
            }
        }
    }
}
