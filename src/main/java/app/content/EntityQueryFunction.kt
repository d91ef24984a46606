/*
 * Holds a fixed opcode, a numeric filter and a user key, and its invoke runs one action on the
 * argument it is handed. Opcodes 0 to 8 treat the argument as an open SQLite connection: they
 * prepare one statement, bind userKey and typeFilter, and map the rows to a list of entities, a
 * list of ids or a count. Opcodes 9 and 10 write both values as text into a ParametersBuilder, and
 * any other opcode draws an icon on a DrawScope. Each branch casts the argument without checking,
 * so the caller must pass the type that matches the opcode or get a ClassCastException. No state
 * is kept between calls.
 */
package app.content

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.unit.LayoutDirection
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.birthday.Birthday
import app.birthday.BirthdayFactory
import app.entity.Content
import app.entity.Notification
import app.entity.UserEntity
import app.ui2.DrawHelper
import app.ui2.Dimens
import app.content2.ParametersBuilder
import kotlin.math.min

/**
 * Общая функция-обработчик: по [opcode] выполняет один из запросов к базе,
 * заполняет параметры запроса или выполняет отрисовку.
 *
 * opcode:
 *  0 — контент автора userKey с типом не ниже typeFilter
 *  1 — уведомления пользователя userKey с типом typeFilter (не более 1000)
 *  2–5 — число уведомлений пользователя userKey с типом typeFilter и непустым state
 *  6 — пользователи, на которых подписан userKey (follow >= typeFilter)
 *  7 — подписчики userKey (follow >= typeFilter)
 *  8 — id подписчиков userKey (follow >= typeFilter)
 *  9 — ParametersBuilder: hashTagId + relationType
 * 10 — ParametersBuilder: activityId + relation
 * остальные — отрисовка через DrawHelper, с зеркалированием при RTL
 */
internal class EntityQueryFunction(
  private val typeFilter: Int,
  private val opcode: Int,
  private val userKey: Long
) : (Any?) -> Any? {
  /**
   * Each branch yields the value of its last expression, so the result is a List, an Int, or
   * whatever the append or drawing steps produce. A list result is empty, never null, when no row
   * matches.
   */
  override fun invoke(param: Any?): Any = when (opcode) {
    0 -> (param as SQLiteConnection).run {
        // use closes the prepared statement after the block, even when binding or reading throws,
        // and the value of the block becomes the branch result.
        prepare("SELECT * FROM contents WHERE creatorId = ? AND type >= ? ORDER BY createTime DESC").use { s ->
          val c = mutableListOf<Content>()
          // Parameters are numbered from 1 in the order of the question marks. typeFilter is
          // widened to Long because only bindLong is used.
          s.bindLong(1, userKey); s.bindLong(2, typeFilter.toLong())
          // Indices are looked up by column name once, before stepping. The column order that
          // SELECT * returns therefore does not matter, but a renamed or missing column throws
          // before any row is read.
          val ci0 = getColumnIndexOrThrow(s, "id"); val ci1 = getColumnIndexOrThrow(s, "type")
          val ci2 = getColumnIndexOrThrow(s, "title"); val ci3 = getColumnIndexOrThrow(s, "subtitle")
          val ci4 = getColumnIndexOrThrow(s, "content"); val ci5 = getColumnIndexOrThrow(s, "img")
          val ci6 = getColumnIndexOrThrow(s, "normalizedName"); val ci7 = getColumnIndexOrThrow(s, "parentId")
          val ci8 = getColumnIndexOrThrow(s, "score"); val ci9 = getColumnIndexOrThrow(s, "pvs")
          val ci10 = getColumnIndexOrThrow(s, "likes"); val ci11 = getColumnIndexOrThrow(s, "dislikes")
          val ci12 = getColumnIndexOrThrow(s, "favorites"); val ci13 = getColumnIndexOrThrow(s, "rewards")
          val ci14 = getColumnIndexOrThrow(s, "rewardTotal"); val ci15 = getColumnIndexOrThrow(s, "comments")
          val ci16 = getColumnIndexOrThrow(s, "subComments"); val ci17 = getColumnIndexOrThrow(s, "shares")
          val ci18 = getColumnIndexOrThrow(s, "danmus"); val ci19 = getColumnIndexOrThrow(s, "relatedContents")
          val ci20 = getColumnIndexOrThrow(s, "followers"); val ci21 = getColumnIndexOrThrow(s, "users")
          val ci22 = getColumnIndexOrThrow(s, "createTime"); val ci23 = getColumnIndexOrThrow(s, "updateTime")
          val ci24 = getColumnIndexOrThrow(s, "rewardState"); val ci25 = getColumnIndexOrThrow(s, "state")
          val ci26 = getColumnIndexOrThrow(s, "creatorId"); val ci27 = getColumnIndexOrThrow(s, "config")
          val ci28 = getColumnIndexOrThrow(s, "location"); val ci29 = getColumnIndexOrThrow(s, "extra")
          val ci30 = getColumnIndexOrThrow(s, "localSyncTime")
          // Columns that may be NULL are checked with isNull and become null in the entity, and
          // the rest are read directly. Stored integers and reals are narrowed to the field types
          // with toInt, toByte or toFloat, so a score of 4.5 becomes 4.5f.
          while (s.step()) c += Content(
            s.getLong(ci0), s.getLong(ci1).toInt(), s.getText(ci2),
            if (s.isNull(ci3)) null else s.getText(ci3),
            s.getText(ci4), if (s.isNull(ci5)) null else s.getText(ci5),
            if (s.isNull(ci6)) null else s.getText(ci6),
            if (s.isNull(ci7)) null else s.getLong(ci7),
            s.getDouble(ci8).toFloat(), s.getLong(ci9),
            s.getLong(ci10).toInt(), s.getLong(ci11).toInt(), s.getLong(ci12).toInt(),
            s.getLong(ci13), s.getLong(ci14), s.getLong(ci15).toInt(), s.getLong(ci16).toInt(),
            s.getLong(ci17).toInt(), s.getLong(ci18).toInt(), s.getLong(ci19).toInt(),
            s.getLong(ci20), s.getLong(ci21), s.getLong(ci22),
            if (s.isNull(ci23)) null else s.getLong(ci23),
            s.getLong(ci24).toByte(), s.getLong(ci25).toInt(),
            if (s.isNull(ci26)) null else s.getLong(ci26),
            if (s.isNull(ci27)) null else s.getText(ci27),
            if (s.isNull(ci28)) null else s.getText(ci28),
            if (s.isNull(ci29)) null else s.getText(ci29), s.getLong(ci30)
          )
          // Rows come newest first because of ORDER BY createTime DESC, and content whose type is
          // below typeFilter is left out.
          c
        }
      }

    1 -> (param as SQLiteConnection).run {
        // Rows with a state come before rows with NULL, with higher states first, and equal states
        // are ordered by larger id first. The cap of 1000 is bound as the third parameter instead
        // of being written into the SQL.
        prepare("SELECT * FROM notifications WHERE toUserId = ? AND type = ? ORDER BY state DESC NULLS LAST, id DESC LIMIT ?").use { s ->
          val c = mutableListOf<Notification>()
          s.bindLong(1, userKey); s.bindLong(2, typeFilter.toLong()); s.bindLong(3, 1000L)
          val ci0 = getColumnIndexOrThrow(s, "id"); val ci1 = getColumnIndexOrThrow(s, "type")
          val ci2 = getColumnIndexOrThrow(s, "fromId"); val ci3 = getColumnIndexOrThrow(s, "targetId")
          val ci4 = getColumnIndexOrThrow(s, "toUserId"); val ci5 = getColumnIndexOrThrow(s, "createTime")
          val ci6 = getColumnIndexOrThrow(s, "state")
          // targetId and state are the only nullable notification columns read here, and a
          // non-null state is narrowed to Byte.
          while (s.step()) c += Notification(
            s.getLong(ci0), s.getLong(ci1).toInt(), s.getLong(ci2),
            if (s.isNull(ci3)) null else s.getLong(ci3),
            s.getLong(ci4), s.getLong(ci5), if (s.isNull(ci6)) null else s.getLong(ci6).toByte()
          )
          c
        }
      }

    2, 3, 4, 5 -> (param as SQLiteConnection).run {
        // COUNT(*) always produces one row, so the 0 fallback applies only if step finds nothing.
        // All four opcodes run the same query, so for the same values they return the same count.
        prepare("SELECT COUNT(*) FROM notifications WHERE toUserId = ? AND type = ? AND state IS NOT NULL").use { s -> s.bindLong(1, userKey); s.bindLong(2, typeFilter.toLong()); if (s.step()) s.getLong(0).toInt() else 0 }
      }

    6 -> (param as SQLiteConnection).run {
      // Here userKey is the follower: rows where it is fromUserId are joined to users on toUserId.
      // The list holds the accounts it follows with follow at least typeFilter, so typeFilter 1
      // keeps follow 1 or 2 and drops 0.
      prepare("SELECT users.* FROM user_relations INNER JOIN users ON user_relations.toUserId = users.id WHERE fromUserId = ? AND user_relations.follow >= ?").use { s ->
        val c = mutableListOf<UserEntity>()
        s.bindLong(1, userKey); s.bindLong(2, typeFilter.toLong())
        val ci0 = getColumnIndexOrThrow(s, "id"); val ci1 = getColumnIndexOrThrow(s, "openId")
        val ci2 = getColumnIndexOrThrow(s, "nickname"); val ci3 = getColumnIndexOrThrow(s, "avatar")
        val ci4 = getColumnIndexOrThrow(s, "intro"); val ci5 = getColumnIndexOrThrow(s, "voice")
        val ci6 = getColumnIndexOrThrow(s, "gender"); val ci7 = getColumnIndexOrThrow(s, "birthday")
        val ci8 = getColumnIndexOrThrow(s, "deviceNum"); val ci9 = getColumnIndexOrThrow(s, "following")
        val ci10 = getColumnIndexOrThrow(s, "followers"); val ci11 = getColumnIndexOrThrow(s, "createTime")
        val ci12 = getColumnIndexOrThrow(s, "type"); val ci13 = getColumnIndexOrThrow(s, "nicknameState")
        val ci14 = getColumnIndexOrThrow(s, "avatarState"); val ci15 = getColumnIndexOrThrow(s, "introState")
        val ci16 = getColumnIndexOrThrow(s, "voiceState"); val ci17 = getColumnIndexOrThrow(s, "commentPrivilegeState")
        val ci18 = getColumnIndexOrThrow(s, "publishPrivilegeState"); val ci19 = getColumnIndexOrThrow(s, "rewardPrivilegeState")
        val ci20 = getColumnIndexOrThrow(s, "state"); val ci21 = getColumnIndexOrThrow(s, "localSyncTime")
        // birthday text goes through BirthdayFactory.parse only when the column is not NULL.
        // following is narrowed to Short, while followers stays Long.
        while (s.step()) c += UserEntity(
          s.getLong(ci0), if (s.isNull(ci1)) null else s.getText(ci1),
          s.getText(ci2), if (s.isNull(ci3)) null else s.getText(ci3),
          if (s.isNull(ci4)) null else s.getText(ci4), if (s.isNull(ci5)) null else s.getText(ci5),
          if (s.isNull(ci6)) null else s.getText(ci6),
          if (s.isNull(ci7)) null else BirthdayFactory.parse(Birthday.Companion, s.getText(ci7)),
          s.getLong(ci8).toInt(), s.getLong(ci9).toShort(), s.getLong(ci10),
          s.getLong(ci11), s.getLong(ci12).toInt(),
          s.getLong(ci13).toByte(), s.getLong(ci14).toByte(), s.getLong(ci15).toByte(),
          s.getLong(ci16).toByte(), s.getLong(ci17).toByte(), s.getLong(ci18).toByte(),
          s.getLong(ci19).toByte(), s.getLong(ci20).toInt(), s.getLong(ci21)
        )
        c
      }
    }

    7 -> (param as SQLiteConnection).run {
      // This mirrors opcode 6: userKey is matched as toUserId and users are joined on fromUserId,
      // which gives the accounts that follow userKey.
      prepare("SELECT users.* FROM user_relations INNER JOIN users ON user_relations.fromUserId = users.id WHERE toUserId = ? AND user_relations.follow >= ?").use { s ->
        val c = mutableListOf<UserEntity>()
        s.bindLong(1, userKey); s.bindLong(2, typeFilter.toLong())
        val ci0 = getColumnIndexOrThrow(s, "id"); val ci1 = getColumnIndexOrThrow(s, "openId")
        val ci2 = getColumnIndexOrThrow(s, "nickname"); val ci3 = getColumnIndexOrThrow(s, "avatar")
        val ci4 = getColumnIndexOrThrow(s, "intro"); val ci5 = getColumnIndexOrThrow(s, "voice")
        val ci6 = getColumnIndexOrThrow(s, "gender"); val ci7 = getColumnIndexOrThrow(s, "birthday")
        val ci8 = getColumnIndexOrThrow(s, "deviceNum"); val ci9 = getColumnIndexOrThrow(s, "following")
        val ci10 = getColumnIndexOrThrow(s, "followers"); val ci11 = getColumnIndexOrThrow(s, "createTime")
        val ci12 = getColumnIndexOrThrow(s, "type"); val ci13 = getColumnIndexOrThrow(s, "nicknameState")
        val ci14 = getColumnIndexOrThrow(s, "avatarState"); val ci15 = getColumnIndexOrThrow(s, "introState")
        val ci16 = getColumnIndexOrThrow(s, "voiceState"); val ci17 = getColumnIndexOrThrow(s, "commentPrivilegeState")
        val ci18 = getColumnIndexOrThrow(s, "publishPrivilegeState"); val ci19 = getColumnIndexOrThrow(s, "rewardPrivilegeState")
        val ci20 = getColumnIndexOrThrow(s, "state"); val ci21 = getColumnIndexOrThrow(s, "localSyncTime")
        // The mapping matches opcode 6 column for column, so a change to the users columns has to
        // be made in both branches.
        while (s.step()) c += UserEntity(
          s.getLong(ci0), if (s.isNull(ci1)) null else s.getText(ci1),
          s.getText(ci2), if (s.isNull(ci3)) null else s.getText(ci3),
          if (s.isNull(ci4)) null else s.getText(ci4), if (s.isNull(ci5)) null else s.getText(ci5),
          if (s.isNull(ci6)) null else s.getText(ci6),
          if (s.isNull(ci7)) null else BirthdayFactory.parse(Birthday.Companion, s.getText(ci7)),
          s.getLong(ci8).toInt(), s.getLong(ci9).toShort(), s.getLong(ci10),
          s.getLong(ci11), s.getLong(ci12).toInt(),
          s.getLong(ci13).toByte(), s.getLong(ci14).toByte(), s.getLong(ci15).toByte(),
          s.getLong(ci16).toByte(), s.getLong(ci17).toByte(), s.getLong(ci18).toByte(),
          s.getLong(ci19).toByte(), s.getLong(ci20).toInt(), s.getLong(ci21)
        )
        c
      }
    }

    8 -> (param as SQLiteConnection).run {
      // The filter is the same as opcode 7 but without the join, and only the first result column
      // is read. A follower id is therefore listed even when no users row exists for it.
      prepare("SELECT fromUserId FROM user_relations WHERE toUserId = ? AND user_relations.follow >= ?").use { s ->
        val c = mutableListOf<Long>()
        s.bindLong(1, userKey); s.bindLong(2, typeFilter.toLong())
        while (s.step()) c += s.getLong(0)
        c
      }
    }

    // userKey and typeFilter are written as decimal strings, so 42 and 3 give hashTagId "42" and
    // relationType "3". The branch returns whatever the second append returns.
    9 -> {
      (param as ParametersBuilder).append("hashTagId", userKey.toString())
      param.append("relationType", typeFilter.toString())
    }

    // Same pattern as opcode 9, under the names activityId and relation.
    10 -> {
      (param as ParametersBuilder).append("activityId", userKey.toString())
      param.append("relation", typeFilter.toString())
    }

    else -> {
      val canvas = param as DrawScope
      // sz is the inset converted to pixels for this canvas, never more than the canvas height. sw
      // is half the vertical space left over, capped at the gap size. With a height of 48px and an
      // inset of 24px, sz is 24 and sw is 12 unless the gap is smaller. An inset of 60px gives sz
      // 48 and sw 0.
      val sz = min(with(canvas) { DrawHelper.inset.toPx() }, canvas.size.height)
      val sw = ((canvas.size.height - sz) / 2).coerceAtMost(with(canvas) { Dimens.gap.toPx() })
      // Both directions pass the same canvas, sizes and arguments, so right-to-left only flips the
      // drawn output, not the inputs.
      if (canvas.layoutDirection == LayoutDirection.Rtl) {
        // Зеркалирование по горизонтали относительно центра
        canvas.scale(-1f, 1f) {
          DrawHelper.drawIcon(canvas, typeFilter, userKey, sz, sw)
        }
      } else {
        DrawHelper.drawIcon(canvas, typeFilter, userKey, sz, sw)
      }
      // Unit is returned explicitly so that this branch has a non-null value that fits the Any
      // return type.
      Unit
    }
  }
}
