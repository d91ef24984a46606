/*
 * Turns one Long into a result, with the branch fixed at construction by selector and id the one
 * value each branch uses. Selectors 0–11, 13 and 14 ignore the argument and build a view model
 * from id. Selector 12 treats the argument as an e_2 and draws a dashed outline. Selectors 15–18,
 * 20–28 and every other value treat the argument as a P4.a_2 and run one SQL statement keyed on
 * id, then turn the rows into an entity, an Int or a list. The statement is closed in finally
 * whether reading succeeds or throws. Both fields are read-only, so one instance may be invoked
 * any number of times with the same effect.
 */
package app.notifications

import P4.c_2
import android.graphics.DashPathEffect
import app.action.DetailViewModel
import app.content.Draft
import app.content3.ContentViewModel
import app.data.schema.TokenConverter
import app.entity.AutoLogin
import app.entity.ContentRelation
import app.entity.Feedback
import app.publish.CountdownViewModel
import app.publish.MediaUploadViewModel
import app.publish.StatusViewModel
import p1.j_2
import r1.e_2
import r1.i_2

// Merged lambda bodies chosen by `selector`: view-model factories, a dashed
// rounded-border draw block and DAO queries, each working on `id`.
class DaoCallDispatcher(
    @JvmField val id: Long,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {
  /**
   * The return type differs by branch: a view model, Unit, a nullable entity, an Int or an
   * ArrayList. Callers must know which selector they built. Casting p1 to the wrong type for a
   * branch throws ClassCastException.
   */
  override fun invoke(p1: Any?): Any? = when (selector) {
    0 -> ReaderViewModel(id)
    1 -> PlaylistViewModel(id)
    2 -> FavoritesViewModel(id)
    3 -> HistoryViewModel(id)
    4 -> DownloadsViewModel(id)
    5 -> PageCacheViewModel(id)
    6 -> SettingsViewModel(id)
    // Selectors 7 and 8 give the same result, a PlaybackViewModel built from id.
    7 -> PlaybackViewModel(id)
    8 -> PlaybackViewModel(id)
    9 -> DetailViewModel(id)
    10 -> ContentViewModel(id)
    11 -> CountdownViewModel(id)
    12 -> {
        val drawScope = p1 as e_2
        val strokeWidth = drawScope.e0(1)
        // Half the stroke width is packed twice into one Long: the float bits go in the high 32
        // bits and again in the low 32 bits. For a strokeWidth of 4, both halves hold 2.0.
        val dotRadius = strokeWidth / 2
        val dotSize = (java.lang.Float.floatToRawIntBits(dotRadius).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(dotRadius).toLong() and 4294967295L)
        // The high 32 bits of d() are read back as a float, and strokeWidth is subtracted from it.
        // The line below does the same with the low 32 bits.
        val canvasWidth = java.lang.Float.intBitsToFloat((drawScope.d() shr 32).toInt()) - strokeWidth
        val canvasHeight = java.lang.Float.intBitsToFloat((drawScope.d() and 4294967295L).toInt()) - strokeWidth
        // Repacks the two reduced floats the same way, canvasWidth in the high half and
        // canvasHeight in the low half. Masking with 4294967295L keeps a negative Int's sign bits
        // out of the high half. For a 100×40 value and strokeWidth 4, this packs 96 and 36.
        val widthFloat = java.lang.Float.floatToRawIntBits(canvasWidth).toLong()
        val heightFloat = java.lang.Float.floatToRawIntBits(canvasHeight)
        val widthFloatBits = 4294967295L and heightFloat.toLong()
        val canvasSize = widthFloat shl 32 or widthFloatBits
        val firstEffect = drawScope.e0(10)
        val secondEffect = drawScope.e0(8)
        // DashPathEffect reads this array as alternating on and off lengths, so e0(10) is each
        // dash and e0(8) each gap. A phase of 0 starts the pattern at the beginning of a dash.
        val outlinePath = floatArrayOf(firstEffect, secondEffect)
        val phase = 0.0f
        val pathEffect = j_2(DashPathEffect(outlinePath, phase))
        val style = i_2(strokeWidth, 0.0f, 0, 0, pathEffect, 14)
        // This value is packed into both halves of one Long, just as dotSize is.
        val cornerRadius = drawScope.e0(16)
        // In this branch `id` carries the border colour.
        e_2.H(
            drawScope,
            id,
            dotSize,
            canvasSize,
            (java.lang.Float.floatToRawIntBits(cornerRadius).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(cornerRadius).toLong() and 4294967295L),
            style,
            224
        )
        // Whatever e_2.H returns is discarded, and this branch yields Unit.
        Unit
    }
    13 -> MediaUploadViewModel(id)
    14 -> StatusViewModel(id)
    15 -> {
        val conn = p1 as P4.a_2
        // The single placeholder gets id through c at position 1.
        val stmt = conn.z0("SELECT * FROM auto_logins WHERE userId = ?")
        try {
            stmt.c(1, id)
            // Column positions are looked up by name once, before any value is read, and reused
            // below.
            val columnUserId = w5.a_2.n(stmt, "userId")
            val columnPhoneArea = w5.a_2.n(stmt, "phoneArea")
            val columnPhoneNum = w5.a_2.n(stmt, "phoneNum")
            val columnAccessToken = w5.a_2.n(stmt, "accessToken")
            val columnRefreshToken = w5.a_2.n(stmt, "refreshToken")
            val columnIsLogin = w5.a_2.n(stmt, "isLogin")
            val columnDeviceId = w5.a_2.n(stmt, "deviceId")
            val columnCreateAt = w5.a_2.n(stmt, "createTime")
            val result: AutoLogin?
            if (stmt.v0()) {
                val tmpUserId = stmt.getLong(columnUserId)
                // phoneArea is read as a Long and narrowed with toInt, which keeps only the low 32
                // bits. A SQL NULL becomes a Kotlin null rather than 0.
                val tmpPhoneArea = if (stmt.isNull(columnPhoneArea)) null else stmt.getLong(columnPhoneArea).toInt()
                val tmpPhoneNum = if (stmt.isNull(columnPhoneNum)) null else stmt.getLong(columnPhoneNum)
                val _tmpAccessToken = if (stmt.isNull(columnAccessToken)) null else stmt.c0(columnAccessToken)
                // If the accessToken column is NULL, or TokenConverter.toToken returns null, error
                // throws IllegalStateException. The finally block still closes the statement.
                val tmpAccessToken = TokenConverter.toToken(_tmpAccessToken) ?: error("Expected NON-NULL 'com.soltanix.entity.Token', but it was NULL.")
                val tmpRefreshToken = stmt.c0(columnRefreshToken)
                // Any non-zero stored value counts as logged in, so 2 gives true and only 0 gives
                // false.
                val tmpIsLogin = stmt.getLong(columnIsLogin).toInt() != 0
                val tmpDeviceId = stmt.c0(columnDeviceId)
                val tmpCreateAt = stmt.getLong(columnCreateAt)
                result = AutoLogin(tmpUserId, tmpPhoneArea, tmpPhoneNum, tmpAccessToken, tmpRefreshToken, tmpIsLogin, tmpDeviceId, tmpCreateAt)
            } else {
                result = null
            }
            result
        } finally {
            stmt.close()
        }
    }
    16 -> {
        val conn = p1 as P4.a_2
        val sql = "DELETE FROM auto_logins WHERE userId = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            stmt.v0()
            // The try block's last expression, the value of v7.a_2.m, becomes this branch's
            // result. The finally block closes the statement without changing it.
            v7.a_2.m(conn)
        } finally {
            stmt.close()
        }
    }
    17 -> {
        val conn = p1 as P4.a_2
        val sql = "SELECT comments FROM contents WHERE id = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            // Reads column 0 of the first row as an Int. When no row comes back, the result is 0,
            // so a missing content row looks the same as a count of 0.
            val result = if (stmt.v0()) stmt.getLong(0).toInt() else 0
            result
        } finally {
            stmt.close()
        }
    }
    18 -> {
        val conn = p1 as P4.a_2
        val sql = "DELETE FROM comments WHERE userId = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            stmt.v0()
            v7.a_2.m(conn)
        } finally {
            stmt.close()
        }
    }
    19 -> {
        // Here the caller supplies the c_2 object, so this branch does not close it. id goes to
        // both positions 1 and 2.
        val stmt = p1 as c_2
        stmt.c(1, id)
        stmt.c(2, id)
        Unit
    }
    20 -> {
        val conn = p1 as P4.a_2
        val sql = "DELETE FROM contents WHERE id = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            stmt.v0()
            v7.a_2.m(conn)
        } finally {
            stmt.close()
        }
    }
    21 -> {
        val conn = p1 as P4.a_2
        val sql = "SELECT * FROM content_relations WHERE contentId = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            val columnId = w5.a_2.n(stmt, "id")
            val columnContentId = w5.a_2.n(stmt, "contentId")
            val columnRelatedId = w5.a_2.n(stmt, "relatedId")
            val columnRelation = w5.a_2.n(stmt, "relation")
            val columnExtra = w5.a_2.n(stmt, "extra")
            val columnState = w5.a_2.n(stmt, "state")
            val columnCreateAt = w5.a_2.n(stmt, "createTime")
            // If no row matches, the result is an empty list, never null.
            var tmpList = ArrayList<ContentRelation>()
            while (stmt.v0()) {
                val tmpId = stmt.getLong(columnId)
                val tmpContentId = stmt.getLong(columnContentId)
                val tmpRelatedId = stmt.getLong(columnRelatedId)
                val tmpRelation = stmt.getLong(columnRelation).toInt()
                val tmpExtra = if (stmt.isNull(columnExtra)) null else stmt.c0(columnExtra)
                val tmpState = stmt.getLong(columnState).toInt()
                val tmpCreateAt = stmt.getLong(columnCreateAt)
                val item = ContentRelation(tmpId, tmpContentId, tmpRelatedId, tmpRelation, tmpExtra, tmpState, tmpCreateAt)
                tmpList.add(item)
            }
            tmpList
        } finally {
            stmt.close()
        }
    }
    22 -> {
        val conn = p1 as P4.a_2
        // A relation is removed when id matches either column. The same id is therefore passed at
        // positions 1 and 2.
        val sql = "DELETE FROM content_relations WHERE contentId = ? OR relatedId = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            stmt.c(2, id)
            stmt.v0()
            v7.a_2.m(conn)
        } finally {
            stmt.close()
        }
    }
    23 -> {
        val conn = p1 as P4.a_2
        val sql = "DELETE FROM contributors WHERE contentId = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            stmt.v0()
        } finally {
            stmt.close()
        }
        // Because of this explicit Unit, this branch yields Unit rather than the try block's
        // value.
        Unit
    }
    24 -> {
        val conn = p1 as P4.a_2
        val sql = "DELETE FROM contributors WHERE userId = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            stmt.v0()
            v7.a_2.m(conn)
        } finally {
            stmt.close()
        }
    }
    25 -> {
        val conn = p1 as P4.a_2
        // Drafts with equal updateTime are ordered by the higher id first; for example, id 5 comes
        // before id 3.
        val sql = "SELECT * FROM drafts WHERE userId = ? ORDER BY updateTime DESC, id DESC"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            val columnId = w5.a_2.n(stmt, "id")
            val columnUserId = w5.a_2.n(stmt, "userId")
            val columnType = w5.a_2.n(stmt, "type")
            val columnTitle = w5.a_2.n(stmt, "title")
            val columnContent = w5.a_2.n(stmt, "content")
            val columnCover = w5.a_2.n(stmt, "cover")
            val columnPack = w5.a_2.n(stmt, "pack")
            val columnCreateAt = w5.a_2.n(stmt, "createTime")
            val columnUpdateAt = w5.a_2.n(stmt, "updateTime")
            // Each row gives one Draft. cover and updateTime may be null, but title, content and
            // pack are read without a null check.
            var tmpList = ArrayList<Draft>()
            while (stmt.v0()) {
                val tmpId = stmt.getLong(columnId)
                val tmpUserId = stmt.getLong(columnUserId)
                val tmpType = stmt.getLong(columnType).toInt()
                val tmpTitle = stmt.c0(columnTitle)
                val tmpContent = stmt.c0(columnContent)
                val tmpCover = if (stmt.isNull(columnCover)) null else stmt.c0(columnCover)
                val tmpPack = stmt.c0(columnPack)
                val tmpCreateAt = stmt.getLong(columnCreateAt)
                val tmpUpdateAt = if (stmt.isNull(columnUpdateAt)) null else stmt.getLong(columnUpdateAt)
                val item = Draft(tmpId, tmpUserId, tmpType, tmpTitle, tmpContent, tmpCover, tmpPack, tmpCreateAt, tmpUpdateAt)
                tmpList.add(item)
            }
            tmpList
        } finally {
            stmt.close()
        }
    }
    26 -> {
        val conn = p1 as P4.a_2
        // This is a lookup by primary id, so the single v0 call below reads at most one Draft. The
        // result is null when nothing matches.
        val sql = "SELECT * FROM drafts WHERE id = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            val columnId = w5.a_2.n(stmt, "id")
            val columnUserId = w5.a_2.n(stmt, "userId")
            val columnType = w5.a_2.n(stmt, "type")
            val columnTitle = w5.a_2.n(stmt, "title")
            val columnContent = w5.a_2.n(stmt, "content")
            val columnCover = w5.a_2.n(stmt, "cover")
            val columnPack = w5.a_2.n(stmt, "pack")
            val columnCreateAt = w5.a_2.n(stmt, "createTime")
            val columnUpdateAt = w5.a_2.n(stmt, "updateTime")
            val result: Draft?
            if (stmt.v0()) {
                val tmpId = stmt.getLong(columnId)
                val tmpUserId = stmt.getLong(columnUserId)
                val tmpType = stmt.getLong(columnType).toInt()
                val tmpTitle = stmt.c0(columnTitle)
                val tmpContent = stmt.c0(columnContent)
                val tmpCover = if (stmt.isNull(columnCover)) null else stmt.c0(columnCover)
                val tmpPack = stmt.c0(columnPack)
                val tmpCreateAt = stmt.getLong(columnCreateAt)
                val tmpUpdateAt = if (stmt.isNull(columnUpdateAt)) null else stmt.getLong(columnUpdateAt)
                result = Draft(tmpId, tmpUserId, tmpType, tmpTitle, tmpContent, tmpCover, tmpPack, tmpCreateAt, tmpUpdateAt)
            } else {
                result = null
            }
            result
        } finally {
            stmt.close()
        }
    }
    27 -> {
        val conn = p1 as P4.a_2
        val sql = "SELECT COUNT(*) FROM drafts WHERE userId = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            // COUNT(*) is read from column 0 and narrowed to Int. The 0 fallback applies only if
            // v0 returns false.
            val result = if (stmt.v0()) stmt.getLong(0).toInt() else 0
            result
        } finally {
            stmt.close()
        }
    }
    28 -> {
        val conn = p1 as P4.a_2
        val sql = "SELECT * FROM feedbacks WHERE userId = ? ORDER BY id DESC"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            val columnId = w5.a_2.n(stmt, "id")
            val columnUserId = w5.a_2.n(stmt, "userId")
            val columnContent = w5.a_2.n(stmt, "content")
            val columnImages = w5.a_2.n(stmt, "images")
            val columnPhoneNum = w5.a_2.n(stmt, "phoneNum")
            val columnCreateAt = w5.a_2.n(stmt, "createTime")
            val columnUpdateAt = w5.a_2.n(stmt, "updateTime")
            val columnState = w5.a_2.n(stmt, "state")
            var tmpList = ArrayList<Feedback>()
            while (stmt.v0()) {
                val tmpId = stmt.getLong(columnId)
                // userId and phoneNum are nullable here, unlike in AutoLogin.
                val tmpUserId = if (stmt.isNull(columnUserId)) null else stmt.getLong(columnUserId)
                val tmpContent = stmt.c0(columnContent)
                val tmpImages = if (stmt.isNull(columnImages)) null else stmt.c0(columnImages)
                val tmpPhoneNum = if (stmt.isNull(columnPhoneNum)) null else stmt.getLong(columnPhoneNum)
                val tmpCreateAt = stmt.getLong(columnCreateAt)
                val tmpUpdateAt = if (stmt.isNull(columnUpdateAt)) null else stmt.getLong(columnUpdateAt)
                // state goes from Long to Int to Byte, keeping the low 8 bits. For example, 300
                // becomes 44 and 200 becomes -56.
                val tmpState = stmt.getLong(columnState).toInt().toByte()
                val item = Feedback(tmpId, tmpUserId, tmpContent, tmpImages, tmpPhoneNum, tmpCreateAt, tmpUpdateAt, tmpState)
                tmpList.add(item)
            }
            tmpList
        } finally {
            stmt.close()
        }
    }
    else -> {
        // Every selector not listed above, including negative values and anything above 28, ends
        // up here.
        val conn = p1 as P4.a_2
        val sql = "SELECT groupId FROM group_members WHERE userId = ?"
        val stmt = conn.z0(sql)
        try {
            stmt.c(1, id)
            var tmpList = ArrayList<Long>()
            while (stmt.v0()) {
                // Only groupId is selected, so column 0 is read. The list keeps one entry per row,
                // including duplicates.
                val item = stmt.getLong(0)
                tmpList.add(item)
            }
            tmpList
        } finally {
            stmt.close()
        }
    }
  }
}
