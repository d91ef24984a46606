/*
 * Runs one of many unrelated jobs behind a single Function1, chosen by the integer index fixed at
 * construction. Indexes 0 to 10 run SQL on a SQLiteConnection: they read report reasons, test
 * records or versions into lists, delete rows, or null session-state columns. Indexes 11 to 13
 * make page view models, and 14 to 21 wrap a string in ApiErrorResponse. Indexes 22 to 28 pick
 * reward ids, install HTTP logging and response-observer plugins, and configure a client builder,
 * while any other index checks a header name. Each branch casts the argument first, so its runtime
 * type must match the index, and case 23 builds a QueryDispatcher(24) as its response filter.
 */
package app.content

import androidx.sqlite.SQLiteConnection
import app.action.DispatchCallable
import app.async.DispatchLambda
import app.bridge.ActionBridge
import app.cache.CachePlugin
import app.client.DefaultRequestPlugin
import app.client.DefaultsPlugin
import app.client.JsInteropUtils
import app.client.TimeoutPlugin
import app.config.Platform
import app.cursor.CursorUtil
import app.engine.HttpClientBuilder
import app.entity.ReportReason
import app.entity.RewardRecord
import app.entity.Version
import app.handler.ResponseHandler4
import app.http.ClientSetupLambda
import app.publish.ChainedCallback
import app.log.DefaultLogger
import app.logging.HttpEngine
import app.logging.Logger
import app.logging.LoggingConfig
import app.logging.LoggingPlugin
import app.logging.ObservedResponseLoggingHandler
import http.client.PluginPhaseInstaller
import app.logging.ReceiveLoggingHandler
import app.logging.RequestLoggingHandler
import app.logging.ResponseBodyLoggingHandler
import app.logging.ResponseLoggingHandler
import app.ui.thread.MediaUtils
import app.model.ApiErrorResponse
import app.observer.PreparerHandler
import app.observer.ResponseObserver
import app.observer.ResponseObserverConfig
import app.observer.ResponseObserverHooks
import app.pages.PageViewModel
import app.pages.PageViewModel2
import app.pages.PageViewModel3
import app.plugin.ClientPluginInstance
import app.plugin.PluginBuilder
import app.retry.RetryPlugin
import app.serialization.SerializationPlugin
import app.state.DebugFlags
import app.ui.thread.ApiCall
import app.websocket.WebSocketPlugin
import io.ktor.client.plugins.auth.j_2
import kotlin.time.Instant

 /**
  * index is read-only, so an instance runs the same branch on every invoke.
  */
 class QueryDispatcher(private val index: Int) : Function1<Any?, Any?> {

    /**
     * The converters argument is discarded; this constructor always selects index 10, the versions
     * query.
     */
    constructor(converters: PlatformConverter) : this(10)

    /**
     * The result type also depends on the index: a list for the read queries, an Int for case 3,
     * Unit for writes and installs, and a Boolean for cases 24, 25 and the default, so callers
     * must cast it.
     */
    override fun invoke(connection: Any?): Any? = when (index) {
        // Reads every report reason row. Column positions are found once before the loop, and the
        // finally block closes the statement even when a read or the constructor throws.
        0 -> {
            connection as SQLiteConnection
            val _stmt = connection.prepare("SELECT * FROM report_reasons")
            try {
                // Positions are looked up by column name rather than taken as fixed offsets, so
                // the mapping follows names, not the table's column order.
                val _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfDes = CursorUtil.getColumnIndex(_stmt, "des")
                val _columnIndexOfCreateTime = CursorUtil.getColumnIndex(_stmt, "createTime")
                val _columnIndexOfUpdateTime = CursorUtil.getColumnIndex(_stmt, "updateTime")
                val _columnIndexOfState = CursorUtil.getColumnIndex(_stmt, "state")
                val _result = mutableListOf<ReportReason>()
                // step moves to the next row and returns false once none are left, so an empty
                // table gives an empty list rather than null.
                while (_stmt.step()) {
                    val _item: ReportReason
                    val _tmpId: Int
                    // id is read as a 64-bit integer and narrowed with toInt, which keeps only the
                    // low 32 bits; for example 0x100000005 becomes 5.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDes: String
                    _tmpDes = _stmt.getText(_columnIndexOfDes)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    // updateTime and state are nullable, so isNull is checked before reading and a
                    // NULL becomes Kotlin null instead of a number.
                    val _tmpUpdateTime: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    }
                    val _tmpState: Int?
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _tmpState = null
                    } else {
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    }
                    _item = ReportReason(_tmpId, _tmpDes, _tmpCreateTime, _tmpUpdateTime, _tmpState)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement whether the loop ends
                // normally or throws part way through.
                _stmt.close()
            }
        }
        1 -> {
            connection as SQLiteConnection
            // Keeps only rows whose id has 0x01 in its top byte: the mask zeroes the low 24 bits,
            // so id 0x01000005 masks to 0x01000000 and matches, while 0x02000005 masks to
            // 0x02000000 and is skipped. Row mapping is the same as case 0.
            val _stmt = connection.prepare("SELECT * FROM report_reasons WHERE id&0xff000000 = 0x01000000")
            try {
                val _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfDes = CursorUtil.getColumnIndex(_stmt, "des")
                val _columnIndexOfCreateTime = CursorUtil.getColumnIndex(_stmt, "createTime")
                val _columnIndexOfUpdateTime = CursorUtil.getColumnIndex(_stmt, "updateTime")
                val _columnIndexOfState = CursorUtil.getColumnIndex(_stmt, "state")
                val _result = mutableListOf<ReportReason>()
                while (_stmt.step()) {
                    val _item: ReportReason
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDes: String
                    _tmpDes = _stmt.getText(_columnIndexOfDes)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    val _tmpUpdateTime: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    }
                    val _tmpState: Int?
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _tmpState = null
                    } else {
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    }
                    _item = ReportReason(_tmpId, _tmpDes, _tmpCreateTime, _tmpUpdateTime, _tmpState)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        2 -> {
            connection as SQLiteConnection
            // Same mapping with top byte 0x02; for example 0x02000010 & 0xff000000 = 0x02000000
            // matches, and an id below 0x01000000 masks to 0, so it never matches cases 1, 2 or 4.
            val _stmt = connection.prepare("SELECT * FROM report_reasons WHERE id&0xff000000 = 0x02000000")
            try {
                val _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfDes = CursorUtil.getColumnIndex(_stmt, "des")
                val _columnIndexOfCreateTime = CursorUtil.getColumnIndex(_stmt, "createTime")
                val _columnIndexOfUpdateTime = CursorUtil.getColumnIndex(_stmt, "updateTime")
                val _columnIndexOfState = CursorUtil.getColumnIndex(_stmt, "state")
                val _result = mutableListOf<ReportReason>()
                while (_stmt.step()) {
                    val _item: ReportReason
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDes: String
                    _tmpDes = _stmt.getText(_columnIndexOfDes)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    val _tmpUpdateTime: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    }
                    val _tmpState: Int?
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _tmpState = null
                    } else {
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    }
                    _item = ReportReason(_tmpId, _tmpDes, _tmpCreateTime, _tmpUpdateTime, _tmpState)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Deletes every report reason and returns the changed-row count, read through
        // MediaUtils.getChangesCount after step has run the DELETE;
        // ReportReasonRepository.refreshReasons runs this index before writing the new list.
        3 -> {
            connection as SQLiteConnection
            val _stmt = connection.prepare("DELETE FROM report_reasons")
            try {
                _stmt.step()
                val _result: Int
                _result = MediaUtils.getChangesCount(connection)
                _result
            } finally {
                _stmt.close()
            }
        }
        4 -> {
            connection as SQLiteConnection
            // Top byte 0x03, such as id 0x03000001. This filter sits at index 4 because index 3 is
            // the delete, and observeType3 in ReportReasonRepository uses it.
            val _stmt = connection.prepare("SELECT * FROM report_reasons WHERE id&0xff000000 = 0x03000000")
            try {
                val _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfDes = CursorUtil.getColumnIndex(_stmt, "des")
                val _columnIndexOfCreateTime = CursorUtil.getColumnIndex(_stmt, "createTime")
                val _columnIndexOfUpdateTime = CursorUtil.getColumnIndex(_stmt, "updateTime")
                val _columnIndexOfState = CursorUtil.getColumnIndex(_stmt, "state")
                val _result = mutableListOf<ReportReason>()
                while (_stmt.step()) {
                    val _item: ReportReason
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDes: String
                    _tmpDes = _stmt.getText(_columnIndexOfDes)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    val _tmpUpdateTime: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    }
                    val _tmpState: Int?
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _tmpState = null
                    } else {
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    }
                    _item = ReportReason(_tmpId, _tmpDes, _tmpCreateTime, _tmpUpdateTime, _tmpState)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Deletes every test record; unlike case 3 it returns Unit, not a row count.
        5 -> {
            connection as SQLiteConnection
            val _stmt = connection.prepare("DELETE FROM tests")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Returning Unit explicitly keeps the Boolean from step out of the branch's result.
            Unit
        }
        6 -> {
            connection as SQLiteConnection
            // creationTime is compared as text against a fixed ISO-8601 literal, so ordering is by
            // characters. It tracks time order only when stored values use the same format and
            // zone suffix.
            val _stmt = connection.prepare("SELECT * FROM tests WHERE creationTime > '2024-05-24T23:25:56Z'")
            try {
                val _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfNickname = CursorUtil.getColumnIndex(_stmt, "nickname")
                val _columnIndexOfDes = CursorUtil.getColumnIndex(_stmt, "des")
                val _columnIndexOfCreationTime = CursorUtil.getColumnIndex(_stmt, "creationTime")
                val _columnIndexOfState = CursorUtil.getColumnIndex(_stmt, "state")
                val _columnIndexOfContent = CursorUtil.getColumnIndex(_stmt, "content")
                val _columnIndexOfContent2 = CursorUtil.getColumnIndex(_stmt, "content2")
                val _columnIndexOfContent3 = CursorUtil.getColumnIndex(_stmt, "content3")
                val _columnIndexOfContent4 = CursorUtil.getColumnIndex(_stmt, "content4")
                // Test records keep id as a full Long, unlike report reasons, which narrow it to
                // Int.
                val _result = mutableListOf<TestRecord>()
                while (_stmt.step()) {
                    val _item: TestRecord
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    // des and the four content columns are optional and map NULL to null.
                    val _tmpDes: String?
                    if (_stmt.isNull(_columnIndexOfDes)) {
                        _tmpDes = null
                    } else {
                        _tmpDes = _stmt.getText(_columnIndexOfDes)
                    }
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfCreationTime)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfCreationTime)
                    }
                    // A NULL creationTime throws IllegalStateException through error, and text
                    // that Instant.parse cannot read also throws, so one bad row aborts the whole
                    // list; finally still closes the statement.
                    val _tmpCreationTime: Instant
                    if (_tmp != null) {
                        _tmpCreationTime = Instant.parse(_tmp)
                    } else {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    val _tmpState: Int?
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _tmpState = null
                    } else {
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    }
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpContent2: String?
                    if (_stmt.isNull(_columnIndexOfContent2)) {
                        _tmpContent2 = null
                    } else {
                        _tmpContent2 = _stmt.getText(_columnIndexOfContent2)
                    }
                    val _tmpContent3: String?
                    if (_stmt.isNull(_columnIndexOfContent3)) {
                        _tmpContent3 = null
                    } else {
                        _tmpContent3 = _stmt.getText(_columnIndexOfContent3)
                    }
                    val _tmpContent4: String?
                    if (_stmt.isNull(_columnIndexOfContent4)) {
                        _tmpContent4 = null
                    } else {
                        _tmpContent4 = _stmt.getText(_columnIndexOfContent4)
                    }
                    _item = TestRecord(_tmpId, _tmpNickname, _tmpDes, _tmpCreationTime, _tmpState, _tmpContent, _tmpContent2, _tmpContent3, _tmpContent4)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Cases 7, 8 and 9 each reset one session-state column to NULL across user_session_ids.
        // The IS NOT NULL filter limits the write to rows where that column is set, and each case
        // returns Unit.
        7 -> {
            connection as SQLiteConnection
            val _stmt = connection.prepare("UPDATE user_session_ids SET avatarSessionIdState = NULL WHERE avatarSessionIdState IS NOT NULL")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        8 -> {
            connection as SQLiteConnection
            val _stmt = connection.prepare("UPDATE user_session_ids SET introSessionIdState = NULL WHERE introSessionIdState IS NOT NULL")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        9 -> {
            connection as SQLiteConnection
            val _stmt = connection.prepare("UPDATE user_session_ids SET nicknameSessionIdState = NULL WHERE nicknameSessionIdState IS NOT NULL")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        10 -> {
            connection as SQLiteConnection
            // Lists versions with the highest id first; this is the index that the
            // PlatformConverter constructor selects.
            val _stmt = connection.prepare("SELECT * FROM versions ORDER BY id DESC")
            try {
                val _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                val _columnIndexOfAdminId = CursorUtil.getColumnIndex(_stmt, "adminId")
                val _columnIndexOfProduct = CursorUtil.getColumnIndex(_stmt, "product")
                val _columnIndexOfLatest = CursorUtil.getColumnIndex(_stmt, "latest")
                val _columnIndexOfMin = CursorUtil.getColumnIndex(_stmt, "min")
                val _columnIndexOfLatestDes = CursorUtil.getColumnIndex(_stmt, "latestDes")
                val _columnIndexOfMinDes = CursorUtil.getColumnIndex(_stmt, "minDes")
                val _columnIndexOfCreateTime = CursorUtil.getColumnIndex(_stmt, "createTime")
                val _columnIndexOfUpdateTime = CursorUtil.getColumnIndex(_stmt, "updateTime")
                val _columnIndexOfState = CursorUtil.getColumnIndex(_stmt, "state")
                val _result = mutableListOf<Version>()
                while (_stmt.step()) {
                    val _item: Version
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpAdminId: Long?
                    if (_stmt.isNull(_columnIndexOfAdminId)) {
                        _tmpAdminId = null
                    } else {
                        _tmpAdminId = _stmt.getLong(_columnIndexOfAdminId)
                    }
                    val _tmpProduct: Platform
                    // The product text becomes a Platform through
                    // PlatformConverter.platformFromString, which is called on the type, not on
                    // the constructor's discarded instance.
                    _tmpProduct = PlatformConverter.platformFromString(_stmt.getText(_columnIndexOfProduct))
                    val _tmpLatest: String
                    // latest, min and their descriptions are read as non-null text with no null
                    // check.
                    _tmpLatest = _stmt.getText(_columnIndexOfLatest)
                    val _tmpMin: String
                    _tmpMin = _stmt.getText(_columnIndexOfMin)
                    val _tmpLatestDes: String
                    _tmpLatestDes = _stmt.getText(_columnIndexOfLatestDes)
                    val _tmpMinDes: String
                    _tmpMinDes = _stmt.getText(_columnIndexOfMinDes)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    val _tmpUpdateTime: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    }
                    // Unlike the report reason mappings, state here is read with no null check
                    // into a non-null Int.
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    _item = Version(_tmpId, _tmpAdminId, _tmpProduct, _tmpLatest, _tmpMin, _tmpLatestDes, _tmpMinDes, _tmpCreateTime, _tmpUpdateTime, _tmpState)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Cases 11 to 13 ignore the argument and return a new view model on every call.
        11 -> {
            val _stmt: PageViewModel = PageViewModel()
            _stmt
        }
        12 -> {
            val _stmt: PageViewModel2 = PageViewModel2()
            _stmt
        }
        13 -> {
            val _stmt: PageViewModel3 = PageViewModel3()
            _stmt
        }
        // Cases 14 to 21 other than 19 only cast the argument to String and wrap it in
        // ApiErrorResponse; a non-String argument throws at the cast.
        14 -> {
            connection as String
            ApiErrorResponse(connection)
        }
        15 -> {
            connection as String
            ApiErrorResponse(connection)
        }
        16 -> {
            connection as String
            ApiErrorResponse(connection)
        }
        17 -> {
            connection as String
            ApiErrorResponse(connection)
        }
        18 -> {
            connection as String
            ApiErrorResponse(connection)
        }
        19 -> {
            connection as String
            // Before building the same wrapper, it hands the string to ActionBridge.dispatch under
            // the publishArticle key, with DispatchCallable index 20 carrying it.
            ActionBridge.dispatch("publishArticle", DispatchCallable(connection, 20))
            ApiErrorResponse(connection)
        }
        20 -> {
            connection as String
            ApiErrorResponse(connection)
        }
        21 -> {
            connection as String
            ApiErrorResponse(connection)
        }
        22 -> {
            // Maps a RewardRecord to its id and nothing else.
            connection as RewardRecord
            connection.id
        }
        23 -> {
            connection as PluginBuilder
            // The logging configuration is read once into locals. A missing logger falls back to
            // DefaultLogger(1), and the handlers below receive these values as constructor
            // arguments.
            val config = connection.pluginConfig as LoggingConfig
            val _configLogger: Logger? = config.logger
            val _logger: Logger = if (_configLogger != null) _configLogger else DefaultLogger(1)
            val _level = config.level
            val _filters = config.filters
            val _sanitizedHeaders = config.sanitizedHeaders
            // True only for the OkHttp format. It is passed to every handler, and when it is false
            // the observer branch below can run.
            val _usingOkHttp = config.format == HttpEngine.OkHttp
            // Installs request, response, body and receive logging handlers, each at its own phase
            // of the builder and each given the settings it needs from the values read above.
            connection.install(
                PluginPhaseInstaller.RESPONSE_PHASE,
                RequestLoggingHandler(_usingOkHttp, _logger, _filters, _sanitizedHeaders, _level, connection, null)
            )
            connection.install(
                PluginPhaseInstaller.AFTER_STATE,
                ResponseLoggingHandler(_usingOkHttp, _logger, _sanitizedHeaders, _level, connection, null)
            )
            connection.install(
                PluginPhaseInstaller.ROUTE,
                ResponseBodyLoggingHandler(_usingOkHttp, _level, _sanitizedHeaders, null)
            )
            connection.install(
                PluginPhaseInstaller.PRE_SEND,
                ReceiveLoggingHandler(_usingOkHttp, _level, null)
            )

            // 非 OkHttp 格式且日志级别包含响应体时，通过响应观察者记录响应体
            if (!_usingOkHttp && _level.includesBody) {
                // Builds a fresh observer configuration whose filter, case 24, is true only for
                // responses that JsInteropUtils.isConsumed reports as not consumed. The observer
                // is then installed on connection.client instead of on the builder.
                val observerPlugin = ResponseObserver.plugin
                val observerConfig = observerPlugin.createConfiguration() as ResponseObserverConfig
                observerConfig.filter = QueryDispatcher(24)
                observerConfig.responseHandler = ObservedResponseLoggingHandler(_level, null)
                val observerInstance = ClientPluginInstance(observerPlugin.key, observerConfig, observerPlugin.body)
                observerPlugin.install(connection.client, observerInstance)
            }
            Unit
        }
        24 -> {
            // Filter for case 23's observer: true when the call's response is not yet consumed.
            connection as ApiCall
            val apiCall = connection
            !JsInteropUtils.isConsumed(apiCall.response)
        }
        25 -> {
            // Returns true only for a null argument, with no cast.
            connection == null
        }
        26 -> {
            // Only checks that the argument is a String, throwing on any other type or on null,
            // and returns Unit.
            connection as String
            Unit
        }
        27 -> {
            connection as PluginBuilder
            // Reads the filter and handler set on the configuration, as case 23 does for its
            // observer, once at install time.
            val config = connection.pluginConfig as ResponseObserverConfig
            val _responseHandler = config.responseHandler
            val _filter = config.filter
            val installer = PreparerHandler(_filter, connection, _responseHandler, null)
            connection.install(ResponseObserverHooks.RESPONSE, installer)
            Unit
        }
        28 -> {
            // Configures the HTTP client builder by installing plugins in this order. The logging
            // plugin is added only when DebugFlags.isDebug is true, so setups without that flag
            // get no logging from it.
            connection as HttpClientBuilder
            connection.install(TimeoutPlugin.plugin, ClientSetupLambda(1))

            connection.install(SerializationPlugin.plugin, ClientSetupLambda(2))

            val defaultsPlugin = DefaultsPlugin.plugin
            connection.install(defaultsPlugin, ResponseHandler4(5))

            connection.install(RetryPlugin.plugin, ClientSetupLambda(3))

            if (DebugFlags.isDebug) {
                connection.install(LoggingPlugin.plugin, ClientSetupLambda(4))
            }

            connection.install(WebSocketPlugin.plugin, ClientSetupLambda(5))

            val defaultRequestPlugin = DefaultRequestPlugin.plugin
            // The defaults plugin and this first default-request install both take
            // ResponseHandler4(5).
            connection.install(defaultRequestPlugin, ResponseHandler4(5))

            connection.install(CachePlugin.plugin, ClientSetupLambda(6))

            // 认证相关配置
            connection.install(j_2.c, ClientSetupLambda(7))

            // The existing engineConfig is handed to ChainedCallback along with
            // ClientSetupLambda(8) rather than being overwritten.
            connection.engineConfig = ChainedCallback(
                connection.engineConfig,
                ClientSetupLambda(8),
                16
            )

            // DefaultRequestPlugin is installed a second time, now with ClientSetupLambda(9)
            // wrapped in DispatchLambda(6).
            connection.install(defaultRequestPlugin, DispatchLambda(6, ClientSetupLambda(9)))
            Unit
        }
        else -> {
            // Any index not listed, such as a negative one or one above 28, treats the argument as
            // a header name and returns true only for exactly Authorization, since String.equals
            // is case-sensitive.
            connection as String
            connection.equals("Authorization")
        }
    }

}
