/*
 * Collects unrelated helpers that share only a few mutable top-level fields: the nullable icon
 * caches, which LocationOnIcon fills on first use, and the state flag that isRunningOrPaused
 * reads. The parsing helper walks a tree of parser nodes depth-first, copying the container for
 * each frame. The channel helpers start a coroutine that copies one input into two outputs and
 * close both outputs when it finishes. The database helpers choose a coroutine context from the
 * caller's transaction element and the database's transaction state. The remaining helpers cover
 * websocket requests, progression bounds, packed-float arithmetic and value-stack writes.
 */
package com.bumptech.glide

import blocks.ActionBlock
import blocks.ConnectionBlock
import blocks.ConnectionBlockWithFlags
import blocks.ContextBlockWithFlags
import blocks.TransactionBlock
import client.ApiClient
import color.ColorTokens
import color.SolidColor
import completion.ChannelCloser
import config.ConfigAction
import database.AppDatabase
import database.TransactionElement
import encoding.Decoder
import encoding.Encoder
import errors.unwrapCancellationException
import format.ParsedItemFormatter
import geometry.Rect
import app.content2.FormBody
import app.content2.FormBuilder
import http.FormParameters
import app.content2.HttpMethod
import http.URLProtocol
import http.UrlCodec
import install.requirePlugin
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.io.Closeable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import json.JsonEncodable
import json.JsonFormat
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.parser.Copyable
import app.parser.ParseException
import parser.ParseFrame
import app.parser.ParsedItem
import parser.ParserNode
import app.parser.SortComparator
import app.parser.UnconsumedInputMessage
import path.PathBuilder
import plugin.PluginDefinition
import request.RequestBuilder
import scope.withTransactionScope
import session.SessionHandler
import setup.PortConfigAction
import sqlite.SQLiteConnection
import statement.RequestSetup
import statement.Statement
import support.ValueStack
import support.execSQL
import text.Strings
import app.io.ChannelCopier
import util.ChannelSplitter
import app.io.ParametersBuilder
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.PathMoveTo
import vector.PathNode
import vector.PathRelativeArcTo
import vector.PathRelativeMoveTo
import websocket.SessionRunner
import websocket.WebSocketSupport

// Cached vector icons
@JvmField
public var primaryIconCache: ImageVector? = null

@JvmField
public var secondaryIconCache: ImageVector? = null

/**
 * LocationOnIcon writes this on first access and returns it on later reads; null means the icon
 * has not been built yet.
 */
@JvmField
public var locationOnIconCache: ImageVector? = null

/**
 * Starts at 1, so isRunningOrPaused returns false until something sets this to 2 or 3.
 */
@JvmField
public var state: Int = 1

/**
 * The failure message depends on whether the values match: size 0, step 0 gives "size 0 must be
 * greater than zero.", while size 0, step 2 names both values.
 */
public inline fun checkSizeAndStep(size: Int, step: Int) {
    require(size > 0 && step > 0) {
        if (size != step)
            "Both size $size and step $step must be greater than zero."
        else
            "size $size must be greater than zero."
    }
}

/**
 * Runs a depth-first search with an explicit stack of frames, each holding a container, a node and
 * an input position. It returns the first container whose path reaches a leaf node with the whole
 * input consumed. Each failed path adds an error to the list, and the function throws if no path
 * succeeds.
 */
public fun parseInput(
    parser: ParserNode,
    input: CharSequence,
    initialContainer: Copyable,
): Copyable {
    val errors = mutableListOf<ParsedItem>()
    val stack = arrayListOf(ParseFrame(initialContainer, parser, 0))
    while (true) {
        val frame = stack.removeLastOrNull() ?: break
        // Each frame works on its own copy, so mutations made by one branch's parsers never reach
        // the container a sibling branch starts from.
        val newContainer = frame.container.copy() as Copyable
        val node = frame.node
        val parsers = node.parsers
        val branches = node.branches
        var currentPos = frame.position
        var failed = false
        for (parser in parsers) {
            // A parser returns either the next position as an Int or a ParsedItem describing a
            // failure at some position.
            val result = parser.parse(newContainer, input, currentPos)
            when (result) {
                is Int -> currentPos = result
                is ParsedItem -> {
                    errors.add(result)
                    failed = true
                    break
                }
                else -> error("Unexpected parse result: $result")
            }
        }
        // Only this frame is abandoned; frames for other branches stay on the stack and are still
        // tried.
        if (failed) continue

        if (branches.isEmpty()) {
            // A leaf succeeds only if it stops exactly at the end of the input; stopping earlier
            // records an unconsumed-input error at currentPos.
            if (currentPos == input.length) return newContainer
            errors.add(
                ParsedItem(currentPos, UnconsumedInputMessage),
            )
        } else {
            // Pushed in reverse so that the first branch is tried first
            for (i in branches.indices.reversed()) {
                stack.add(ParseFrame(newContainer, branches[i], currentPos))
            }
        }
    }

    // When there are several errors, they are sorted before being joined into one message.
    if (errors.size > 1) errors.sortWith(SortComparator(0))
    if (errors.size == 1) {
        val error = errors[0]
        throw ParseException("Position ${error.position}: ${error.messageProvider() as String}")
    }
    // Joins every error with ", ", using a builder presized to roughly 33 characters per error.
    val errorMessage = errors.joinTo(
        StringBuilder(errors.size * 33),
        ", ",
        transform = ParsedItemFormatter(11),
    ).toString()
    throw ParseException(errorMessage)
}

/**
 * Each key is decoded without plusIsSpace and each value with it, so a '+' stays literal in names
 * but becomes a space in values. A key for which getAll returns null is still appended, with an
 * empty value list.
 */
public fun parametersToValues(parameters: ParametersBuilder): FormParameters {
    val result = FormBuilder(4)

    for (key in parameters.names()) {
        val values = parameters.getAll(key) ?: emptyList()
        val decodedKey = UrlCodec.decodeQueryComponent(key)
        val decodedValues = values.map { UrlCodec.decodeQueryComponent(it, plusIsSpace = true) }
        result.appendAll(decodedKey, decodedValues)
    }
    return FormBody(
        caseInsensitiveName = true,
        values = result.values
    )
}

/**
 * Returns at once; the two channels fill while the launched ChannelSplitter runs in the caller's
 * scope. The completion handler closes both channels however the job ends, so readers are not left
 * waiting.
 */
public fun ByteReadChannel.splitChannel(coroutineScope: CoroutineScope): Pair<ByteChannel, ByteChannel> {
    val first = ByteChannel(autoFlush = true)
    val second = ByteChannel(autoFlush = true)
    coroutineScope.launch(block = ChannelSplitter(this, first, second, null))
        .invokeOnCompletion(ChannelCloser(12, first, second))
    return Pair(first, second)
}

/**
 * Unlike splitChannel, the copy runs in GlobalScope on Dispatchers.IO, so cancelling the caller's
 * scope does not stop it; both outputs are still closed on completion.
 */
public fun ByteReadChannel.pipeChannel(first: ByteWriteChannel, second: ByteChannel) {
    GlobalScope.launch(Dispatchers.IO, block = ChannelCopier(this, first, second, null))
        .invokeOnCompletion(ChannelCloser(11, first, second))
}

public fun createPlugin(
    name: String,
    createConfiguration: Function0<Any>,
    body: Function1<Any, Unit>,
): PluginDefinition = PluginDefinition(name, createConfiguration, body)

/**
 * Closes this resource; an exception thrown while closing is added as suppressed to [cause].
 */
public fun Closeable?.closeFinally(cause: Throwable?) {
    // A null receiver does nothing; with no cause, an exception from close() propagates unchanged.
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}

/**
 * A safe cast, so any other Decoder type throws IllegalStateException instead of
 * ClassCastException.
 */
public fun Decoder.requireJsonDecoder(): JsonEncodable =
    this as? JsonEncodable
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${this::class}"
        )

/**
 * Only checks the type and returns nothing; a non-matching Encoder throws IllegalStateException.
 */
public fun Encoder.requireJsonEncoder() {
    this as? JsonFormat ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}"
    )
}

/**
 * Chooses where database work runs. Inside a transaction, a dispatcher already carried by the
 * caller's TransactionElement is reused. Failing that, transactionContext is used when
 * inTransaction is true, and otherwise the database scope's context. Outside a transaction, the
 * scope context is combined with the caller's transaction dispatcher when one exists.
 */
public suspend fun asTransactionCoroutineContext(
    db: AppDatabase,
    inTransaction: Boolean
): CoroutineContext {
    val transactionElement = coroutineContext[TransactionElement]
    val transactionDispatcher =
        transactionElement?.transactionDispatcher
    return when {
        db.inTransaction() -> {
            when {
                // Join the dispatcher of the caller's transaction
                transactionDispatcher != null -> {
                    db.coroutineScope.coroutineContext + transactionDispatcher
                }

                inTransaction -> {
                    db.transactionContext
                }

                // Otherwise, use the database dispatcher.
                else -> {
                    db.coroutineScope.coroutineContext
                }
            }
        }

        else -> {
            // Use the database dispatcher and, if available, the transaction element.
            db.coroutineScope.coroutineContext + (transactionDispatcher ?: EmptyCoroutineContext)
        }
    }
}

/**
 * If the database is already in a transaction, the block runs through withTransactionScope;
 * otherwise it runs in the context that asTransactionCoroutineContext picks with inTransaction set
 * to true.
 */
public suspend fun performInTransactionSuspending(db: AppDatabase, block: suspend () -> Any?): Any? {
    if (db.inTransaction()) {
        return withTransactionScope(db, TransactionBlock(db, null, block))
    }
    if (db.inTransaction() && db.isOpen() && db.hasActiveConnection()) {
        return db.useConnection(false, ConnectionBlock(db, null, block))
    }
    val context = asTransactionCoroutineContext(db, true)
    return withContext(context, ActionBlock(db, null, block))
}

public suspend fun performSuspending(
    db: AppDatabase,
    block: (SQLiteConnection) -> Any?,
    isReadOnly: Boolean,
    inTransaction: Boolean,
): Any? {
    // When a transaction is active and the database is open with a live connection, the block runs
    // on that connection directly instead of switching context.
    if (db.inTransaction() && db.isOpen() && db.hasActiveConnection()) {
        return db.useConnection(isReadOnly, ConnectionBlockWithFlags(db, null, block, inTransaction, isReadOnly))
    }
    val context = asTransactionCoroutineContext(db, inTransaction)
    return withContext(context, ContextBlockWithFlags(db, null, block, isReadOnly, inTransaction))
}

public fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    // Reads all trigger names and closes the query through use before issuing any DROP, so no
    // schema change runs while the select statement is open.
    val existingTriggers = buildList {
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.step()) {
                add(statement.getText(0))
            }
        }
    }
    for (triggerName in existingTriggers) {
        if (triggerName.startsWith("room_fts_content_sync_")) {
            // IF EXISTS keeps a name that is already gone from failing the drop.
            connection.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

/**
 * Both bounds are inclusive, so points on the edge count: with left 0 and right 10, x = 10 is
 * contained.
 */
public inline fun Rect.containsPoint(x: Float, y: Float): Boolean =
    x in left..right && y in top..bottom

/**
 * Requires a finished future, otherwise it throws IllegalStateException. An interrupt during get()
 * is swallowed and the call retried, and the thread's interrupt flag is restored in finally.
 * ExecutionException from get() still propagates.
 */
@Throws(ExecutionException::class)
public fun <V : Any?> getUninterruptibly(future: Future<V>): V {
    if (!future.isDone) {
        throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
    }
    var interrupted = false
    try {
        while (true) {
            try {
                return future.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * Builds the icon only when the cache is empty, then stores and returns the same instance on every
 * later access.
 */
public val LocationOnIcon: ImageVector
    get() {
        val cached = locationOnIconCache
        if (cached != null) {
            return cached
        }

        val builder = ImageVectorBuilder(
            "Outlined.LocationOn",
            24.0f,
            24.0f,
            24.0f,
            24.0f,
            autoMirror = false
        )
        val colorValue = ColorTokens.black
        val fillColor = SolidColor(colorValue)

        // The first contour runs from the top at (12,2) to the tip at (12,22) and back; the second
        // traces an inner outline from (7,9) through (12,4) and (17,9) down to (12,18.88).
        val markerPath = PathBuilder().apply {
            moveTo(12.0f, 2.0f)
            curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
            curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
            reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f)
            curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
            close()
            moveTo(7.0f, 9.0f)
            curveToRelative(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f)
            reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
            curveToRelative(0.0f, 2.88f, -2.88f, 7.19f, -5.0f, 9.88f)
            curveTo(9.92f, 16.21f, 7.0f, 11.85f, 7.0f, 9.0f)
            close()
        }

        builder.addPath(markerPath.nodes, fillColor, 1.0f, 2, 1.0f)

        // Inner circle
        val innerCircleFill = SolidColor(colorValue)
        // Draws a circle of radius 2.5 centred at (12,9): it moves to (9.5,9), then makes two
        // half-circle arcs, +5 to (14.5,9) and -5 back.
        val pathNodes = ArrayList<PathNode>(32)
        pathNodes.add(PathMoveTo(12.0f, 9.0f))
        pathNodes.add(PathRelativeMoveTo(-2.5f, 0.0f))
        pathNodes.add(PathRelativeArcTo(2.5f, 2.5f, 0.0f, true, true, 5.0f, 0.0f))
        pathNodes.add(PathRelativeArcTo(2.5f, 2.5f, 0.0f, true, true, -5.0f, 0.0f))

        builder.addPath(pathNodes, innerCircleFill, 1.0f, 2, 1.0f)

        val icon = builder.build()
        locationOnIconCache = icon
        return icon
    }

/**
 * Returns the last element of the progression from [first] towards [last] with the given [step].
 */
public fun lastAlignedValue(first: Int, last: Int, step: Int): Int {
    return when {
        step > 0 -> when {
            first >= last -> last
            else -> last - differenceModulo(last, first, step)
        }
        step < 0 -> when {
            first <= last -> last
            else -> last + differenceModulo(first, last, -step)
        }
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Returns true only when state is 2 or 3.
 */
public fun isRunningOrPaused(): Boolean = state == 2 || state == 3

// Adds the packed int pair in [other] to the packed float pair in this value.
public fun Long.addPackedFloats(other: Long): Long {
    // The high 32 bits of this hold x as float bits, while other's halves are read as plain Ints
    // and added: packed floats (1.5, 2.0) plus packed ints (3, 4) give (4.5, 6.0).
    val x = Float.fromBits((this shr 32).toInt()) + (other shr 32).toInt()
    val y = Float.fromBits((this and 0xFFFFFFFFL).toInt()) + (other and 0xFFFFFFFFL).toInt()
    // Masking y's bits stops sign extension of a negative y from overwriting x in the high half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Both halves of the result are Ints, not float bits. Math.round rounds half up, so 1.5 becomes 2
 * and -1.5 becomes -1.
 */
public fun Long.roundPackedFloats(): Long {
    val x = Math.round(Float.fromBits((this shr 32).toInt()))
    val y = Math.round(Float.fromBits((this and 0xFFFFFFFFL).toInt()))
    return (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
}

// Writes into the slot area of the innermost frame.
public inline fun ValueStack.setStackValue(offset: Int, value: Any?) {
    // Offsets are relative to stackTop minus the innermost frame's base: with stackTop 10, base 4
    // and offset 2, the write lands at index 8. At least one frame must exist.
    val frameOffset = stackTop - frames[frameCount - 1].base
    values[frameOffset + offset] = value
}

public inline fun ValueStack.setTwoStackValues(
    offsetA: Int, valueA: Any?, offsetB: Int, valueB: Any?
) {
    // Same indexing as setStackValue, applied to two slots.
    val frameOffset = stackTop - frames[frameCount - 1].base
    values[frameOffset + offsetA] = valueA
    values[frameOffset + offsetB] = valueB
}

public suspend fun ApiClient.openWebSocket(request: RequestSetup, block: SessionHandler) {
    // Throws if the websocket plugin is not installed. WS is set before the caller's setup runs,
    // so that setup can still override the protocol.
    requirePlugin(WebSocketSupport.Plugin)
    val builder = RequestBuilder()
    builder.url.protocol = URLProtocol.WS
    request.invoke(builder)
    val statement = Statement(builder, this)
    try {
        val response = statement.fetchResponse()
        try {
            // The session runs on the response's own dispatcher; the !! throws if that context has
            // no interceptor.
            val dispatcher = response.coroutineContext[ContinuationInterceptor]!!
            withContext(dispatcher, SessionRunner(response, null, block))
        } catch (cause: Throwable) {
            // The response is cleaned up on both the failure path and the normal path below.
            statement.cleanup(response)
            throw cause
        }
        statement.cleanup(response)
    } catch (cause: CancellationException) {
        throw cause.unwrapCancellationException()
    }
}

public suspend fun ApiClient.webSocket(
    method: HttpMethod,
    host: String?,
    port: Int?,
    path: String?,
    block: SessionHandler,
) {
    // The same port value goes into both the port config action and the request setup.
    val portConfig = PortConfigAction(4, port, ConfigAction(21))
    openWebSocket(RequestSetup(method, host, port, path, portConfig, 2), block)
}

private fun positiveMod(value: Int, modulo: Int): Int {
    // Maps the value into 0 until modulo for a positive modulo: -7 % 3 is -1, which becomes 2.
    val remainder = value % modulo
    return if (remainder < 0) remainder + modulo else remainder
}

/**
 * Each operand is reduced before subtracting, which keeps the difference small: a 10, b 1, modulo
 * 3 gives positiveMod(1 - 1, 3) = 0.
 */
private fun differenceModulo(a: Int, b: Int, modulo: Int): Int =
    positiveMod(positiveMod(a, modulo) - positiveMod(b, modulo), modulo)
