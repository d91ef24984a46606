package com.norsatix.meifeng.data

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.ui.login.digestFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * One stub backend for the test JVM, set as meifeng.server before Graph is first touched, and Graph
 * provided once (its repositories keep the first database).
 */
object StubGraph {
    /**
     * Started once per JVM, on first access, and the system property is set at that moment.
     */
    val server: StubServer by lazy { StubServer.start().also { System.setProperty("meifeng.server", it.url) } }

    /** Also empties the app's tables, so each test starts from what the server answers. */
    fun provide(): StubServer {
        // Touched first, so meifeng.server is set before Graph is provided.
        server
        // Graph.database fails until Graph is provided, so this provides it only once and later
        // tests reuse the first database.
        if (runCatching { Graph.database }.isFailure) Graph.provide(RuntimeEnvironment.getApplication())
        Graph.database.clearAllTablesOffMain()
        return server
    }

    fun MeifengDatabase.clearAllTablesOffMain() = runBlocking(Dispatchers.IO) { clearAllTables() }

    fun user(name: String): User {
        // Ids come from the stub server's store, so users made in different tests never clash.
        val id = server.store.newId()
        return User(id = id, nickName = name, avatarUrl = "").also { server.store.users[id] = it }
    }

    fun content(title: String, author: User): Content =
        server.store.publish(Content(type = "Article", title = title, content = "text of $title"), listOf(Contributor(author.id, 0)))

    /** A user the stub backend already knows, with the password digest the app sends. */
    fun registered(number: String, password: String): User = synchronized(server.store) {
        // Prefixed with country code 86: number 13800000001 gives phone 8613800000001.
        val phone = "86$number".toLong()
        // Registering needs the code sent and then checked first.
        server.store.sendVerifyCode(phone)
        server.store.checkVerifyCode(phone, server.store.verifyCode(phone))
        server.store.register(User(nickName = "用户$number", avatarUrl = ""), UserPassword(0L, 86, phone, null, digestFunction(password)))
    }
}
