package com.norsatix.meifeng.ui.home

import android.os.Looper
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.loginUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where view models work) until [condition] holds. */
fun awaitThat(what: () -> Any?, condition: () -> Boolean) {
    // The 15 s deadline is tested only after the condition, so a condition that first holds at the
    // deadline still passes; a timeout reports what() as last seen.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out, last ${what()}" }
        Thread.sleep(10)
    }
}

fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T {
    awaitThat({ value }) { predicate(value) }
    return value
}

/** Stores the login row a finished login leaves, so the app takes [user] as logged in. */
fun loginAs(user: User) {
    // Read only for its effect, so the user repository exists before the rows below are written.
    Graph.userRepository
    runBlocking(Dispatchers.IO) {
        Graph.database.usersDao().insert(user)
        // Each user gets its own phone from its id, e.g. id 5 gives 13800000005.
        Graph.database.loginDao().insert(Login(user.id, 86, 13800000000 + user.id, isLogin = true, deviceId = "test"))
    }
    // The rows go in on the IO dispatcher, so this idles the main looper until loginUser takes
    // them up.
    awaitThat({ loginUser }) { loginUser?.id == user.id }
}

/** A content that has passed its check, so it waits in no manager's list. */
fun checkedContent(title: String, author: User): Content =
    StubGraph.content(title, author).copy(chk = 1).also { StubGraph.server.store.contents[it.id] = it }
