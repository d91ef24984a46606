/*
 * Passes the DAO's database and a MessageDaoCall for the message to f_2.q, then signals that
 * messages changed.
 */
package app.chat.ui

import app.content.MessageActions
import app.content.MessageDaoCall
import app.content.MessageDaoHolder
import app.entity.Message2
import com.bumptech.glide.f_2

class CacheFlusher(
    private val message: Message2,
) {
    suspend fun flush() {
        val dao = MessageDaoHolder.get()
        f_2.q(dao.database, MessageDaoCall(2, dao, message), false, true)
        MessageActions.notifyChanged()
    }
}
