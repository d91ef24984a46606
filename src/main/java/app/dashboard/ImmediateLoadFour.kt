/*
 * Requests the header result from LazyInstanceHolder.getInstance(), with no argument.
 */
package app.dashboard

import app.sync2.LazyInstanceHolder

class ImmediateLoadFour {

    suspend fun load(): Ordered {
        return LazyInstanceHolder.getInstance().loadHeader()
    }

}
