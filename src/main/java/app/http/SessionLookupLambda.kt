/*
 * Returns a credential built from the first stored record's token, or null when none exists.
 */
package app.http

import Da.n_2

import app.sync2.AppServiceHolder
import app.sync2.FollowSync

class SessionLookupLambda : suspend () -> n_2? {
    override suspend fun invoke(): n_2? =
        FollowSync.getAll(AppServiceHolder.getService()).firstOrNull()?.let { n_2(it.token.value) }
}
