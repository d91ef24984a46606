/*
 * Builds the app's shared services once per process: a Room database and the repositories over it,
 * a media player with its view and state, a Gson set up for time types, URIs and Compose state
 * holders, a Retrofit service, and a Ktor client. Repositories are lazy and read database, so
 * provide(context) must run before any repository, player, playerView or playerState is used.
 * Repositories receive currentService rather than a fixed service. A coroutine started in init
 * rebuilds Retrofit and swaps meifengService whenever setECSUrl or setLocalUrl changes _url, and
 * currentService forwards each call to that latest instance.
 */
package com.norsatix.meifeng

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.norsatix.meifeng.data.MeifengDatabase
import com.norsatix.meifeng.data.api.MeifengService
import com.norsatix.meifeng.data.dao.TransactionRunner
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.repository.CommentRepository
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.DraftRepository
import com.norsatix.meifeng.data.repository.FeedbackRepository
import com.norsatix.meifeng.data.repository.InteractionRepository
import com.norsatix.meifeng.data.repository.PlatformRepository
import com.norsatix.meifeng.data.repository.SettingRepository
import com.norsatix.meifeng.data.repository.TestRepository
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.util.FlowCallAdapterFactory
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BlockQuoteElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BulletListElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.contentdetail.video.PlayerState
import com.norsatix.meifeng.ui.login.my_password
import com.norsatix.meifeng.ui.login.my_username
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.DigestAuthCredentials
import io.ktor.client.plugins.auth.providers.basic
import io.ktor.client.plugins.auth.providers.digest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.ConstantCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.ContentType
import io.ktor.http.Cookie
import io.ktor.http.URLProtocol
import io.ktor.serialization.gson.GsonConverter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Graph {
    /**
     * The server from the system property meifeng.server (e.g. http://127.0.0.1:18080); when it is
     * set, every address below points at it and the fixed addresses are never used.
     */
    private val server: String? = System.getProperty("meifeng.server")
    /**
     * Parsed only for the Ktor client's default host and port; it stays null when the property is
     * absent.
     */
    private val serverUri = server?.let { java.net.URI(it) }
    /**
     * Used only for the first Retrofit build in init; the trailing slash matters because Retrofit
     * rejects a base URL whose path does not end in one.
     */
    private  val baseUrl=server?.let { "$it/api/" } ?: "http://203.0.113.10:8080/api/"
    /**
     * Assigned only in provide; reading it, or any repository that touches it, before provide
     * throws UninitializedPropertyAccessException.
     */
    lateinit var database: MeifengDatabase
        private set

    /**
     * Built on first access and then reused; it holds currentService, so calls made after a base
     * URL switch reach the new service without rebuilding the repository.
     */
    val contentRepository by lazy {
        ContentRepository(
            contentsDao = database.contentDao(),
            contributorDao= database.contributorDao(),
            usersDao=database.usersDao(),
            interactionDao= database.interactionDao(),
            transactionRunner= transactionRunner,
            meifengService= currentService)
    }
    val userRepository by lazy {
        UserRepository(
            usersDao = database.usersDao(),
            loginDao = database.loginDao(),
            followsDao= database.followDao(),
            draftsDao=database.draftsDao(),
            devicesDao=database.devicesDao(),
            userSyncDao=database.userSyncDao(),
            settingDao=database.settingDao(),
            managerDao=database.managerDao(),
            permissionDao=database.permissionDao(),
            transactionRunner= transactionRunner,
            meifengService= currentService)
    }
    val interactionRepository by lazy {
        InteractionRepository(
            interactionDao= database.interactionDao(),
            transactionRunner= transactionRunner,
            meifengService= currentService)
    }
    val commentRepository by lazy {
        CommentRepository(
            commentsDao = database.commentsDao(),
            usersDao = database.usersDao(),
            commentLikeDao = database.commentLikeDao(),
            transactionRunner= transactionRunner,
            meifengService = currentService
        )
    }

    val draftRepository by lazy {
        DraftRepository(
            draftsDao = database.draftsDao(),
            )
    }
    val feedbackRepository by lazy {
        FeedbackRepository(
            feedbackDao = database.feedbackDao(),
            transactionRunner= transactionRunner,
        )
    }
    val settingRepository by lazy {
        SettingRepository(
            settingDao = database.settingDao(),
            )
    }
    val platformRepository by lazy {
        PlatformRepository(
            platformDao = database.platformDao(),
            )
    }

    /**
     * Built with no DAO or service, so it does not depend on provide having run.
     */
    val testRepository by lazy {
        TestRepository(
        )
    }
    /**
     * These three are set together in provide, with player first, because both the view and the
     * state wrap it.
     */
    lateinit var player: ExoPlayer
        private set
    lateinit var playerState : PlayerState
        private set
    lateinit var playerView : PlayerView
        private set

    val gson by lazy {
        GsonBuilder()
            .setLenient()
            .registerTypeAdapter(OffsetDateTime::class.java, JsonDeserializer { json, _, _ ->
                OffsetDateTime.parse(json.asString)
            })
            .registerTypeAdapter(OffsetDateTime::class.java, JsonSerializer<OffsetDateTime> { src, _, _ ->
                JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src))
            })
            .registerTypeAdapter(LocalDateTime::class.java, JsonDeserializer { json, _, _ ->
                LocalDateTime.parse(json.asString)
            })
            .registerTypeAdapter(LocalDateTime::class.java, JsonSerializer<LocalDateTime> { src, _, _ ->
                JsonPrimitive(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(src))
            })
            .registerTypeAdapter(LocalDate::class.java, JsonDeserializer { json, _, _ ->
                LocalDate.parse(json.asString)
            })
            .registerTypeAdapter(LocalDate::class.java, JsonSerializer<LocalDate> { src, _, _ ->
                JsonPrimitive(DateTimeFormatter.ISO_LOCAL_DATE.format(src))
            })
            .registerTypeAdapter(Uri::class.java, JsonDeserializer { json, _, _ ->
                Uri.parse(Uri.decode(json.asString))
            })
            .registerTypeAdapter(Uri::class.java, JsonSerializer<Uri> { src, _, _ ->
                JsonPrimitive(Uri.encode(src.toString()))
            })
            .registerTypeAdapter(SnapshotStateList::class.java, JsonDeserializer<SnapshotStateList<*>> { json, typeOfT, context ->
                when ( typeOfT ) {
                    // Matches only when the declared type is exactly
                    // SnapshotStateList<Contributor>; any other element type, including a raw
                    // list, falls to the Descendant branch.
                    object : TypeToken<SnapshotStateList<Contributor>>() {}.type -> {
                        val list = mutableStateListOf<Contributor>()
                        json.asJsonArray.forEach {
                            list.add(context.deserialize(it, Contributor::class.java))
                        }
                        list
                    }
                    else -> {
                        // Each element goes back through the context as Descendant, so the runtime
                        // factory reads its discriminator and builds the matching subclass; an
                        // element whose label has no registered subtype makes that lookup fail.
                        val list = mutableStateListOf<Descendant>()
                        json.asJsonArray.forEach {
                            list.add(context.deserialize(it, Descendant::class.java))
                        }
                        list
                    }
                }
            })
            .registerTypeAdapter(SnapshotStateList::class.java, JsonSerializer<SnapshotStateList<*>> { src, typeOfSrc, context ->
                val jsonArray = JsonArray()
                // Mirrors the reader's branch choice, so a list written as Contributor is read
                // back as Contributor, and every other list is written element by element as
                // Descendant with its discriminator.
                when ( typeOfSrc ) {
                    object : TypeToken<SnapshotStateList<Contributor>>() {}.type -> {
                        src.forEach { jsonArray.add(context.serialize(it, Contributor::class.java)
                        ) }
                    }
                    else -> {
                        src.forEach { jsonArray.add(context.serialize(it, Descendant::class.java)) }
                    }
                }
                jsonArray
            })
            .registerTypeAdapter(MutableState::class.java, JsonDeserializer<MutableState<String>> { json, _, _ ->
                mutableStateOf(json.asString)
            })
            .registerTypeAdapter(MutableState::class.java, JsonSerializer<MutableState<String>> { src, _, _ ->
                JsonPrimitive(src.value)
            })
            .registerTypeAdapter(SnapshotStateMap::class.java, JsonDeserializer<SnapshotStateMap<String, String>> { json, _, _ ->
                val map = mutableStateMapOf<String, String>()
                // Each value is read with asString, so a nested object or array as a value throws
                // instead of being stored; a repeated key keeps the last value.
                json.asJsonObject.entrySet().forEach {
                    map[it.key] = it.value.asString
                }
                map
            })
            .registerTypeAdapter(object : TypeToken<SnapshotStateMap<String, String>>() {}.type,
                JsonSerializer<SnapshotStateMap<String, String>> { src, _, _ ->
                val jsonObject = JsonObject()
                // Each entry becomes a string property, which matches what the reader above
                // expects.
                src.forEach {
                    jsonObject.addProperty(it.key, it.value)
                }
                jsonObject
            })
            .registerTypeAdapterFactory(
                RuntimeTypeAdapterFactory.of(Descendant::class.java)
                    .registerSubtype(ParagraphElement::class.java)
                    .registerSubtype(ImageElement::class.java)
                    .registerSubtype(BulletListElement::class.java)
                    .registerSubtype(BlockQuoteElement::class.java)
                    .registerSubtype(BaseText::class.java)
            )
            .create()
    }
    /**
     * Starts at a different fallback than baseUrl when no server is set, so the collector in init
     * sees a mismatch on its first value and rebuilds Retrofit right away; with a server set both
     * are equal and no rebuild happens.
     */
    private val _url : MutableStateFlow<String> = MutableStateFlow(server?.let { "$it/api/" } ?: "http://192.168.31.141:8080/api/")
    private val url : Flow<String>
        get() = _url
    /**
     * Replaced on each accepted URL change; newBuilder keeps the Flow call adapter and Gson
     * converter, so only the base URL differs.
     */
    private var retrofit: Retrofit
    /**
     * Written from the IO coroutine in init; callers holding this instance directly keep the old
     * base URL after a switch, unlike those holding currentService.
     */
    var meifengService: MeifengService
        private set
    /** Hands each call to meifengService as it is now, so repositories made before a server switch follow it. */
    private val currentService = java.lang.reflect.Proxy.newProxyInstance(
        MeifengService::class.java.classLoader, arrayOf(MeifengService::class.java)
    ) { _, method, args ->
        try { method.invoke(meifengService, *(args ?: emptyArray())) }
        catch (e: java.lang.reflect.InvocationTargetException) { throw e.targetException }
    } as MeifengService
    /**
     * Built while the object initializes; installing the Gson converter forces the lazy gson here,
     * so JSON bodies use the same adapters as Retrofit.
     */
    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            register(ContentType.Application.Json, GsonConverter(gson))
        }
        install(Resources)
        install(DefaultRequest)
        // The constant storage supplies its one fixed cookie to requests whose host matches that
        // cookie's domain.
        install(HttpCookies){
            storage = ConstantCookiesStorage(
                Cookie(name = "user_name", value = "jetbrains", domain = "0.0.0.0")
            )
        }
        install(Auth) {
            basic {
                credentials {
                    BasicAuthCredentials(username = "jetbrains", password = "foobar")
                }
                realm = "Access to the '/' path"
                // Basic credentials go out up front only for that host; elsewhere they are sent
                // only after the server answers with a Basic challenge.
                sendWithoutRequest { request ->
                    request.url.host == "0.0.0.0"
                }
            }
            // Digest has no pre-send rule, so its credentials are used only after a Digest
            // challenge from the server.
            digest {
                credentials {
                    DigestAuthCredentials(username = my_username, password = my_password)

                }
                realm = "Access to the '/' path"
            }
        }

        engine {
            config {
                followRedirects(true)
            }
        }
        // Every request built without its own host gets this host and port, taken from the server
        // URI when the property is set.
        defaultRequest {
            this.host = serverUri?.host ?: "www.appsite.example"
            port = serverUri?.port ?: 8080
            url {
                this.protocol = URLProtocol.HTTP
                // Appended to the query of each request that passes through default request
                // handling.
                parameters.append("token", "abc123")
            }
        }
    }

    /**
     * Reassigned by the collector in init after each Retrofit rebuild, so code should read it at
     * use time rather than keep a copy.
     */
    var fileBaseUrl = server?.let { "$it/api/file" } ?: "appsite.example"

    /**
     * With a server set this yields the same URL as setLocalUrl, so distinctUntilChanged drops it
     * and nothing is rebuilt.
     */
    fun setECSUrl(){
        _url.value=server?.let { "$it/api/" } ?: "http://203.0.113.20:8080/api/"
    }
    fun setLocalUrl(){
        _url.value=server?.let { "$it/api/" } ?: "http://192.168.31.141:8080/api/"
    }
    /**
     * A getter, so each read returns Dispatchers.IO rather than a stored value.
     */
    private val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * Evaluated on every access, so it reads the database set in provide and throws if provide has
     * not run yet.
     */
    private val transactionRunner: TransactionRunner
        get() = Graph.database.transactionRunnerDao()

    /**
     * Calling this again replaces the database and player, but repositories already built keep the
     * DAOs of the earlier database.
     */
    fun provide(context: Context) {
        // With destructive fallback, a schema version change with no matching migration drops and
        // recreates the tables, losing local data.
        database = Room.databaseBuilder(context, MeifengDatabase::class.java, "meifeng.db")
            .fallbackToDestructiveMigration()
            .build()
        // The network wake mode holds wake and Wi-Fi locks during playback so streaming continues
        // with the screen off.
        player = ExoPlayer.Builder(context).build().apply {
            setWakeMode(C.WAKE_MODE_NETWORK)
        }
        // The built-in controls are hidden; it is bound to the player created just above, which
        // must exist before this runs.
        playerView = PlayerView(context).apply {
            useController=false
            player = Graph.player
        }
        playerState = PlayerState(Graph.player, Graph.playerView)


    }

    /**
     * Runs after all property initializers written above it, so gson, _url and client already
     * exist; endpointOBS and bucketNameOBS, declared later, are not yet set here and are not read.
     */
    init {
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        meifengService = retrofit.create(MeifengService::class.java)
        // Rebuild the Retrofit client whenever the selected API base URL changes
        CoroutineScope(ioDispatcher).launch {
            // distinctUntilChanged drops repeats, so calling setLocalUrl twice triggers one
            // rebuild at most; the baseUrl comparison also skips the first value when it equals
            // the URL Retrofit was built with.
            url.distinctUntilChanged().collect{ newUrl ->
                if(newUrl != retrofit.baseUrl().toString()) {
                    // Assigning both fields after the new build means currentService switches to
                    // the new base URL on its next call.
                    retrofit = retrofit.newBuilder()
                        .baseUrl(newUrl)
                        .build()
                    meifengService = retrofit.create(MeifengService::class.java)
                    // Updated only when a rebuild happens, so a switch to an unchanged URL leaves
                    // it as it was.
                    fileBaseUrl = server?.let { "$it/api/file" } ?: "http://203.0.113.10:8080/api/file"
                }
            }
        }
    }
    /**
     * Falls back to a fixed storage host when the server property is absent; the bucket name below
     * is fixed in both cases.
     */
    val endpointOBS=server ?: "obs.cn-north-4.myhuaweicloud.com"
    val bucketNameOBS="meifeng3"
}
