/*
 * Declares the Room database that holds the app's twenty entity tables at schema version 1. Room
 * generates the concrete class, and each abstract accessor returns a generated DAO bound to this
 * database instance. DateTimeTypeConverters is registered for the whole database, so every entity
 * and DAO can use its conversions. Code obtains table access only through these accessors, so a
 * new entity needs both an entry in the entities list and its own accessor before it can be
 * queried here.
 */
package com.norsatix.meifeng.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norsatix.meifeng.data.dao.CommentLikeDao
import com.norsatix.meifeng.data.dao.CommentsDao
import com.norsatix.meifeng.data.dao.ContentsDao
import com.norsatix.meifeng.data.dao.ContributorDao
import com.norsatix.meifeng.data.dao.DevicesDao
import com.norsatix.meifeng.data.dao.DraftsDao
import com.norsatix.meifeng.data.dao.FavoritesDao
import com.norsatix.meifeng.data.dao.FeedbackDao
import com.norsatix.meifeng.data.dao.FollowsDao
import com.norsatix.meifeng.data.dao.InteractionDao
import com.norsatix.meifeng.data.dao.LikesDao
import com.norsatix.meifeng.data.dao.LoginDao
import com.norsatix.meifeng.data.dao.ManagerDao
import com.norsatix.meifeng.data.dao.PermissionDao
import com.norsatix.meifeng.data.dao.PlatformDao
import com.norsatix.meifeng.data.dao.SettingDao
import com.norsatix.meifeng.data.dao.TransactionRunnerDao
import com.norsatix.meifeng.data.dao.UserSyncDao
import com.norsatix.meifeng.data.dao.UsersDao
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.Draft
import com.norsatix.meifeng.data.entity.Favorite
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.entity.Like
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.entity.Platform
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.entity.UserSync

/**
 * Changing any listed entity's columns requires raising the version and supplying a migration,
 * because Room checks the schema identity hash when it opens the file. With exportSchema false, no
 * schema JSON is written that migration tests could compare against.
 */
@Database(
    entities = [Comment::class, CommentLike::class, Content::class, Contributor::class, Device::class, Draft::class, Favorite::class, Feedback::class, Follow::class, Interaction::class, Like::class, Login::class, Manager::class, Permission::class, Platform::class, Setting::class, User::class, UserDevice::class, UserPassword::class, UserSync::class],
    version = 1,
    exportSchema = false
)
/**
 * Converters registered at this level apply to every entity, DAO and query in the database, not
 * only to a single field.
 */
@TypeConverters(DateTimeTypeConverters::class)
abstract class MeifengDatabase : RoomDatabase() {
    /**
     * Room implements each of these accessors; calling one repeatedly on the same database
     * instance is how callers reach a table.
     */
    abstract fun commentLikeDao(): CommentLikeDao
    abstract fun commentsDao(): CommentsDao
    abstract fun contentDao(): ContentsDao
    abstract fun contributorDao(): ContributorDao
    abstract fun devicesDao(): DevicesDao
    abstract fun draftsDao(): DraftsDao
    abstract fun favoriteDao(): FavoritesDao
    abstract fun feedbackDao(): FeedbackDao
    abstract fun followDao(): FollowsDao
    abstract fun interactionDao(): InteractionDao
    abstract fun likesDao(): LikesDao
    abstract fun loginDao(): LoginDao
    abstract fun managerDao(): ManagerDao
    abstract fun permissionDao(): PermissionDao
    abstract fun platformDao(): PlatformDao
    abstract fun settingDao(): SettingDao
    abstract fun transactionRunnerDao(): TransactionRunnerDao
    abstract fun userSyncDao(): UserSyncDao
    abstract fun usersDao(): UsersDao
}
