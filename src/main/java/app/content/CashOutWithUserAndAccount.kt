/*
 * Bundles a user, a cash-out entry and an account into one immutable value.
 */
package app.content

import app.entity.UserAccount
import app.entity.UserCashOut
import app.entity.UserEntity

data class CashOutWithUserAndAccount(
    val user: UserEntity,
    val cashOut: UserCashOut,
    val account: UserAccount,
)
