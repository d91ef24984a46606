/*
 * Builds and fills UPDATE statements for five tables through one adapter, whose kind number is
 * fixed at construction and selects both the SQL text from createQuery and the binder that bind
 * dispatches to. Each SQL string sets every listed column, the key included, and ends with a WHERE
 * on that key, so each binder writes the key twice, at the first and the last placeholder.
 * Nullable fields are bound as SQL NULL, and Byte or Int fields are widened to Long. Callers must
 * pass an entity of the class that matches kind, because bind casts without checking.
 */
package app.content

import P4.SQLiteStatement
import Uc.EntityUpdateAdapter
import app.entity.UserRelation
import app.entity.UserRevenue
import app.entity.UserSessionId
import app.entity.UserSimple
import app.entity.Version

// kind picks the table: 0 users, 1 user_relations, 2 user_revenues, 3 user_session_ids, any other value versions
internal class UpdateStatements(private val kind: Int) : EntityUpdateAdapter<Any>() {

  // Adapter for the versions table; the converter itself is not kept
  constructor(converter: PlatformConverter) : this(4)

  /**
   * The placeholder counts are 7 for users, 8 for user_relations and user_revenues, 15 for
   * user_session_ids and 11 for versions, and the binder for the same kind must fill exactly these
   * positions in this order.
   */
  override fun createQuery(): String = when (kind) {
    0 -> "UPDATE `users` SET `id` = ?,`nickname` = ?,`avatar` = ?,`nicknameState` = ?,`avatarState` = ?,`state` = ? WHERE `id` = ?"
    1 -> "UPDATE `user_relations` SET `id` = ?,`fromUserId` = ?,`toUserId` = ?,`follow` = ?,`score` = ?,`creation_time_f` = ?,`updateTime` = ? WHERE `id` = ?"
    2 -> "UPDATE `user_revenues` SET `id` = ?,`userId` = ?,`type` = ?,`relativeId` = ?,`amount` = ?,`createTime` = ?,`state` = ? WHERE `id` = ?"
    3 -> "UPDATE `user_session_ids` SET `userId` = ?,`nicknameSessionId` = ?,`nicknameSessionIdState` = ?,`avatarSessionId` = ?,`avatarSessionIdState` = ?,`introSessionId` = ?,`introSessionIdState` = ?,`voiceSessionId` = ?,`voiceSessionIdState` = ?,`commentPrivilegeSessionId` = ?,`publishPrivilegeSessionId` = ?,`rewardPrivilegeSessionId` = ?,`livePrivilegeSessionId` = ?,`stateSessionId` = ? WHERE `userId` = ?"
    else -> "UPDATE `versions` SET `id` = ?,`adminId` = ?,`product` = ?,`latest` = ?,`min` = ?,`latestDes` = ?,`minDes` = ?,`createTime` = ?,`updateTime` = ?,`state` = ? WHERE `id` = ?"
  }

  /**
   * The when branches mirror those in createQuery, and an entity of another class makes the as
   * cast throw ClassCastException; negative kinds and kinds above 3 all fall through to the
   * Version binder.
   */
  override fun bind(statement: SQLiteStatement, entity: Any) {
    when (kind) {
      0 -> bind0(statement, entity as UserSimple)
      1 -> bind1(statement, entity as UserRelation)
      2 -> bind2(statement, entity as UserRevenue)
      3 -> bind3(statement, entity as UserSessionId)
      else -> bind4(statement, entity as Version)
    }
  }

  private fun bind0(statement: SQLiteStatement, entity: UserSimple) {
    // The key is read once and reused at position 7 for the WHERE clause, so the matched row keeps
    // its own id in the SET part.
    val _tmpId: Long = entity.id
    statement.bindLong(1, _tmpId)
    statement.bindText(2, entity.nickname)
    val _tmpAvatar: String? = entity.avatar
    // A null avatar is written as SQL NULL at position 3, and the three state fields after it are
    // widened to Long.
    if (_tmpAvatar == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpAvatar)
    }
    statement.bindLong(4, entity.nicknameState.toLong())
    statement.bindLong(5, entity.avatarState.toLong())
    statement.bindLong(6, entity.state.toLong())
    statement.bindLong(7, _tmpId)
  }

  private fun bind1(statement: SQLiteStatement, entity: UserRelation) {
    val _tmpId: Long = entity.id
    statement.bindLong(1, _tmpId)
    statement.bindLong(2, entity.fromUserId)
    statement.bindLong(3, entity.toUserId)
    statement.bindLong(4, entity.follow.toLong())
    statement.d(entity.score, 5)
    // The entity's createTime fills the creation_time_f column, following the SQL column order
    // rather than the property name.
    statement.bindLong(6, entity.createTime)
    val _tmpUpdateTime: Long? = entity.updateTime
    if (_tmpUpdateTime == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpUpdateTime)
    }
    statement.bindLong(8, _tmpId)
  }

  private fun bind2(statement: SQLiteStatement, entity: UserRevenue) {
    // The property revenueId supplies the `id` column and, at position 8, the WHERE key.
    val _tmpRevenueId: Long = entity.revenueId
    statement.bindLong(1, _tmpRevenueId)
    statement.bindLong(2, entity.userId)
    statement.bindLong(3, entity.type.toLong())
    val _tmpRelativeId: Long? = entity.relativeId
    if (_tmpRelativeId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpRelativeId)
    }
    statement.bindLong(5, entity.amount)
    statement.bindLong(6, entity.createTime)
    statement.bindLong(7, entity.state.toLong())
    statement.bindLong(8, _tmpRevenueId)
  }

  /**
   * Positions 2 to 9 come in pairs: each session id is bound as a Long, followed by its nullable
   * Byte state, which is widened to Long or bound as NULL. The four privilege ids and
   * stateSessionId fill positions 10 to 14, and userId is repeated at 15 for the WHERE clause.
   */
  private fun bind3(statement: SQLiteStatement, entity: UserSessionId) {
    val _tmpUserId: Long = entity.userId
    statement.bindLong(1, _tmpUserId)
    statement.bindLong(2, entity.nicknameSessionId)
    val _tmpNicknameSessionIdState: Byte? = entity.nicknameSessionIdState
    if (_tmpNicknameSessionIdState == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpNicknameSessionIdState.toLong())
    }
    statement.bindLong(4, entity.avatarSessionId)
    val _tmpAvatarSessionIdState: Byte? = entity.avatarSessionIdState
    if (_tmpAvatarSessionIdState == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpAvatarSessionIdState.toLong())
    }
    statement.bindLong(6, entity.introSessionId)
    val _tmpIntroSessionIdState: Byte? = entity.introSessionIdState
    if (_tmpIntroSessionIdState == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpIntroSessionIdState.toLong())
    }
    statement.bindLong(8, entity.voiceSessionId)
    val _tmpVoiceSessionIdState: Byte? = entity.voiceSessionIdState
    if (_tmpVoiceSessionIdState == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpVoiceSessionIdState.toLong())
    }
    statement.bindLong(10, entity.commentPrivilegeSessionId)
    statement.bindLong(11, entity.publishPrivilegeSessionId)
    statement.bindLong(12, entity.rewardPrivilegeSessionId)
    statement.bindLong(13, entity.livePrivilegeSessionId)
    statement.bindLong(14, entity.stateSessionId)
    statement.bindLong(15, _tmpUserId)
  }

  private fun bind4(statement: SQLiteStatement, entity: Version) {
    val _tmpId: Long = entity.id
    statement.bindLong(1, _tmpId)
    val _tmpAdminId: Long? = entity.adminId
    if (_tmpAdminId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpAdminId)
    }
    // product is turned into text by calling PlatformConverter.platformToString on the class,
    // because the secondary constructor does not keep the converter instance it receives.
    statement.bindText(3, PlatformConverter.platformToString(entity.product))
    statement.bindText(4, entity.latest)
    statement.bindText(5, entity.min)
    statement.bindText(6, entity.latestDes)
    statement.bindText(7, entity.minDes)
    statement.bindLong(8, entity.createTime)
    val _tmpUpdateTime: Long? = entity.updateTime
    if (_tmpUpdateTime == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpUpdateTime)
    }
    statement.bindLong(10, entity.state.toLong())
    // Position 11 repeats the id as the WHERE key, after adminId and updateTime may have been
    // bound as NULL at positions 2 and 9.
    statement.bindLong(11, _tmpId)
  }
}
