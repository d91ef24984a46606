/*
 * Holds process-wide app state as top-level properties: Compose snapshot state for the signed-in
 * user and UI toggles, StateFlows for a flag and a session, and DataStore preference keys each
 * paired with a lazy flow of that key's value. The DataStore is built on first access, so reading
 * any key flow or calling fetchAppId creates it. fetchAppId writes the app id that appIdFlow then
 * emits. logout clears the session flow before signing out and dropping the HTTP client's bearer
 * tokens. Small helpers derive the user id, a user-type check and the OS checks from this state.
 */
package app.config

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.account.accountService
import app.code.CodeComparator
import app.delegate.IntDelegate
import app.entity.UserEntity
import app.holder.LateinitValue
import app.log.AppLogger
import app.log.LogEvent
import app.model.ApiException
import app.model.ObjectStringPairSecond
import app.network.httpClient
import app.sync2.StateHolder
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * Each of these strings must be assigned before it is first read, since reading an unassigned one
 * throws UninitializedPropertyAccessException.
 */
lateinit var text1: String
lateinit var text2: String
lateinit var text3: String
lateinit var text4: String
lateinit var text5: String
lateinit var text6: String
lateinit var text7: String
lateinit var text8: String
lateinit var text9: String
lateinit var text10: String
lateinit var text11: String
lateinit var text12: String
lateinit var text13: String
lateinit var text14: String
lateinit var text15: String
lateinit var text16: String
lateinit var text17: String
lateinit var text18: String
lateinit var text19: String
lateinit var text20: String
lateinit var text21: String
lateinit var text22: String
lateinit var text23: String
lateinit var text24: String
lateinit var text25: String
lateinit var text26: String
lateinit var text27: String
lateinit var text28: String
lateinit var text29: String
lateinit var text30: String
lateinit var text31: String
lateinit var text32: String
lateinit var text33: String
lateinit var text34: String
lateinit var text35: String
lateinit var text36: String
lateinit var text37: String
lateinit var text38: String
lateinit var text39: String
lateinit var text40: String
lateinit var text41: String
lateinit var text42: String
lateinit var text43: String
lateinit var text44: String
lateinit var text45: String
lateinit var text46: String
lateinit var text47: String
lateinit var text48: String
lateinit var text49: String
lateinit var text50: String
lateinit var text51: String
lateinit var text52: String
lateinit var text53: String
lateinit var text54: String
lateinit var text55: String
lateinit var text56: String
lateinit var text57: String
lateinit var text58: String
lateinit var text59: String
lateinit var text60: String
lateinit var text61: String
lateinit var text62: String
lateinit var text63: String
lateinit var text64: String
lateinit var text65: String
lateinit var text66: String
lateinit var text67: String
lateinit var text68: String
lateinit var text69: String
lateinit var text70: String
lateinit var text71: String
lateinit var text72: String
lateinit var text73: String
lateinit var text74: String
lateinit var text75: String
lateinit var text76: String
lateinit var text77: String
lateinit var text78: String
lateinit var text79: String
lateinit var text80: String
lateinit var text81: String
lateinit var text82: String
lateinit var text83: String
lateinit var text84: String
lateinit var text85: String
lateinit var text86: String
lateinit var text87: String
lateinit var text88: String
lateinit var text89: String
lateinit var text90: String
lateinit var text91: String
lateinit var text92: String
lateinit var text93: String
lateinit var text94: String
lateinit var text95: String
lateinit var text96: String
lateinit var text97: String
lateinit var text98: String
lateinit var text99: String
lateinit var text100: String
lateinit var text101: String
lateinit var text102: String
lateinit var text103: String
lateinit var text104: String
lateinit var text105: String
lateinit var text106: String
lateinit var text107: String
lateinit var text108: String
lateinit var text109: String
lateinit var text110: String
lateinit var text111: String
lateinit var text112: String
lateinit var text113: String
lateinit var text114: String
lateinit var text115: String
lateinit var text116: String
lateinit var text117: String
lateinit var text118: String
lateinit var text119: String
lateinit var text120: String
lateinit var text121: String
lateinit var text122: String
lateinit var text123: String
lateinit var text124: String
lateinit var text125: String
lateinit var text126: String
lateinit var text127: String
lateinit var text128: String
lateinit var text129: String
lateinit var text130: String
lateinit var text131: String
lateinit var text132: String
lateinit var text133: String
lateinit var text134: String
lateinit var text135: String
lateinit var text136: String
lateinit var text137: String
lateinit var text138: String
lateinit var text139: String
lateinit var text140: String
lateinit var text141: String
lateinit var text142: String
lateinit var text143: String
lateinit var text144: String
lateinit var text145: String
lateinit var text146: String
lateinit var text147: String
lateinit var text148: String
lateinit var text149: String
lateinit var text150: String

/**
 * Created lazily on first access, so there is one store per process and every key flow below reads
 * that same store.
 */
val dataStore: DataStore<Preferences> by lazy { createDataStore() }

var currentText: String = ""

var platform: Platform by LateinitValue(20, false)

/**
 * Writable source behind flag; code holding only flag can read the value but cannot set it.
 */
val mutableFlag = MutableStateFlow(false)

val flag = mutableFlag.asStateFlow()

/**
 * logout sets this to null before the suspending sign-out call, so collectors of session see the
 * signed-out state even if signOut later throws.
 */
val mutableSession = MutableStateFlow<Any?>(null)

val session = mutableSession.asStateFlow()

/**
 * Snapshot state, so composables that read it recompose when it changes; userId and isSpecialUser
 * are derived from it.
 */
var userEntity: UserEntity? by mutableStateOf(null)

var booleanState1 by mutableStateOf(false)

var booleanState2 by mutableStateOf(false)

var booleanState3 by mutableStateOf(true)

var primaryMap: Map<*, *>? by mutableStateOf(null)

var nullableState1: Any? by mutableStateOf(null)

var nullableState2: Any? by mutableStateOf(null)

var booleanState4 by mutableStateOf(false)

var secondaryMap: Map<*, *>? by mutableStateOf(null)

/**
 * Null and empty mean different things here: containsCode returns null for a null list and false
 * for an empty one.
 */
var codeList: List<Int>? by mutableStateOf(null)

var nullableState3: Any? by mutableStateOf(null)

val isUserAgreeKey = booleanPreferencesKey("is_user_agree")

/**
 * Emits the stored value on each DataStore change, or null while the key has never been written;
 * the other key flows below behave the same way.
 */
val isUserAgreeFlow by lazy { dataStore.data.map { it[isUserAgreeKey] } }

val showBabyViewKey = booleanPreferencesKey("show_baby_view")

val showBabyViewFlow by lazy { dataStore.data.map { it[showBabyViewKey] } }

val isExperimentalKey = booleanPreferencesKey("is_experimental")

val isExperimentalFlow by lazy { dataStore.data.map { it[isExperimentalKey] } }

val skipVersionKey = stringPreferencesKey("skip_version")

val skipVersionFlow by lazy { dataStore.data.map { it[skipVersionKey] } }

val appIdKey = stringPreferencesKey("app_id")

val appIdFlow by lazy { dataStore.data.map { it[appIdKey] } }

/**
 * Unlike the keys above, these two have no mapped flow in this file.
 */
val platformParametersKey = stringPreferencesKey("platform_parameters")

val routeParameterKey = stringPreferencesKey("route_parameter")

var ApiErrCodeShow: Int by IntDelegate(13)

var ApiErrCodeNotShow: Int by IntDelegate(13)

/**
 * Null whenever no user is set.
 */
val userId: Long?
    get() = userEntity?.id

/**
 * Returns null when codeList is null, false when it is empty or no entry matches under
 * CodeComparator.isSame, and true at the first match, because any stops there. Example: [] gives
 * false, null gives null.
 */
fun containsCode(code: Int): Boolean? {
    return codeList?.any { CodeComparator.isSame(it, code) }
}

fun isAndroid(): Boolean {
    return currentOsType == OsType.Android
}

/**
 * A null userEntity compares null with 100 and yields false.
 */
fun isSpecialUser(): Boolean {
    return userEntity?.type == 100
}

fun isIos(): Boolean {
    return currentOsType == OsType.IOS
}

/** Requests the app id, trying at most three times, and stores it once it arrives. */
suspend fun fetchAppId() {
    // The post-increment test compares 0, 1 and 2 against max, so the body runs three times, and
    // inside it i is 1, 2 and 3, which is the attempt number that gets logged.
    var i = 0
    val max = 3
    while (i++ < max) {
        val result = StateHolder.get().requestAppId()
        // On success the data is stored in its string form under appIdKey and the loop stops,
        // after which appIdFlow emits the new value.
        if (result is ObjectStringPairSecond) {
            dataStore.edit { it[appIdKey] = result.data.toString() }
            break
        }
        // Failures are logged with their attempt number. A result of any other type is retried
        // without a log. After three failed attempts nothing is stored and no error is raised to
        // the caller.
        if (result is ApiException) {
            AppLogger.d(LogEvent("获取AppId失败${i}：${result.message}"))
        }
    }
}

suspend fun logout(accountId: Long) {
    mutableSession.value = null
    accountService().signOut(accountId)
    // Drop the cached bearer tokens of the HTTP client.
    val provider = requireNotNull(httpClient.authProviders.filterIsInstance<BearerAuthProvider>().firstOrNull())
    provider.clearToken()
}
