/*
 * Maps a single Any? argument to a result, picking one branch by a fixed `$id`. The branches cover
 * Compose draw blocks and Offset/AnimationVector2D conversions. Others turn lists into snapshot
 * lists, set up ktor client plugins and define keyframe specs. The rest run SQLite queries on
 * auto_logins, logs and platform_settings. Each branch casts its argument to the type it expects,
 * so a caller must pair an id with the right input type.
 */
package app.action

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.connection.ConnectionEvent
import app.connection.ConnectionState
import app.connection.StatusCollector
import app.data.schema.TokenConverter
import app.entity.AutoLogin
import app.entity.Log2
import app.entity.PlatformSetting
import app.plugin.PluginItem
import app.plugin.PluginSettings
import app.ui.PreviewData
import app.preview.itemLambda
import app.saver.ContributorMapping
import app.publish.DefaultSessionModel
import app.publish.PageLoader
import app.publish.PublishLambdaDispatcher
import app.publish.ZipMergeCoroutine
import app.text.TextCodec
import selection.Duration
import io.ktor.client.plugins.api.ClientPluginBuilder
import p1.u_2

/**
 * Ids 0 to 28 have their own branches; any other value, including a negative one, falls through to
 * the platform_settings query.
 */
class MappingLambda(
  val `$id`: Int,
) : Function1<Any?, Any?> {
  /**
   * The cast in each branch is the only check, so a wrong argument type throws ClassCastException
   * instead of yielding a default.
   */
  override operator fun invoke(p1: Any?): Any? = when(`$id`) {
    // Ids 0, 1 and 4 only cast the argument and return a constant (Unit or true), so their sole
    // effect is rejecting other types.
    0 -> {
      p1 as String
      Unit
    }
    1 -> {
      p1 as J1.C0_2
      true
    }
    2 -> {
      p1 as PreviewData
      itemLambda
      Unit
    }
    3 -> {
      val `$this$drawInfo`: DrawScope = p1 as DrawScope
      // Converts 3 dp to pixels; both corner radii use it, so corners are circular.
      val radius: Float = with(`$this$drawInfo`) { 3.dp.toPx() }
      `$this$drawInfo`.drawRoundRect(u_2.c, cornerRadius = CornerRadius(radius, radius))
      Unit
    }
    4 -> {
      p1 as La.c_2
      true
    }
    5 -> {
      val `$this$$receiver`: Offset = p1 as Offset
      // An unspecified offset has no usable coordinates, so it maps to a fixed fallback; a
      // specified Offset(3f, 4f) becomes AnimationVector2D(3f, 4f).
      if (`$this$$receiver`.isSpecified) {
        AnimationVector2D(`$this$$receiver`.x, `$this$$receiver`.y)
      }
      else {
        E0.q0_2.a
      }
    }
    6 -> {
      // Reverses id 5 for specified offsets: v1 becomes x and v2 becomes y.
      val p: AnimationVector2D = p1 as AnimationVector2D
      Offset(p.v1, p.v2)
    }
    7 -> {
      val `it$iv`: Long = p1 as Long
      E0.H0(`it$iv`)
    }
    8 -> {
      p1 as CreationExtras
      DefaultSessionModel()
    }
    9 -> {
      // Nulls are dropped first, each remaining element is cast to Map (a non-map throws), and
      // elements that fromMap turns into null are skipped; for example, [m1, null, m2] with
      // fromMap(m2) null gives [fromMap(m1)]. The snapshot list lets Compose observe later edits.
      val it: List<*> = p1 as List<*>
      it.filterNotNull().mapNotNull { map -> ContributorMapping.fromMap(map as Map<*, *>) }.toMutableStateList()
    }
    10 -> {
      val `it$iv`: String = p1 as String
      `it$iv`
    }
    11 -> {
      val str: String = p1 as String
      TextCodec.decode(str)
    }
    12 -> {
      val it: List<*> = p1 as List<*>
      // Unlike ids 9, 13, 15 and 16, this copies the list as is and keeps null elements.
      it.toMutableStateList()
    }
    13 -> {
      val it: List<*> = p1 as List<*>
      // Same mapping as id 9.
      it.filterNotNull().mapNotNull { map -> ContributorMapping.fromMap(map as Map<*, *>) }.toMutableStateList()
    }
    14 -> {
      val `$this$drawInfo`: DrawScope = p1 as DrawScope
      // With no radius or center given, drawCircle fills a circle centred in the draw area, with
      // radius half its smaller side, at 20% opacity.
      `$this$drawInfo`.drawCircle(u_2.c, alpha = 0.2F)
      Unit
    }
    15 -> {
      val it: List<*> = p1 as List<*>
      // Same mapping as id 9.
      it.filterNotNull().mapNotNull { map -> ContributorMapping.fromMap(map as Map<*, *>) }.toMutableStateList()
    }
    16 -> {
      val it: List<*> = p1 as List<*>
      it.filterNotNull().mapNotNull { map -> ContributorMapping.fromMap(map as Map<*, *>) }.toMutableStateList()
    }
    17 -> {
      val `$this$Plugin`: ClientPluginBuilder<PluginSettings> = p1 as ClientPluginBuilder<PluginSettings>
      val settings: PluginSettings = `$this$Plugin`.pluginConfig
      // These are new lists, so the inserts below leave the plugin's configured lists unchanged.
      val wrappers = settings.wrappers.toMutableList()
      val actives = settings.actives.toMutableList()
      if (settings.enabled) {
        // Inserting at index 0 puts this item ahead of every configured wrapper.
        wrappers.add(0, PluginItem(2, null))
      }
      // An empty actives list gets one default dispatcher, so the handler always has at least one
      // entry.
      if (actives.isEmpty()) {
        actives.add(PublishLambdaDispatcher(18))
      }
      val handler: ZipMergeCoroutine = ZipMergeCoroutine(wrappers, actives, null)
      `$this$Plugin`.on(Ca.g.b, handler)
      Unit
    }
    18 -> {
      val keyframes: KeyframesSpec.KeyframesSpecConfig<Float> = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
      with(keyframes) {
        // Id 18 reaches 290 at 666 ms, halfway through; id 19 holds 0 until that midpoint and
        // reaches 290 at the end.
        durationMillis = 1332
        0.0F at 0 using F0.j_2.b
        290.0F at 666
      }
      Unit
    }
    19 -> {
      val keyframes: KeyframesSpec.KeyframesSpecConfig<Float> = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
      with(keyframes) {
        durationMillis = 1332
        0.0F at 666 using F0.j_2.b
        290.0F at durationMillis
      }
      Unit
    }
    20 -> {
      val `$this$millis`: Long = p1 as Long
      Duration(`$this$millis`)
    }
    21 -> {
      val s: String = p1 as String
      s
    }
    22 -> {
      val `$this$toTypedArray`: List<String> = p1 as List<String>
      // The list is spread into varargs, so the snapshot list starts with the same elements in the
      // same order.
      mutableStateListOf(*`$this$toTypedArray`.toTypedArray())
    }
    23 -> {
      val `$this$Plugin`: ClientPluginBuilder<ConnectionState> = p1 as ClientPluginBuilder<ConnectionState>
      val settings: ConnectionState = `$this$Plugin`.pluginConfig
      // Both registered handlers below get the same baseUrls and handlers.
      val baseUrls = settings.baseUrls
      val handlers = settings.handlers
      val loader: PageLoader = PageLoader(`$this$Plugin`, baseUrls, handlers, null)
      `$this$Plugin`.on(Ca.g.g, loader)
      val collector: StatusCollector = StatusCollector(`$this$Plugin`, baseUrls, handlers, null)
      `$this$Plugin`.on(Ca.g.w, collector)
      Unit
    }
    24 -> {
      val `$this$mapValues`: ConnectionEvent = p1 as ConnectionEvent
      `$this$mapValues`.value.toString()
    }
    25 -> {
      val db: SQLiteConnection = p1 as SQLiteConnection
      // Every row is read with no filter; the result is an empty list when the table is empty.
      val _stmt: SQLiteStatement = db.prepare(sql = "SELECT * FROM auto_logins")
      try {
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfPhoneArea: Int = getColumnIndexOrThrow(_stmt, "phoneArea")
        val _columnIndexOfPhoneNum: Int = getColumnIndexOrThrow(_stmt, "phoneNum")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfIsLogin: Int = getColumnIndexOrThrow(_stmt, "isLogin")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<AutoLogin> = ArrayList<AutoLogin>()
        // step() is true once per row; the finally block still closes the statement if building an
        // item throws.
        while (_stmt.step()) {
          val _item: AutoLogin = AutoLogin(
              userId = _stmt.getLong(index = _columnIndexOfUserId),
              phoneArea = if (_stmt.isNull(index = _columnIndexOfPhoneArea)) null else
              _stmt.getLong(index = _columnIndexOfPhoneArea).toInt(),
              phoneNum = if (_stmt.isNull(index = _columnIndexOfPhoneNum)) null else
              _stmt.getLong(index = _columnIndexOfPhoneNum), accessToken =
              TokenConverter.convert(token = if (_stmt.isNull(index = _columnIndexOfAccessToken))
          null else _stmt.getText(index = _columnIndexOfAccessToken)) ?: throw
              IllegalStateException("Expected NON-NULL 'com.soltanix.entity.Token', but it was NULL."),
              refreshToken = _stmt.getText(index = _columnIndexOfRefreshToken), isLogin =
              _stmt.getLong(index = _columnIndexOfIsLogin).toInt() != 0, deviceId =
              _stmt.getText(index = _columnIndexOfDeviceId), createTime =
              _stmt.getLong(index = _columnIndexOfCreateTime))
          _result.add(element = _item)
        }
        _result
      }
      finally {
        _stmt.close()
      }
    }
    26 -> {
      val _connection: SQLiteConnection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM auto_logins WHERE isLogin  = ?"
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _argIndex: Int = 1
        // SQLite parameters are 1-based, so index 1 fills the single placeholder, keeping only
        // rows whose isLogin equals 1.
        _stmt.bindLong(index = _argIndex, value = 1L)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfPhoneArea: Int = getColumnIndexOrThrow(_stmt, "phoneArea")
        val _columnIndexOfPhoneNum: Int = getColumnIndexOrThrow(_stmt, "phoneNum")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfIsLogin: Int = getColumnIndexOrThrow(_stmt, "isLogin")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<AutoLogin> = ArrayList<AutoLogin>()
        while (_stmt.step()) {
          val _item: AutoLogin = AutoLogin(
              userId = _stmt.getLong(index = _columnIndexOfUserId), phoneArea =
              if (_stmt.isNull(index = _columnIndexOfPhoneArea)) null else
              _stmt.getLong(index = _columnIndexOfPhoneArea).toInt(), phoneNum =
              if (_stmt.isNull(index = _columnIndexOfPhoneNum)) null else
              _stmt.getLong(index = _columnIndexOfPhoneNum), accessToken =
              TokenConverter.convert(token =
              if (_stmt.isNull(index = _columnIndexOfAccessToken)) null else
              _stmt.getText(index = _columnIndexOfAccessToken)) ?: throw
              IllegalStateException("Expected NON-NULL 'com.soltanix.entity.Token', but it was NULL."),
              refreshToken = _stmt.getText(index = _columnIndexOfRefreshToken), isLogin =
              _stmt.getLong(index = _columnIndexOfIsLogin).toInt() != 0, deviceId =
              _stmt.getText(index = _columnIndexOfDeviceId), createTime =
              _stmt.getLong(index = _columnIndexOfCreateTime))
          _result.add(element = _item)
        }
        _result
      }
      finally {
        _stmt.close()
      }
    }
    27 -> {
      val _connection: SQLiteConnection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM logs WHERE state = ? ORDER BY ID DESC"
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _argIndex: Int = 1
        // Only rows with state 0 are returned, newest id first.
        _stmt.bindLong(index = _argIndex, value = (0).toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfHashId: Int = getColumnIndexOrThrow(_stmt, "hashId")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfPlatformId: Int = getColumnIndexOrThrow(_stmt, "platformId")
        val _columnIndexOfDeviceInfo: Int = getColumnIndexOrThrow(_stmt, "deviceInfo")
        val _columnIndexOfProductInfo: Int = getColumnIndexOrThrow(_stmt, "productInfo")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: MutableList<Log2> = ArrayList<Log2>()
        while (_stmt.step()) {
          val _item: Log2 = Log2(
              id = _stmt.getLong(index = _columnIndexOfId), userId =
              if (_stmt.isNull(index = _columnIndexOfUserId)) null else
              _stmt.getLong(index = _columnIndexOfUserId), hashId =
              _stmt.getLong(index = _columnIndexOfHashId).toInt(), level =
              _stmt.getLong(index = _columnIndexOfLevel).toInt().toByte(), platformId =
              _stmt.getLong(index = _columnIndexOfPlatformId).toInt().toByte(), deviceInfo =
              if (_stmt.isNull(index = _columnIndexOfDeviceInfo)) null else
              _stmt.getText(index = _columnIndexOfDeviceInfo), productInfo =
              _stmt.getText(index = _columnIndexOfProductInfo), content =
              _stmt.getText(index = _columnIndexOfContent), locale =
              if (_stmt.isNull(index = _columnIndexOfLocale)) null else
              _stmt.getText(index = _columnIndexOfLocale), createTime =
              _stmt.getLong(index = _columnIndexOfCreateTime), state =
              if (_stmt.isNull(index = _columnIndexOfState)) null else
              _stmt.getLong(index = _columnIndexOfState).toInt().toByte())
          _result.add(element = _item)
        }
        _result
      }
      finally {
        _stmt.close()
      }
    }
    28 -> {
      val _connection: SQLiteConnection = p1 as SQLiteConnection
      val _sql: String = "SELECT MAX(id) FROM logs"
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        // MAX over an empty table still returns one row holding NULL, so the isNull check yields
        // null rather than 0. Index 0 is the only result column.
        if (_stmt.step() && !_stmt.isNull(index = 0)) {
          _stmt.getLong(index = 0)
        }
        else {
          null
        }
      }
      finally {
        _stmt.close()
      }
    }
    else -> {
      val _connection: SQLiteConnection = p1 as SQLiteConnection
      val _sql: String =
          "SELECT * FROM platform_settings WHERE id IN (SELECT max(id) FROM platform_settings)"
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfSetting: Int = getColumnIndexOrThrow(_stmt, "setting")
        val _columnIndexOfDeltaSetting: Int = getColumnIndexOrThrow(_stmt, "deltaSetting")
        val _columnIndexOfDes: Int = getColumnIndexOrThrow(_stmt, "des")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: PlatformSetting?
        if (_stmt.step()) {
          _result = PlatformSetting(
              id = _stmt.getLong(index = _columnIndexOfId).toInt(), userId =
              if (_stmt.isNull(index = _columnIndexOfUserId)) null else
              _stmt.getLong(index = _columnIndexOfUserId), setting =
              if (_stmt.isNull(index = _columnIndexOfSetting)) null else
              _stmt.getText(index = _columnIndexOfSetting), deltaSetting =
              if (_stmt.isNull(index = _columnIndexOfDeltaSetting)) null else
              _stmt.getText(index = _columnIndexOfDeltaSetting), des =
              if (_stmt.isNull(index = _columnIndexOfDes)) null else
              _stmt.getText(index = _columnIndexOfDes), version =
              if (_stmt.isNull(index = _columnIndexOfVersion)) null else
              _stmt.getLong(index = _columnIndexOfVersion).toInt(), createTime =
              _stmt.getLong(index = _columnIndexOfCreateTime))
        }
        else {
          _result = null
        }
        _result
      }
      finally {
        // Closing in finally releases the statement even when a column lookup or row read throws.
        _stmt.close()
      }
    }
  }
}
