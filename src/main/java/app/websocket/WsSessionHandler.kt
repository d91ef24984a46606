/*
 * Runs one connected WebSocket session from start to end: it marks the client connected, restores
 * state after a reconnect, starts the session's helper coroutines, and then reads incoming frames
 * until the channel closes. Each text frame is routed by its leading command prefix, and only the
 * payload after that prefix is used. Depending on the prefix, the payload is decoded into
 * entities, stored through DAOs or the sync writer, applied to the shared PushState, or passed to
 * navigation. A failure on one frame is caught, so later frames are still processed.
 */
package app.websocket

import app.action.ConnectedNotice
import app.bridge.ActionBridge
import app.common.AppScope
import api.CommandPrefixes
import app.common.Features
import api.WsMessageError
import app.config.AppSettings
import app.config.SerialModules
import api.AppNavigation
import app.data.Daos
import app.entity.ChatMessage
import app.entity.Notification
import app.entity.UserEntity
import app.logging.AppLogger
import app.logging.LogEvent
import app.messages.TextLogMessage
import app.model.RemoteConfig
import app.state.DebugFlags
import app.sync2.DataSyncWriter
import app.sync2.SyncServiceHolder
import androidx.compose.runtime.snapshots.Snapshot
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.serializer

/** 单个 WebSocket 连接建立后的初始化与 incoming 帧处理循环. */
internal object WsSessionHandler {
    /**
     * Runs for the whole life of the session and returns only when the incoming channel ends. The
     * helper coroutines are launched in this session's scope, so they run alongside the read loop
     * and stop with the session.
     */
    suspend fun DefaultClientWebSocketSession.handle() {
        WsClient.state.value = ConnectionState.CONNECTED
        // This must be read before resetRetryCount; otherwise it would always be false. For
        // example, a retryCount of 3 gives true, while a first connect with a count of 0 gives
        // false.
        val wasReconnect = WsClient.retryCount > 0
        WsClient.resetRetryCount()
        ActionBridge.log("WsClient", ConnectedNotice(wasReconnect, 14))
        WsClient.setSession(this)
        WsClient.lastActiveTime = Clock.System.now().toEpochMilliseconds()

        if (wasReconnect) {
            if (AppSettings.isRetryEnabled()) {
                // This runs only on reconnect and only when retry is enabled in the settings.
                launch(block = PingSender())
            }
            val savedIds = AppSettings.savedIds()
            if (!savedIds.isNullOrEmpty()) {
                // The loop stops at the first id that matches, so at most one PongSender is
                // launched, however many saved ids match.
                for (id in savedIds) {
                    if (Features.matches(id, Features.current())) {
                        launch(block = PongSender())
                        break
                    }
                }
            }
            val lastSync = AppSettings.lastNumber()
            if (lastSync != null) {
                // This resumes the sync batch from the stored number. It is skipped when no number
                // has been saved.
                SyncServiceHolder.instance().processBatch(lastSync.toLong())
            }
            AppNavigation.onReconnected()
        }

        if (DebugFlags.isEnabled()) {
            AppLogger.events.tryEmit(LogEvent("WebSocket连接成功"))
        }

        launch(block = HeartbeatLoop(this))
        launch(block = ReconnectTrigger())

        // Each frame is handled inside its own try block. A bad payload or a failed write is
        // reported only when debug is on; otherwise it is dropped, and the loop moves on to the
        // next frame.
        incoming.consumeEach { frame ->
            try {
                handleFrame(frame)
            } catch (t: Throwable) {
                if (DebugFlags.isEnabled()) {
                    t.printStackTrace()
                    AppLogger.events.tryEmit(LogEvent("WebSocket信息处理失败：${t.message}"))
                }
            }
        }
    }

    private suspend fun DefaultClientWebSocketSession.handleFrame(frame: Frame) {
        // Only Text frames carry commands. A Close frame marks the client disconnected, and Ping,
        // Binary and any other frame types are ignored here.
        when (frame) {
            is Frame.Text -> handleText(frame.readText())
            is Frame.Ping -> Unit
            is Frame.Close -> WsClient.state.value = ConnectionState.DISCONNECTED
            else -> Unit
        }
    }

    /**
     * The when block picks the first prefix that matches. Any prefix that begins with another
     * prefix must therefore stay above it, or its frames would go to the shorter prefix's branch.
     * Every text frame refreshes lastActiveTime, whatever its prefix.
     */
    private suspend fun DefaultClientWebSocketSession.handleText(text: String) {
        ActionBridge.log("WsClient", TextLogMessage(text, 22))
        WsClient.lastActiveTime = Clock.System.now().toEpochMilliseconds()
        when {
            text.startsWith(CommandPrefixes.privateMessagePrefix) -> {
                val payload = text.substring(CommandPrefixes.privateMessagePrefix.length)
                val message = SerialModules.json.decodeFromString(
                    ChatMessage.serializer(), payload
                )
                // The acknowledgement is sent only after the save returns. If decoding or saving
                // throws, no acknowledgement goes out for that message.
                DataSyncWriter.instance().saveRecordBundle(listOf(message))
                // 回执：确认前缀 + 消息 id
                send(Frame.Text(CommandPrefixes.ackPrefix + message.id))
            }

            text.startsWith(CommandPrefixes.ackPrefix) -> {
                val mid = text.substring(CommandPrefixes.ackPrefix.length)
                // Everything after the ack prefix is passed on unchanged as the message id.
                AppNavigation.ack(mid)
            }

            text.startsWith(CommandPrefixes.notificationsPrefix) -> {
                val payload = text.substring(CommandPrefixes.notificationsPrefix.length)
                val notifications = SerialModules.json.decodeFromString(
                    ListSerializer(Notification.serializer()), payload
                )
                val dao = Daos.notificationDao()
                // The whole decoded list is handed to the DAO in one insertAll call. The
                // single-item branch below uses insert instead.
                dao.insertAll(notifications)
            }

            text.startsWith(CommandPrefixes.notificationPrefix) -> {
                val payload = text.substring(CommandPrefixes.notificationPrefix.length)
                val notification = SerialModules.json.decodeFromString(
                    Notification.serializer(), payload
                )
                val dao = Daos.notificationDao()
                dao.insert(notification)
            }

            text.startsWith(CommandPrefixes.errorPrefix) -> {
                val payload = text.substring(CommandPrefixes.errorPrefix.length)
                val err = SerialModules.json.decodeFromString(
                    WsMessageError.serializer(), payload
                )
                // Navigation happens only when the error carries a message. The uuid is logged
                // separately, and only when it is not empty.
                err.msg?.let { msg ->
                    AppNavigation.navGraph(msg, err.uuid, err.isPermanent())
                }
                if (err.uuid.isNotEmpty()) {
                    AppLogger.events.tryEmit(LogEvent(err.uuid))
                }
            }

            // If the payload is not numeric, toLong throws, the catch in the read loop absorbs it,
            // and the count keeps its old value.
            text.startsWith(CommandPrefixes.unreadCountPrefix) -> Snapshot.withMutableSnapshot {
                PushState.setUnreadCount(text.substring(CommandPrefixes.unreadCountPrefix.length).toLong())
            }

            text.startsWith(CommandPrefixes.pendingCountPrefix) -> Snapshot.withMutableSnapshot {
                ActionBridge.log("WsClient", TextLogMessage(text, 23))
                PushState.setPendingCount(text.substring(CommandPrefixes.pendingCountPrefix.length).toLong())
            }

            text.startsWith(CommandPrefixes.entriesPrefix) -> Snapshot.withMutableSnapshot {
                ActionBridge.log("WsClient", TextLogMessage(text, 24))
                val rest = text.substring(CommandPrefixes.entriesPrefix.length)
                // 子前缀：整表替换 / 单条写入 / 按 id 删除
                if (rest.startsWith(CommandPrefixes.entryListPrefix)) {
                    val triples = SerialModules.json.decodeFromString(
                        ListSerializer(TripleSerializer(Int.serializer(), Long.serializer(), String.serializer())),
                        rest.substring(CommandPrefixes.entryListPrefix.length)
                    )
                    val entryMap = PushState.entryMap
                    // The clear and putAll happen in the same mutable snapshot, so snapshot
                    // readers see either the old map or the new one, never an empty map in
                    // between.
                    entryMap.clear()
                    // When ids repeat, the later triple wins. For example, [(1,5,"a"),(1,6,"b")]
                    // becomes {1: (6, "b")}.
                    entryMap.putAll(triples.associate { it.first to (it.second to it.third) })
                } else if (rest.startsWith(CommandPrefixes.entryPutPrefix)) {
                    val triple = SerialModules.json.decodeFromString(
                        TripleSerializer(Int.serializer(), Long.serializer(), String.serializer()),
                        rest.substring(CommandPrefixes.entryPutPrefix.length)
                    )
                    PushState.entryMap.put(triple.first, triple.second to triple.third)
                } else if (rest.startsWith(CommandPrefixes.entryRemovePrefix)) {
                    // toInt throws on a payload that is not numeric. The read loop catches this,
                    // and the map stays unchanged.
                    val id = rest.substring(CommandPrefixes.entryRemovePrefix.length).toInt()
                    PushState.entryMap.remove(id)
                }
            }

            text.startsWith(CommandPrefixes.configPrefix) -> Snapshot.withMutableSnapshot {
                val config = SerialModules.json.decodeFromString(
                    RemoteConfig.serializer(), text.substring(CommandPrefixes.configPrefix.length)
                )
                // The decoded config replaces the previous value as a whole; the two are not
                // merged.
                PushState.config.value = config
            }

            text.startsWith(CommandPrefixes.onlineCountPrefix) -> Snapshot.withMutableSnapshot {
                PushState.setOnlineCount(text.substring(CommandPrefixes.onlineCountPrefix.length).toLong())
            }

            text.startsWith(CommandPrefixes.totalCountPrefix) -> Snapshot.withMutableSnapshot {
                PushState.setTotalCount(text.substring(CommandPrefixes.totalCountPrefix.length).toLong())
            }

            text.startsWith(CommandPrefixes.likeCountPrefix) -> Snapshot.withMutableSnapshot {
                PushState.setLikeCount(text.substring(CommandPrefixes.likeCountPrefix.length).toLong())
            }

            text.startsWith(CommandPrefixes.followerCountPrefix) -> Snapshot.withMutableSnapshot {
                PushState.setFollowerCount(text.substring(CommandPrefixes.followerCountPrefix.length).toLong())
            }

            text.startsWith(CommandPrefixes.visitCountPrefix) -> Snapshot.withMutableSnapshot {
                PushState.setVisitCount(text.substring(CommandPrefixes.visitCountPrefix.length).toLong())
            }

            text.startsWith(CommandPrefixes.taskCountPrefix) -> Snapshot.withMutableSnapshot {
                PushState.setTaskCount(text.substring(CommandPrefixes.taskCountPrefix.length).toLong())
            }

            text.startsWith(CommandPrefixes.userListPrefix) -> {
                val payload = text.substring(CommandPrefixes.userListPrefix.length)
                val users = SerialModules.json.decodeFromString(
                    ListSerializer(UserEntity.serializer()), payload
                )
                // This branch does not use a mutable snapshot. The timestamp is set after submit,
                // so it marks when this list was handed over.
                PushState.userStore.submit(users)
                PushState.setUsersUpdatedAt(Clock.System.now())
            }

            else -> handleFallback(text)
        }
    }

    /**
     * Text that matches none of the prefixes ends up here. Only the refresh prefix does anything;
     * all other text is ignored.
     */
    private fun handleFallback(text: String) {
        if (text.startsWith(CommandPrefixes.refreshPrefix)) {
            // The task is launched in AppScope.scope rather than in the session's scope, so
            // closing the session does not cancel it.
            AppScope.scope.launch(block = RefreshTask())
        }
    }
}
