/*
 * Stand-in for the app's backend (its REST server, its file server and its OBS object storage
 * can't be had here): a small HTTP/1.1 server on loopback over an in-memory store (Store.kt) and
 * in-memory object storage (Obs.kt). It serves only what the app calls:
 * - the Retrofit MeifengService under /api/ (form posts, queries, JSON and multipart bodies),
 * - the ktor Api resources under /api/ (kebab-case segments, Id/UserId as path parameters),
 * - files under /api/file?id=&type=&fileTag=[&ord=] (Graph.fileBaseUrl),
 * - OBS path-style calls under /<bucket>/<key> (Obs.kt).
 * Answers are JSON of the app's entity classes (Gson, ISO-8601 dates). A refused request answers
 * HTTP 418 with the message URL-encoded as the status description, which is where the app's
 * callers read it (and the plain message as the body, for the Retrofit error body); the JDK's
 * com.sun.net.httpserver always writes its own reason phrase, hence the small socket front here.
 * Verify codes: there is no SMS. The store keeps the code made for a phone, and the app's callers
 * do not read it from the answer, so a test hook gives it:
 *   GET /stub/verify-code?phone=<phoneNum>   -> the code as text (404 when none was sent).
 * Start: mvn -q -pl build/app exec:java -Dexec.mainClass=stubs.server.StubServerKt [-Dexec.args=PORT]
 * (port 18080 by default); in-process: StubServer.start(port = 0), then .url and stop().
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.entity.Visit
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.Executors
import kotlin.text.Charsets.ISO_8859_1
import kotlin.text.Charsets.UTF_8

val gson: Gson = GsonBuilder().setLenient()
    .registerTypeAdapter(OffsetDateTime::class.java, JsonSerializer<OffsetDateTime> { t, _, _ -> JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t)) })
    .registerTypeAdapter(OffsetDateTime::class.java, JsonDeserializer { j, _, _ -> runCatching { OffsetDateTime.parse(j.asString) }.getOrNull() })
    .registerTypeAdapter(LocalDateTime::class.java, JsonSerializer<LocalDateTime> { t, _, _ -> JsonPrimitive(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(t)) })
    .registerTypeAdapter(LocalDateTime::class.java, JsonDeserializer { j, _, _ -> runCatching { LocalDateTime.parse(j.asString) }.getOrNull() })
    .registerTypeAdapter(LocalDate::class.java, JsonSerializer<LocalDate> { t, _, _ -> JsonPrimitive(DateTimeFormatter.ISO_LOCAL_DATE.format(t)) })
    .registerTypeAdapter(LocalDate::class.java, JsonDeserializer { j, _, _ -> runCatching { LocalDate.parse(j.asString) }.getOrNull() })
    .create()

class Part(val name: String, val filename: String?, val type: String?, val data: ByteArray) {
    val text get() = String(data, UTF_8)
}

class Request(val method: String, val path: String, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: ByteArray) {
    private val type = headers["content-type"] ?: ""
    val isForm = type.startsWith("application/x-www-form-urlencoded")
    private val form by lazy { if (isForm) parseQuery(String(body, UTF_8)) else emptyMap() }
    val parts by lazy { if (type.startsWith("multipart/")) parseMultipart(body, type.substringAfter("boundary=").trim('"')) else emptyList() }
    fun q(name: String) = query[name]?.firstOrNull()
    fun part(name: String) = parts.firstOrNull { it.name == name }
    /** A parameter from the query, the form or a multipart text part ("null" text counts as absent). */
    fun p(name: String) = (q(name) ?: form[name]?.firstOrNull() ?: part(name)?.text)?.takeIf { it != "null" }
    fun long(name: String) = p(name)?.toLongOrNull() ?: throw Refused("缺少参数 $name")
    fun <T> json(cls: Class<T>): T = gson.fromJson(String(body, UTF_8), cls)
    fun <T> partJson(name: String, cls: Class<T>): T? = part(name)?.let { gson.fromJson(it.text, cls) }
}

class Response(val code: Int, val reason: String, val body: ByteArray = ByteArray(0), val type: String? = null, val headers: Map<String, String> = emptyMap())

/** A JSON answer; nothing to answer (null) is 204 No Content, which the app's callers read as an empty answer. */
fun ok(value: Any?) = if (value == null) Response(204, "No Content")
    else Response(200, "OK", gson.toJson(value).toByteArray(UTF_8), "application/json; charset=utf-8")
fun done() = Response(200, "OK")
fun refused(message: String) = Response(418, URLEncoder.encode(message, UTF_8), message.toByteArray(UTF_8), "text/plain; charset=utf-8")

fun parseQuery(s: String): Map<String, List<String>> = s.split('&').filter { it.isNotEmpty() }
    .groupBy({ URLDecoder.decode(it.substringBefore('='), UTF_8) }, { URLDecoder.decode(it.substringAfter('=', ""), UTF_8) })

fun parseMultipart(body: ByteArray, boundary: String): List<Part> {
    val text = String(body, ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { raw ->
        val head = raw.substringBefore("\r\n\r\n")
        val data = raw.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(ISO_8859_1)
        val disposition = head.lines().filter { it.startsWith("Content-Disposition", true) }.joinToString(";")
        fun param(n: String) = Regex("(?:^|[;\\s])$n=\"?([^\";]*)\"?").find(disposition)?.groupValues?.get(1)?.let { String(it.toByteArray(ISO_8859_1), UTF_8) }
        val type = head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
        Part(param("name") ?: "", param("filename"), type, data)
    }
}

/** The file tag (extension) of an uploaded file: from its file name, else from its first bytes. */
fun tagOf(p: Part): String {
    p.filename?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }?.let { return it.lowercase() }
    val d = p.data
    fun at(i: Int, s: String) = d.size >= i + s.length && String(d, i, s.length, ISO_8859_1) == s
    return when {
        d.size > 2 && d[0] == 0xFF.toByte() && d[1] == 0xD8.toByte() -> "jpg"
        at(1, "PNG") -> "png"
        at(0, "RIFF") && at(8, "WEBP") -> "webp"
        at(0, "GIF") -> "gif"
        at(4, "ftyp") -> "mp4"
        else -> p.type?.substringAfter('/')?.substringBefore(';')?.takeIf { it.isNotEmpty() && it != "octet-stream" } ?: "bin"
    }
}

/** Where files of each FileType name are kept (as FileType.location). */
private val locations = mapOf("Video" to "video", "VideoCover" to "video", "ArticleCover" to "article", "ArticleImages" to "article",
    "UserAvatar" to "avatar", "UserBackgroundImg" to "background", "FeedbackImages" to "feedback", "Apk" to "apk")

class StubServer private constructor(private val socket: ServerSocket) {
    val url = "http://127.0.0.1:${socket.localPort}"
    val store = Store()
    val obs = Obs()
    private val pool = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
    private val open = java.util.Collections.synchronizedSet(HashSet<Socket>())

    companion object {
        fun start(port: Int = 0): StubServer = StubServer(ServerSocket(port, 50, InetAddress.getLoopbackAddress())).also { s ->
            s.pool.execute { while (!s.socket.isClosed) runCatching { s.socket.accept() }.onSuccess { c -> s.pool.execute { s.serve(c) } } }
        }
    }

    fun stop() {
        socket.close()
        synchronized(open) { open.forEach { it.close() } }
        pool.shutdownNow()
    }

    private fun InputStream.line(): String? {
        val b = ByteArrayOutputStream()
        while (true) {
            val c = read()
            if (c == -1) return if (b.size() == 0) null else b.toString(ISO_8859_1)
            if (c == '\n'.code) return b.toString(ISO_8859_1).removeSuffix("\r")
            b.write(c)
        }
    }

    private fun serve(c: Socket) {
        open += c
        try { c.use { exchange(c) } } catch (_: java.io.IOException) { } finally { open -= c }
    }

    private fun exchange(c: Socket) {
        val input = c.getInputStream().buffered()
        val out = c.getOutputStream().buffered()
        while (true) {
            val (method, target) = (input.line() ?: return).split(' ').takeIf { it.size >= 2 } ?: return
            val headers = HashMap<String, String>()
            while (true) {
                val h = input.line() ?: return
                if (h.isEmpty()) break
                headers[h.substringBefore(':').trim().lowercase()] = h.substringAfter(':').trim()
            }
            val body = if (headers["transfer-encoding"]?.contains("chunked", true) == true) {
                val b = ByteArrayOutputStream()
                while (true) {
                    val n = input.line()!!.substringBefore(';').trim().toInt(16)
                    if (n == 0) { while (input.line()?.isNotEmpty() == true) Unit; break }
                    b.write(input.readNBytes(n)); input.line()
                }
                b.toByteArray()
            } else input.readNBytes(headers["content-length"]?.toInt() ?: 0)
            val path = URLDecoder.decode(target.substringBefore('?').replace("+", "%2B"), UTF_8)
            val request = Request(method, path, parseQuery(target.substringAfter('?', "")), headers, body)
            val res = try {
                handle(request)
            } catch (e: Refused) {
                refused(e.message!!)
            } catch (e: Exception) {
                e.printStackTrace()
                Response(400, "Bad Request", e.toString().toByteArray(UTF_8), "text/plain; charset=utf-8")
            }
            val head = StringBuilder("HTTP/1.1 ${res.code} ${res.reason}\r\nContent-Length: ${res.body.size}\r\n")
            res.type?.let { head.append("Content-Type: $it\r\n") }
            res.headers.forEach { (k, v) -> head.append("$k: $v\r\n") }
            out.write(head.append("\r\n").toString().toByteArray(UTF_8))
            if (method != "HEAD") out.write(res.body)
            out.flush()
            if (headers["connection"].equals("close", true)) return
        }
    }

    private fun handle(r: Request): Response = when {
        r.path == "/stub/verify-code" -> synchronized(store) { store.verifyCode(r.long("phone")) }
            ?.let { Response(200, "OK", it.toByteArray(), "text/plain") } ?: Response(404, "Not Found")
        r.path.startsWith("/api/") -> synchronized(store) {
            val route = routes.firstNotNullOfOrNull { (pattern, f) -> match(r, pattern)?.let { args -> { f(r, args) } } }
            route?.invoke() ?: Response(404, "Not Found")
        }
        else -> obs.handle(r)
    }

    /** "METHOD /a/{}/b" against the request; answers the {} segments. */
    private fun match(r: Request, pattern: String): List<String>? {
        val (method, path) = pattern.split(' ')
        if (method != r.method) return null
        val a = path.split('/')
        val b = r.path.split('/')
        if (a.size != b.size) return null
        return a.indices.mapNotNull { i -> if (a[i] == "{}") b[i] else if (a[i] == b[i]) null else return null }
    }

    // region helpers shared by the routes

    private fun <T> Request.jsonOf(obj: JsonObject, name: String, cls: Class<T>): T? = obj.get(name)?.let { gson.fromJson(it, cls) }

    private fun storeFile(location: String, id: Long, part: Part?, ord: Int? = null): String? = part?.let {
        val tag = tagOf(it)
        obs.put("$location/$id${ord?.let { o -> "_$o" } ?: ""}.$tag", it.data, it.type)
        tag
    }

    private fun authorsOf(r: Request, userId: Long?): List<Contributor> {
        var json = r.part("authors")?.text?.let { JsonParser.parseString(it) }
        if (json != null && json.isJsonPrimitive) json = JsonParser.parseString(json.asString)
        val authors = json?.takeIf { it.isJsonArray }?.let { gson.fromJson(it, Array<Contributor>::class.java).toList() }.orEmpty()
        return if (userId == null || authors.any { it.userID == userId }) authors else listOf(Contributor(userId, 0, 0)) + authors
    }

    /**
     * Publishing an article or video: the content from a JSON part or from form fields, its kind
     * from the endpoint, its authors (the sender among them) and its files.
     */
    private fun publish(r: Request, video: Boolean): Content {
        val sent = r.part("content")?.text?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }?.takeIf { it.isJsonObject }
        val userId = r.p("userId")?.toLongOrNull()
        val content = (sent?.let { gson.fromJson(it, Content::class.java) } ?: Content(
            type = "",
            title = r.p("title") ?: r.p("summary") ?: "",
            content = r.p("text") ?: r.p("content") ?: "",
            duration = r.p("duration")?.toIntOrNull() ?: 0,
            creationTime = r.p("createTime")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() },
        )).copy(type = if (video) "Video" else "Article")
        val c = store.publish(content, authorsOf(r, userId))
        val location = if (video) "video" else "article"
        val cover = storeFile(location, c.id, r.part("cover"))
        val file = if (video) r.part("video") ?: r.parts.firstOrNull { it.filename != null && it.name != "cover" } else null
        val videoTag = storeFile("video", c.id, file)
        r.parts.filter { it.name.startsWith("$") }.forEach { storeFile("article", c.id, it, it.name.drop(1).toIntOrNull()) }
        val done = c.copy(cover = cover ?: c.cover, content = if (videoTag != null && c.content.isBlank()) gson.toJson(listOf(videoTag)) else c.content)
        store.contents[c.id] = done
        return done
    }

    private fun loginParams(type: String?, pwd: UserPassword?, device: Device?, userDevice: UserDevice?, userLogin: UserLogin?) =
        store.login(type ?: throw Refused("缺少参数 loginType"), pwd ?: throw Refused("缺少参数 userPwd"), device, userDevice, userLogin)

    private fun registerPart(r: Request, location: String = "avatar"): User {
        val phone = (r.p("mobile") ?: r.p("phone"))?.toLongOrNull() ?: throw Refused("缺少参数 mobile")
        val user = store.register(
            User(nickName = r.p("username") ?: r.p("nickName") ?: phone.toString(), avatarUrl = "", email = r.p("email"),
                birthday = r.p("birthday")?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
                country = r.p("country"), province = r.p("province"), city = r.p("city"), phone = phone.toString()),
            UserPassword(0, r.p("phoneArea")?.toIntOrNull() ?: 86, phone, null, r.part("password")?.data))
        return storeFile(location, user.id, r.part("avatar"))?.let { tag -> store.update(user.id) { it.copy(avatarUrl = tag) } } ?: user
    }

    // endregion

    private val routes: List<Pair<String, (Request, List<String>) -> Response>> = listOf(
        // region Retrofit MeifengService (base .../api/)
        "POST /api/user/userSyncRemote" to { r, _ -> ok(store.userSync(r.long("userId"))) },
        "GET /api/comments/" to { r, _ -> ok(store.comments(r.long("contentId"))) },
        "POST /api/interaction/new" to { r, _ ->
            ok(store.interact(r.partJson("interaction", Interaction::class.java) ?: throw Refused("缺少参数 interaction"), r.partJson("delta", DeltaInteraction::class.java)))
        },
        "POST /api/user/register_profile" to { r, _ ->
            val sent = r.partJson("user", User::class.java) ?: throw Refused("缺少参数 user")
            val user = store.register(sent, r.partJson("userPwd", UserPassword::class.java) ?: throw Refused("缺少参数 userPwd"))
            r.partJson("device", Device::class.java)?.let(store::saveDevice)
            ok(storeFile("avatar", user.id, r.parts.firstOrNull { it.filename != null })?.let { tag -> store.update(user.id) { it.copy(avatarUrl = tag) } } ?: user)
        },
        "POST /api/user/login" to { r, _ -> ok(store.usersOfPhone(r.long("phoneNum"), r.p("password"))) },
        "GET /api/device/" to { r, _ -> ok(store.device(r.p("id"))) },
        "POST /api/device/new" to { r, _ -> ok(store.saveDevice(r.json(Device::class.java))) },
        // endregion
        // region ktor Api resources
        "POST /api/visit" to { r, _ -> ok(store.visit(r.partJson("visit", Visit::class.java) ?: throw Refused("缺少参数 visit"), r.partJson("device", Device::class.java))) },
        "POST /api/login" to { r, _ ->
            val o = r.json(JsonObject::class.java)
            ok(loginParams(o.get("loginType")?.asString, r.jsonOf(o, "userPwd", UserPassword::class.java), r.jsonOf(o, "device", Device::class.java),
                r.jsonOf(o, "userDevice", UserDevice::class.java), r.jsonOf(o, "userLogin", UserLogin::class.java)))
        },
        "POST /api/send-verify-code" to { r, _ -> store.sendVerifyCode(r.long("phoneNum")); done() },
        "POST /api/check-verify-code" to { r, _ -> store.checkVerifyCode(r.long("phoneNum"), r.p("verifyCode")); done() },
        "POST /api/register" to { r, _ -> val user = registerPart(r); ok(store.loginOf(user.id, null)) },
        "POST /api/register/{}" to { r, (id) ->
            ok(store.updateProfile(id.toLong(), r.p("username") ?: r.p("nickName"), r.part("password")?.data, storeFile("avatar", id.toLong(), r.part("avatar")?.takeIf { it.filename != null })))
        },
        "POST /api/publish/article" to { r, _ -> ok(store.withAuthorsSimple(publish(r, false))) },
        "POST /api/publish/video" to { r, _ -> ok(store.withAuthorsSimple(publish(r, true))) },
        "GET /api/content" to { r, _ -> ok(store.feed(r.p("userId")?.toLong(), r.p("limit")?.toInt() ?: 20).map(store::withAuthors)) },
        "GET /api/content/check" to { r, _ -> ok(store.uncheck(r.long("userId")).map(store::withAuthors)) },
        "POST /api/content/check" to { r, _ -> store.check(r.json(Check::class.java)); done() },
        "DELETE /api/content/check" to { r, _ -> store.stopCheck(r.long("userId")); done() },
        "GET /api/content/{}" to { _, (id) -> ok(store.withAuthors(store.content(id.toLong()))) },
        "GET /api/content/{}/comments" to { _, (id) -> ok(store.comments(store.content(id.toLong()).id)) },
        "GET /api/content/{}/comments/user" to { r, (id) -> ok(store.commentLikes(id.toLong(), r.long("userId"))) },
        "POST /api/comment" to { r, _ -> ok(store.comment(r.json(Comment::class.java))) },
        "POST /api/comment/{}/like" to { r, (id) ->
            val like = r.json(CommentLike::class.java)
            ok(store.likeComment(like.copy(commentId = id.toLong(), userId = r.p("userId")?.toLong() ?: like.userId)))
        },
        "GET /api/user/{}" to { _, (id) -> ok(store.user(id.toLong())) },
        "POST /api/user/{}/update" to { r, (id) ->
            ok(store.update(id.toLong()) { it.copy(nickName = r.p("nickName") ?: it.nickName, openID = r.p("openID") ?: it.openID, intro = r.p("intro") ?: it.intro) })
        },
        "POST /api/user/{}/update/avatar" to { r, (id) ->
            val tag = storeFile("avatar", store.user(id.toLong()).id, r.part("file") ?: throw Refused("缺少头像文件"))
            ok(store.update(id.toLong()) { it.copy(avatarUrl = tag!!) })
        },
        "POST /api/user/{}/update/password" to { r, (id) ->
            val decode = { n: String -> Base64.getDecoder().decode(r.p(n) ?: throw Refused("缺少参数 $n")) }
            store.updatePassword(id.toLong(), decode("oldPwd"), decode("newPwd")); done()
        },
        "POST /api/user/{}/account-cancellation" to { _, (id) -> store.cancel(id.toLong()); done() },
        "GET /api/user/{}/follows" to { _, (id) -> ok(store.follows(id.toLong())) },
        "GET /api/user/{}/fans" to { _, (id) -> ok(store.fans(id.toLong())) },
        "GET /api/user/{}/works" to { _, (id) -> ok(store.works(id.toLong()).map(store::withAuthors)) },
        "GET /api/user/{}/focuses" to { _, (id) -> ok(store.focus(id.toLong()).map(store::withAuthors)) },
        "GET /api/user/{}/favorites" to { _, (id) -> ok(store.favorites(id.toLong()).map { it to store.withAuthors(store.content(it.contentId)) }) },
        "GET /api/user/{}/likes" to { _, (id) -> ok(store.likes(id.toLong()).map { it to store.withAuthors(store.content(it.contentId)) }) },
        "GET /api/user/{}/watch-histories" to { _, (id) -> ok(store.history(id.toLong()).map { it to store.withAuthors(store.content(it.contentId)) }) },
        "GET /api/user/{}/setting" to { _, (id) -> ok(store.setting(store.user(id.toLong()).id)) },
        "POST /api/user/{}/setting" to { r, (id) -> ok(store.saveSetting(r.json(Setting::class.java).copy(userId = store.user(id.toLong()).id))) },
        "GET /api/user/{}/permission" to { _, (id) -> ok(store.permission(id.toLong())) },
        "POST /api/user/{}/permission" to { r, (id) -> ok(store.savePermission(r.json(Permission::class.java).copy(userId = store.user(id.toLong()).id))) },
        "POST /api/interaction" to { r, _ ->
            if (r.isForm) ok(store.interaction(r.long("userId"), r.long("content_id")))
            else {
                val o = r.json(JsonObject::class.java)
                ok(store.interact(r.jsonOf(o, "interaction", Interaction::class.java) ?: throw Refused("缺少参数 interaction"), r.jsonOf(o, "delta", DeltaInteraction::class.java)))
            }
        },
        "GET /api/interaction/content" to { r, _ -> ok(store.interaction(r.long("userId"), r.long("contentId"))) },
        "POST /api/interaction/content/click" to { r, _ -> store.click(r.long("userId"), r.long("contentId"), r.p("click").toBoolean()); done() },
        "POST /api/interaction/user/follow" to { r, _ -> val (a, b) = r.query["userId"]!!.map { it.toLong() }; ok(store.follow(a, b, true)) },
        "POST /api/interaction/user/unfollow" to { r, _ -> val (a, b) = r.query["userId"]!!.map { it.toLong() }; ok(store.follow(a, b, false)) },
        "GET /api/device/{}" to { _, (id) -> ok(store.device(id)) },
        "POST /api/device" to { r, _ -> ok(store.saveDevice(r.json(Device::class.java))) },
        "POST /api/feedback" to { r, _ ->
            val f = r.partJson("feedback", Feedback::class.java) ?: throw Refused("缺少参数 feedback")
            ok(store.feedback(f) { id -> r.parts.filter { it.name == "images" }.mapIndexed { i, p -> storeFile("feedback", id, p, i) }.joinToString(",").ifEmpty { null } })
        },
        "GET /api/feedback/all" to { _, _ -> ok(store.feedbacks()) },
        "GET /api/feedback/{}" to { _, (id) -> ok(store.feedbackOf(id.toLong())) },
        "GET /api/feedback/user/{}" to { _, (id) -> ok(store.feedbacksOf(id.toLong())) },
        "GET /api/platform" to { _, _ -> ok(store.platform) },
        // endregion
        "GET /api/file" to { r, _ ->
            val key = "${locations[r.p("type")] ?: throw Refused("文件类型错误")}/${r.long("id")}${r.p("ord")?.let { "_$it" } ?: ""}.${r.p("fileTag")}"
            obs.get(key) ?: Response(404, "Not Found")
        },
    )
}

fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 18080)
    println("Stub backend listening on ${server.url}")
    Thread.currentThread().join()
}
