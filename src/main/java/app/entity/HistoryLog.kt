package app.entity

import app.entity2.IndexedColumn
import app.entity2.IndexedColumnBase
import app.entity2.UserColumn
import app.entity2.UserTarget
import kotlinx.serialization.Serializable

/**
 * 历史记录日志的数据结构体，用于存储用户操作的历史记录。<br></br>
 * 主键id<br></br>
 * 操作人id<br></br>
 * 操作的实体类型<br></br>
 * 操作的实体id<br></br>
 * 操作的字段索引<br></br>
 * 父项ID<br></br>
 * 会话ID<br></br>
 * 操作前的值<br></br>
 * 操作后的值<br></br>
 * 记录生成时的时间戳<br></br>
 * 变更原因<br></br>
 * 修改此值时的备注
 */
@Serializable
data class HistoryLog<T: UserColumn>(
    val id: Long = 0,
    val operatorId: Long,
    val entityType: IndexedColumnBase,
    val entityId: Long,
    val fieldIndex: T,
    val parentId: Long? = null,
    val sessionId: Int? = null,
    val oldValue: String?,
    val newValue: String?,
    val createTime: Long = 0L,
    val reason: Int? = null,
    val msg: String? = null

){
    /**
     * 只指定实体和字段的构造，操作人id为0，新旧值为空
     */
    @Suppress("UNCHECKED_CAST")
    constructor(entityType: UserTarget, entityId: Long, fieldIndex: IndexedColumn): this(
        operatorId = 0L,
        entityType = entityType,
        entityId = entityId,
        fieldIndex = fieldIndex as T,
        oldValue = null,
        newValue = null
    )
}
