/*
 * A no-op click handler for the user's own avatar.
 */
package com.norsatix.meifeng.ui.comment

internal object MeAvatarEmptyAction : () -> Unit {

    override fun invoke() {
    }

}
