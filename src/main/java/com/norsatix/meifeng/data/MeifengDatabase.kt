package com.norsatix.meifeng.data

import androidx.room.RoomDatabase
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

/**
 * Room generates the implementation of this class and of each abstract accessor below. Get
 * instances through a Room builder rather than by subclassing it by hand.
 */
abstract class MeifengDatabase : RoomDatabase() {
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
