package com.norsatix.meifeng.ui.login

import android.content.Context
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserPassword

/**
 * Makes the account of a verified phone; the password goes as the digest the password login sends.
 */
internal class RegisterRouteSubmit(
    private val viewModel: RegisterViewModel,
    private val nickName: String,
    private val phoneArea: Int,
    private val phoneNum: Long,
    private val password: String,
    private val context: Context
) : () -> Unit {
    /**
     * The phone number goes into both records, as text in the user and as a number in the password
     * row; the third argument is always null here.
     */
    override fun invoke() {
        viewModel.register(
            User(nickName = nickName, avatarUrl = "", phone = phoneNum.toString()),
            UserPassword(0L, phoneArea, phoneNum, null, digestFunction(password)),
            null,
            context
        )
    }
}
