/*
 * Builds a Log2 record for a new post from the current user id, the default level, the default
 * theme style's ordinal, the device model and the given type and content. Its first and last
 * numeric slots are fixed zeros.
 */
package app.content

import app.config.AppSettings
import app.config.ConstantsHolder
import app.config.ContentUtils
import app.config.ThemeDefaults
import app.activity.DatabaseCall
import app.device.DeviceInfo
import app.entity.Log2

object PostFactory {

    val LOG: Lazy<Any?> = lazy(DatabaseCall(22))

    fun createDefaultPost(
        i: Int,
        mask: Int,
        extra: String,
        content: String,
    ): Log2 {
        val authorId = ContentUtils.currentUserId()
        val archived = ConstantsHolder.LEVEL_DEFAULT
        // Narrowed to Byte, so only the low 8 bits of the ordinal are kept.
        val channel = ThemeDefaults.defaultStyle.ordinal.toByte()
        // Bit 0x10 of the mask replaces the given name with the default one
        val name = if ((mask and 0x10) != 0) {
            // Anonymous users get an empty name even when bit 0x10 is set; mask 0x01 keeps extra.
            if (ContentUtils.isAnonymous()) "" else AppSettings.defaultName()
        } else {
            extra
        }
        return Log2(
            0L,
            authorId,
            i,
            archived,
            channel,
            name,
            "Northwind 2.0.1",
            content,
            DeviceInfo.model,
            0L,
            0.toByte(),
        )
    }
}
