/*
 * Bundles four unrelated callbacks behind one Function1, where the integer mode picks the branch
 * and the three constructor slots take a different meaning in each mode. Mode 0 runs prepared SQL
 * on a SQLiteConnection and maps at most one row to a UserCashOutEntity. Mode 1 puts the chat
 * partner into a PrivateChatViewState. Mode 2 copies a ByteBuffer into a channel while keeping a
 * running total under a cap. Any other mode stores an id and a string in two MutableState holders.
 * The argument passed to invoke must be the type the chosen mode casts to, or the cast throws.
 */
package app.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.chat.ui.ChatViewModel
import app.chat.ui.PrivateChatViewState
import app.entity.UserCashOutEntity
import app.entity.UserEntity
import app.model.ObjectStringPairSecond
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * The meaning of query and params depends on mode. In mode 0 they hold SQL text and an Int list;
 * in mode 1 a nickname and a ChatViewModel; in mode 2 a Ref.LongRef counter and a
 * WritableByteChannel; otherwise two MutableState holders. userId serves as a row filter, a
 * fallback user id, a byte cap or a stored id, in that order.
 */
class DbCallback(
    val userId: Long,
    val query: Any?,
    val params: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds mode 1, with the nickname going into query and the view model into params.
     */
    constructor(viewModel: ChatViewModel, userId: Long, nickname: String) : this(userId, nickname, viewModel, 1)

    /**
     * Builds mode 0; the SQL must hold one placeholder for userId followed by one placeholder per
     * entry of identityTypes.
     */
    constructor(sql: String, userId: Long, identityTypes: List<Int>) : this(userId, sql, identityTypes, 0)

    /**
     * p1 must match the mode: a SQLiteConnection, an ObjectStringPairSecond, a ByteBuffer, or a
     * nullable String. Mode 0 returns the mapped row or null, and every other mode returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // 按用户和类型列表查询提现记录
            0 -> {
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(query as String)
                try {
                    _stmt.bindLong(1, userId)
                    var _argIndex: Int = 2
                    // Entries bind from index 2 upward, so a list of [3, 5] fills placeholders 2
                    // and 3; an empty list binds only the user id.
                    for (_item in params as List<Int>) {
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                    val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                    val _columnIndexOfRefundAmount: Int = getColumnIndexOrThrow(_stmt, "refundAmount")
                    val _columnIndexOfPayMethod: Int = getColumnIndexOrThrow(_stmt, "payMethod")
                    val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                    val _columnIndexOfIdentity: Int = getColumnIndexOrThrow(_stmt, "identity")
                    val _columnIndexOfIdentityType: Int = getColumnIndexOrThrow(_stmt, "identityType")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
                    val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
                    val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _result: UserCashOutEntity?
                    if (_stmt.step()) {
                        _result = UserCashOutEntity(
                            _stmt.getLong(_columnIndexOfId),
                            _stmt.getLong(_columnIndexOfUserId),
                            _stmt.getLong(_columnIndexOfAmount).toInt(),
                            _stmt.getLong(_columnIndexOfRefundAmount).toInt(),
                            _stmt.getLong(_columnIndexOfPayMethod).toByte(),
                            _stmt.getLong(_columnIndexOfAccountId),
                            _stmt.getText(_columnIndexOfIdentity),
                            _stmt.getText(_columnIndexOfIdentityType),
                            _stmt.getText(_columnIndexOfName),
                            _stmt.getText(_columnIndexOfOrderId),
                            if (_stmt.isNull(_columnIndexOfDetail)) null else _stmt.getText(_columnIndexOfDetail),
                            if (_stmt.isNull(_columnIndexOfReason)) null else _stmt.getText(_columnIndexOfReason),
                            _stmt.getLong(_columnIndexOfCreateTime),
                            if (_stmt.isNull(_columnIndexOfUpdateTime)) null else _stmt.getLong(_columnIndexOfUpdateTime),
                            _stmt.getLong(_columnIndexOfState).toInt()
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement even when binding, column lookup
                    // or mapping throws.
                    _stmt.close()
                }
            }

            // 更新私聊页面的对方用户
            1 -> {
                val viewModel = params as ChatViewModel
                val nickname = query as String
                val session = p1 as ObjectStringPairSecond
                // update may rerun this lambda if the state changes at the same time, so the
                // lambda only derives the new state and changes nothing else.
                viewModel.mutableState.update {
                    // When session.first is null, a user is built from just the constructor's
                    // userId and nickname. The current state must be a PrivateChatViewState, or
                    // the cast throws.
                    val fromUser = (session.first as UserEntity?) ?: UserEntity(
                        userId = userId, nickname = nickname
                    )

                    (it as PrivateChatViewState).copy(fromUser = fromUser)
                }
            }

            // 写入缓冲区，总写入量不超过userId所给的上限
            2 -> {
                val written = query as Ref.LongRef
                val writeChannel = params as WritableByteChannel
                val byteBuffer = p1 as ByteBuffer
                // 距上限剩余的字节数
                val allocateSize = userId - written.element
                // Example of the partial case: with a cap of 100, 90 bytes already written and 25
                // bytes in the buffer, the allowance is 10. Only 10 bytes go out, the limit is
                // restored, the buffer keeps 15 unread bytes for the caller, and the counter
                // reaches 100. Once the counter is at the cap, the allowance is 0 and nothing is
                // written.
                if (allocateSize < byteBuffer.remaining()) {
                    val limit = byteBuffer.limit()
                    // 只写入剩余部分，写完后恢复limit
                    byteBuffer.limit(byteBuffer.position() + allocateSize.toInt())
                    // A channel write may take fewer bytes than remain, so the loop runs until the
                    // temporary limit is reached.
                    while (byteBuffer.hasRemaining()) {
                        writeChannel.write(byteBuffer)
                    }
                    byteBuffer.limit(limit)
                    written.element += allocateSize
                } else {
                    var writeSize = 0L
                    // 整块写入
                    while (byteBuffer.hasRemaining()) {
                        writeSize += writeChannel.write(byteBuffer)
                    }
                    // The counter grows by the byte counts the channel reported, summed over the
                    // loop.
                    written.element += writeSize
                }
            }

            else -> {
                var userId1 by query as MutableState<Long>
                var pubkey by params as MutableState<String>
                (p1 as String?)?.let {
                    userId1 = this.userId
                    pubkey = it
                }
            }
        }
        return Unit
    }
}
