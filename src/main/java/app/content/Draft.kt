/*
 * Describes one row of the drafts table, also serializable under a fixed serial name; the default
 * id of 0 lets Room generate the key on insert.
 */
package app.content

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity(tableName = "drafts")
@Serializable
@SerialName("com.soltanix.data.Draft")
data class Draft(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: Long,
    val type: Int,
    val title: String = "",
    val content: String = "",
    val cover: String? = null,
    val `pack`: String = "",
    val createTime: Long = 0L,
    val updateTime: Long? = null
)
