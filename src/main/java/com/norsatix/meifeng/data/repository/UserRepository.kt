/*
 * Keeps a local database and two network services in step for one signed-in user. Seven watchers
 * started at construction turn the stored login row into the current user id, then follow that id
 * to the matching user, setting, manager, permission, sync and follow-id data. Most other methods
 * call a service, store any successful body through the matching DAO, and return the response
 * converted by toResource. The list and profile reads pass a DAO query, a fetch and a save step to
 * networkBoundResource, so the database stays the source that callers observe.
 */
package com.norsatix.meifeng.data.repository

import android.content.Context
import android.net.Uri
import com.norsatix.meifeng.data.api.MeifengService
import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.dao.DevicesDao
import com.norsatix.meifeng.data.dao.DraftsDao
import com.norsatix.meifeng.data.dao.FollowsDao
import com.norsatix.meifeng.data.dao.LoginDao
import com.norsatix.meifeng.data.dao.ManagerDao
import com.norsatix.meifeng.data.dao.PermissionDao
import com.norsatix.meifeng.data.dao.SettingDao
import com.norsatix.meifeng.data.dao.TransactionRunner
import com.norsatix.meifeng.data.dao.UserSyncDao
import com.norsatix.meifeng.data.dao.UsersDao
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.entity.UserSync
import com.norsatix.meifeng.data.entity.Visit
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.NetworkBoundResource
import com.norsatix.meifeng.data.util.Resource
import com.norsatix.meifeng.ui.login.LoginType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import okhttp3.MultipartBody

@ExperimentalCoroutinesApi
class UserRepository(
    internal val usersDao: UsersDao,
    internal val loginDao: LoginDao,
    internal val followsDao: FollowsDao,
    internal val draftsDao: DraftsDao,
    internal val devicesDao: DevicesDao,
    internal val userSyncDao: UserSyncDao,
    internal val settingDao: SettingDao,
    internal val managerDao: ManagerDao,
    internal val permissionDao: PermissionDao,
    internal val transactionRunner: TransactionRunner,
    internal val meifengService: MeifengService,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    // Keeps the logged-in account's state in step with the local database.
    init {
        // Each watcher runs in its own scope that is never cancelled, so the seven collections live
        // as long as the process, not as long as any screen.
        CoroutineScope(dispatcher).launch {
            // getLoginUser emits a list; firstOrNull takes its first element, or null when the
            // list is empty, so an empty login table clears the current id.
            loginDao.getLoginUser().distinctUntilChanged().collectLatest { login ->
                _LoginUserId.value = login.firstOrNull()
            }
        }
        CoroutineScope(dispatcher).launch {
            // flatMapLatest drops the query for the previous id as soon as a new id arrives. This
            // keeps rows of a former account from overwriting the current user, and
            // distinctUntilChanged skips re-emitted identical rows.
            loginUserId.flatMapLatest { userId -> usersDao.userWithID(userId) }.distinctUntilChanged()
                .collect { user -> _LoginUser = user }
        }
        CoroutineScope(dispatcher).launch {
            // Every setting, null included, goes into loginSetting, but only a non-null one is
            // pushed to SettingSink, so that sink never receives null.
            loginUserId.flatMapLatest { userId -> settingDao.getSetting(userId) }.distinctUntilChanged()
                .collect { setting -> loginSetting.value = setting; if (setting != null) SettingSink.emit(setting) }
        }
        CoroutineScope(dispatcher).launch {
            // Same switching pattern as the user watcher; a changed id cancels the manager query
            // for the old id.
            loginUserId.flatMapLatest { userId -> managerDao.getManager(userId) }.distinctUntilChanged()
                .collect { manager -> loginManager.value = manager }
        }
        CoroutineScope(dispatcher).launch {
            loginUserId.flatMapLatest { userId -> permissionDao.getPermission(userId) }.distinctUntilChanged()
                .collect { permission -> loginPermission.value = permission }
        }
        CoroutineScope(dispatcher).launch {
            // collectLatest cancels an unfinished assignment when a newer sync row arrives, so the
            // latest row wins.
            loginUserId.flatMapLatest { userId -> userSyncDao.getUserSyncFlow(userId) }.distinctUntilChanged()
                .collectLatest { userSync -> loginUserSync.value = userSync }
        }
        CoroutineScope(dispatcher).launch {
            // transformLatest restarts emitFollowIdsOfLoginId for every new id, cancelling the run
            // for the old one. Whatever it emits is collected straight into FollowIdsSink.
            loginUserId.transformLatest { emitFollowIdsOfLoginId(this@UserRepository, it) }.collect(FollowIdsSink)
        }
    }

    suspend fun getLogins() = loginDao.getLogins()

    suspend fun getUserPassword(userId: Long): UserPassword? = usersDao.getUserPassword(userId)

    /**
     * toResource turns the raw service response into a Resource, so callers never see the response
     * types.
     */
    suspend fun sendVerifyCode(phoneNum: Long): Resource<Unit?> =
        toResource(MeifengService2.sendVerifyCode(phoneNum))

    suspend fun checkVerifyCode(
        phoneNum: Long,
        verifyCode: String
    ): Resource<Unit?> = toResource(MeifengService2.checkVerifyCode(phoneNum, verifyCode))

    suspend fun register(user: User, userPwd: UserPassword, avatar: Uri?, context: Context): Resource<Login?> =
        toResource(MeifengService2.register(user, userPwd, avatar, context))

    /**
     * On success the body is a pair whose first item is the User and whose second is the Login.
     * Both rows are stored before Success is returned, so a caller that reads the database after
     * this call finds them. An empty response stores nothing and yields Success(null).
     */
    suspend fun login(loginType: LoginType, userPwd: UserPassword, userLogin: UserLogin): Resource<Login> =
        when (val response = MeifengService2.login(loginType, userPwd, userLogin)) {
            is ApiSuccessResponse -> {
                usersDao.insert(response.body.first)
                loginDao.insert(response.body.second)
                Resource.Success(response.body.second)
            }
            is ApiEmptyResponse -> Resource.Success(null)
            is ApiErrorResponse -> Resource.Error(response.errorMessage)
        }

    /**
     * Unlike the suspend login above, this overload stores nothing; each response from the flow is
     * only converted.
     */
    fun login(phoneNum: Long, key: ByteArray? = null, password: ByteArray? = null): Flow<Resource<List<User>>> =
        meifengService.login(phoneNum, key, password).map { toResource(it) }

    /**
     * The NetworkBoundResource is built on dispatcher. shouldFetch returns true for any cached
     * value, null included, so every collection asks the server for the device, and saveCallResult
     * writes the result to devicesDao.
     */
    suspend fun loadDevice(id: String): Flow<Resource<Device>> = withContext(dispatcher) {
        object : NetworkBoundResource<Device, Device>() {
            override suspend fun loadFromDb() = devicesDao.getDevice(id)

            override suspend fun createCall() = meifengService.getDevice(id)

            override suspend fun saveCallResult(item: Device) {
                devicesDao.insert(item)
            }

            override fun shouldFetch(data: Device?) = true
        }.asFlow()
    }

    /**
     * The service result is discarded and nothing is written locally, so callers get no success or
     * failure signal.
     */
    suspend fun uploadDevice(device: Device) {
        meifengService.postDevice(device)
    }

    /**
     * The user row is inserted for each successful emission before that emission is converted, so
     * observers of usersDao can see the new profile no later than the caller does.
     */
    suspend fun registerProfile(user: User, userPwd: UserPassword, device: Device, userDevice: UserDevice, userLogin: UserLogin, avatar: MultipartBody.Part?): Flow<Resource<User>> =
        meifengService.registerProfile(user, userPwd, device, userDevice, userLogin, avatar).map { response ->
            if (response is ApiSuccessResponse) {
                usersDao.insert(response.body)
            }
            toResource(response)
        }

    /**
     * The four update methods share one shape. The server applies the change, and only a
     * successful response body replaces the local User row. On error or empty responses the stored
     * user stays as it was.
     */
    suspend fun updateNickname(userId: Long, nickname: String): Resource<User> {
        val response = MeifengService2.userUpdate(userId, nickname)
        if (response is ApiSuccessResponse) {
            usersDao.insert(response.body)
        }
        return toResource(response)
    }

    suspend fun updateOpenID(userId: Long, openID: String): Resource<User> {
        // Only openID is passed by name; any other fields keep the defaults of userUpdate.
        val response = MeifengService2.userUpdate(userId, openID = openID)
        if (response is ApiSuccessResponse) {
            usersDao.insert(response.body)
        }
        return toResource(response)
    }

    suspend fun updateIntro(userId: Long, intro: String): Resource<User> {
        val response = MeifengService2.userUpdate(userId, intro = intro)
        if (response is ApiSuccessResponse) {
            usersDao.insert(response.body)
        }
        return toResource(response)
    }

    suspend fun updateAvatar(userId: Long, uri: Uri, context: Context): Resource<User> {
        val response = MeifengService2.updateAvatar(userId, uri, context)
        if (response is ApiSuccessResponse) {
            usersDao.insert(response.body)
        }
        return toResource(response)
    }

    /**
     * Users are inserted before follows. With an empty list both inserts get empty collections.
     */
    internal suspend fun saveFollowAndUser(items: List<Pair<Follow, User>>) {
        usersDao.insertAll(items.map { it.second })
        followsDao.insertAll(items.map { it.first })
    }

    /**
     * The success body may be null, and then nothing is stored although the converted result can
     * still report success.
     */
    suspend fun postPermission(permission: Permission): Resource<Permission> {
        val response = MeifengService2.postPermission(permission)
        if (response is ApiSuccessResponse) {
            val body = response.body
            if (body != null) {
                permissionDao.insert(body)
            }
        }
        return toResource(response)
    }

    suspend fun getUserSync(userId: Long): UserSync? = userSyncDao.getUserSync(userId)

    suspend fun saveUserSync(userSync: UserSync) {
        userSyncDao.insert(userSync)
    }

    /**
     * Remote only: this flow does not write the fetched sync row to userSyncDao; saveUserSync must
     * be called separately.
     */
    fun getUserSyncRemote(userId: Long): Flow<Resource<UserSync>> =
        meifengService.getUserSyncRemote(userId).map { toResource(it) }

    /**
     * The Triple holds two users around a Follow. Both users and the follow row are cached from
     * one server answer.
     */
    suspend fun follow(userId: Long, followingId: Long): Resource<Triple<User, Follow, User>> {
        val response = MeifengService2.postFollow(userId, followingId)
        if (response is ApiSuccessResponse) {
            usersDao.insertAll(response.body.first, response.body.third)
            followsDao.insert(response.body.second)
        }
        return toResource(response)
    }

    /**
     * The returned Follow is stored with insert just as in follow, so the local row takes whatever
     * state the server sends back.
     */
    suspend fun unfollow(userId: Long, followingId: Long): Resource<Triple<User, Follow, User>> {
        val response = MeifengService2.postUnfollow(userId, followingId)
        if (response is ApiSuccessResponse) {
            usersDao.insertAll(response.body.first, response.body.third)
            followsDao.insert(response.body.second)
        }
        return toResource(response)
    }

    suspend fun visit(visit: Visit): Resource<Visit?> = toResource(MeifengService2.postVisit(visit))

    /**
     * query copies each emitted collection into a List. The fetched pairs are saved through
     * saveFollowAndUser, so the user rows and follow rows land together.
     */
    suspend fun getMyFollowings(
        userId: Long,
    ): Flow<Resource<List<Pair<Follow, User>>>> =
        networkBoundResource(
            query = { followsDao.getMyFollowings(userId).map { it.toList() } },
            fetch = { MeifengService2.getMyFollowings(userId) },
            saveFetchResult = { saveFollowAndUser(it) },
        )

    suspend fun getMyFans(
        userId: Long,
    ): Flow<Resource<List<Pair<Follow, User>>>> =
        networkBoundResource(
            query = { followsDao.getMyFans(userId).map { it.toList() } },
            fetch = { MeifengService2.getMyFans(userId) },
            saveFetchResult = { saveFollowAndUser(it) },
        )

    /**
     * The observed user row comes from the same usersDao.userWithID query the login watcher uses,
     * so a fetched user also refreshes the logged-in user when the ids match.
     */
    suspend fun getUser(
        userId: Long,
    ): Flow<Resource<User>> =
        networkBoundResource(
            query = { usersDao.userWithID(userId) },
            fetch = { MeifengService2.getUser(userId) },
            saveFetchResult = { usersDao.insert(it) },
        )

    /**
     * combine emits a new pair whenever either table changes, after both flows have emitted once.
     * When saving, a null half is skipped, so an existing manager or permission row is kept rather
     * than cleared.
     */
    suspend fun getPermission(
        userId: Long,
    ): Flow<Resource<Pair<Manager?, Permission?>?>> =
        networkBoundResource(
            query = { combine(managerDao.getManager(userId), permissionDao.getPermission(userId)) { m, p -> m to p } },
            fetch = { MeifengService2.getPermission(userId) },
            saveFetchResult = { result ->
                result.first?.let { managerDao.insert(it) }
                result.second?.let { permissionDao.insert(it) }
            },
        )
}
