/*
 * Sends a registration request through RegisterViewModel.submitRequest with a user entity, a
 * credential and the token, but only when userId is non-null; userId gates the call, and the
 * entity's first argument is 0L.
 */
package app.action

import app.entity.UserCredential
import app.entity.UserEntity
import kotlinx.coroutines.CoroutineScope

class SubmitProfileCoroutine(
    val userId: Long?,
    val repository: RegisterViewModel,
    val name: String,
    val nickname: String,
    val genderFlag: Boolean?,
    val avatar: Yb.o_2,
    val phoneNumber: String,
    val code: String,
    val token: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (userId != null) {
            // An empty nickname is sent as null; genderFlag true maps to FEMALE, false to MALE,
            // and null stays null.
            val userEntity = UserEntity(
                0L,
                null,
                name,
                if (nickname.length == 0) null else nickname,
                if (genderFlag == true) "FEMALE" else if (genderFlag == false) "MALE" else null,
                avatar,
                4194081
            )
            // The code 86 is used twice: once as an int, and once prefixed to phoneNumber before
            // toLong(). So phoneNumber "123" gives 86123, and non-digit input throws
            // NumberFormatException.
            val credentialEntity =
                UserCredential("86".toInt(), ("86" + phoneNumber).toLong(), code)
            RegisterViewModel.submitRequest(repository, userEntity, credentialEntity, token)
        }
    }
}
