/*
 * Room database implementation for the main schema: it tracks 37 tables and hands out 32 DAO-like
 * objects. Each object sits in a Lazy field whose initializer is MainDaoFactory with an index from
 * 0 to 29, or MainDaoExtraFactory with index 0 or 1. Nothing is built until its accessor first
 * reads value, and the accessor then casts the result. Field initializers only create Lazy
 * wrappers, so their declaration order does not decide when DAOs are built. The remaining
 * overrides give Room the tracked tables, the open delegate, no auto-migrations and the
 * type-converter requirements.
 */
package com.soltanix.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.content.AppHelper
import app.content.BatchUpsertDao
import app.content.CashOutDao
import app.content.CommentDao
import app.content.CommentLikeDao
import app.content.ConfigDao
import app.content.ContentDao
import app.content.ContentLoader
import app.content.ContributorDeleter
import app.content.DatabaseHandle
import app.content.DatabaseRef
import app.content.DraftDao2
import app.content.GroupMemberDao
import app.content.GroupQueryRepository
import app.content.InteractionDao
import app.content.MessageStatusDao
import app.content.NoOpPlugin
import app.content.NotificationDao
import app.content.OaidProvider
import app.content.PermissionDao
import app.content.PlatformConverter
import app.content.ReactionDao
import app.content.RelationDao
import app.content.ReportReasonRepository
import app.content.RewardRecordDao
import app.content.SettingDao
import app.content.UserAccountDao
import app.content.UserBalanceDao
import app.content.UserCashOutQueries
import app.content.UserDaoImpl
import app.content.UserFeedbackDao
import app.content.UserRelationDao
import app.content.UserRevenueDao
import app.content.UserSettingsDao
import app.strings.ServiceFactory
import app.platform.PlatformAdapter
import app.data.schema.DatabaseSchemaDelegate
import schema.MainDaoExtraFactory
import schema.MainDaoFactory
import app.sync2.DataSyncWriter
import kotlin.reflect.KClass

class MeifengDatabase_Impl : MeifengDatabase() {
    /**
     * Index 0 backs userDaoImpl(). Each MainDaoFactory index from 0 to 29 is used by exactly one
     * field here, so no two accessors share a Lazy.
     */
    @JvmField val userDaoImplDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 0))
    /**
     * Index 2, not 1: index 1 belongs to databaseHandleDelegate further down, so the indices do
     * not follow field order.
     */
    @JvmField val contentLoaderDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 2))
    /**
     * Index 13 backs contributorDeleter(). It is the one index missing from the 3 to 19 run below.
     */
    @JvmField val contributorDeleterDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 13))
    /**
     * Index 20 backs commentDao().
     */
    @JvmField val commentDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 20))

    init {
        lazy(ServiceFactory(this, 18))
        lazy(ServiceFactory(this, 19))
    }

    /**
     * The next four fields use indices 22 through 25 in order. Index 21 appears later on
     * userFeedbackDaoDelegate.
     */
    @JvmField val interactionDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 22))
    @JvmField val configDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 23))
    @JvmField val rewardRecordDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 24))
    @JvmField val userRelationDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 25))

    init {
        lazy(ServiceFactory(this, 17))
    }

    /**
     * Index 21 sits between fields using 25 and 26. Read the index on each field rather than
     * inferring it from its position.
     */
    @JvmField val userFeedbackDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 21))
    @JvmField val commentLikeDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 26))
    @JvmField val userSettingsDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 27))
    /**
     * Index 28 backs databaseRef(), although that accessor is listed among the index 3 to 7 ones.
     */
    @JvmField val databaseRefDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 28))
    @JvmField val platformConverterDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 29))
    /**
     * These are the only two delegates from MainDaoExtraFactory. Their indices 0 and 1 are
     * separate from MainDaoFactory's 0 and 1 on userDaoImplDelegate and databaseHandleDelegate.
     */
    @JvmField val groupQueryRepositoryDelegate: Lazy<Any> = lazy(MainDaoExtraFactory(this, 0))
    @JvmField val groupMemberDaoDelegate: Lazy<Any> = lazy(MainDaoExtraFactory(this, 1))

    init {
        lazy(ServiceFactory(this, 20))
    }

    /**
     * Index 1 fills the gap left at the top. From here the indices run 3 to 19 in field order,
     * skipping 13.
     */
    @JvmField val databaseHandleDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 1))
    @JvmField val cashOutDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 3))
    @JvmField val permissionDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 4))
    @JvmField val contentDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 5))
    @JvmField val relationDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 6))
    @JvmField val reportReasonRepositoryDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 7))
    @JvmField val batchUpsertDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 8))
    @JvmField val messageStatusDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 9))
    @JvmField val settingDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 10))
    @JvmField val dataSyncWriterDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 11))
    @JvmField val reactionDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 12))
    @JvmField val notificationDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 14))
    @JvmField val userRevenueDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 15))
    @JvmField val userBalanceDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 16))
    @JvmField val userCashOutQueriesDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 17))
    @JvmField val userAccountDaoDelegate: Lazy<Any> = lazy(MainDaoFactory(this, 18))
    @JvmField val draftDao2Delegate: Lazy<Any> = lazy(MainDaoFactory(this, 19))

    /**
     * Lists 37 table names whose changes Room watches. The two empty maps mean no shadow tables
     * and no views are declared. Observing a query on a table missing from this list fails when
     * the observer registers, so each new entity table needs a name here.
     */
    public override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "users", "contents", "contributors", "comments", "devices", "interactions", "content_statistics", "interaction_reward_records", "user_favorite_directories", "user_sync", "user_relations", "login_records", "user_devices", "feedbacks", "comment_likes", "user_settings", "platform_settings", "versions", "groups", "group_members", "group_member_features", "subgroups", "managers", "permissions", "report_reasons", "messages", "logs", "notifications", "user_balances", "user_cash_outs", "user_revenues", "user_accounts", "reports", "history_logs", "user_session_ids", "content_relations", "feed_cache")


    /**
     * Room uses the returned delegate when the file is created, opened or validated. The same
     * DatabaseSchemaDelegate type serves all three databases here, each passing itself in.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate =
        DatabaseSchemaDelegate(this)

    /**
     * The supplied spec map is ignored and the list is empty. Any version change therefore has to
     * be covered by migrations or fallback settings given to the builder.
     */
    public override fun createAutoMigrations(map: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        java.util.ArrayList()

    /**
     * Empty, so Room asks the builder for no AutoMigrationSpec instances.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        java.util.LinkedHashSet()

    /**
     * Maps each DAO type to the builder-supplied type converters it needs. All 36 entries share
     * one empty list, so none needs any. Besides the 32 accessor types, it lists OaidProvider,
     * NoOpPlugin, PlatformAdapter and AppHelper, which have no accessor in this class.
     */
    public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        val items = emptyList<KClass<*>>()
        map.put(UserDaoImpl::class, items)
        map.put(ContentLoader::class, items)
        map.put(ContributorDeleter::class, items)
        map.put(CommentDao::class, items)
        map.put(OaidProvider::class, items)
        map.put(NoOpPlugin::class, items)
        map.put(InteractionDao::class, items)
        map.put(ConfigDao::class, items)
        map.put(RewardRecordDao::class, items)
        map.put(UserRelationDao::class, items)
        map.put(PlatformAdapter::class, items)
        map.put(UserFeedbackDao::class, items)
        map.put(CommentLikeDao::class, items)
        map.put(UserSettingsDao::class, items)
        map.put(DatabaseRef::class, items)
        map.put(PlatformConverter::class, items)
        map.put(GroupQueryRepository::class, items)
        map.put(GroupMemberDao::class, items)
        map.put(AppHelper::class, items)
        map.put(DatabaseHandle::class, items)
        map.put(CashOutDao::class, items)
        map.put(PermissionDao::class, items)
        map.put(ContentDao::class, items)
        map.put(RelationDao::class, items)
        map.put(ReportReasonRepository::class, items)
        map.put(BatchUpsertDao::class, items)
        map.put(MessageStatusDao::class, items)
        map.put(SettingDao::class, items)
        map.put(DataSyncWriter::class, items)
        map.put(ReactionDao::class, items)
        map.put(NotificationDao::class, items)
        map.put(UserRevenueDao::class, items)
        map.put(UserBalanceDao::class, items)
        map.put(UserCashOutQueries::class, items)
        map.put(UserAccountDao::class, items)
        map.put(DraftDao2::class, items)
        return map
    }

    /**
     * Each accessor reads its Lazy, building the object on the first call, then casts it. A
     * factory returning another type would throw ClassCastException here. interactionDao() uses
     * MainDaoFactory index 22.
     */
    public override fun interactionDao(): InteractionDao =
        interactionDaoDelegate.value as InteractionDao

    /**
     * Index 0, the first field declared.
     */
    public override fun userDaoImpl(): UserDaoImpl =
        userDaoImplDelegate.value as UserDaoImpl

    public override fun contributorDeleter(): ContributorDeleter =
        contributorDeleterDelegate.value as ContributorDeleter

    public override fun contentLoader(): ContentLoader =
        contentLoaderDelegate.value as ContentLoader

    public override fun commentDao(): CommentDao =
        commentDaoDelegate.value as CommentDao

    public override fun configDao(): ConfigDao =
        configDaoDelegate.value as ConfigDao

    /**
     * Indices 24 and 25 for this accessor and the next, matching their adjacent fields.
     */
    public override fun rewardRecordDao(): RewardRecordDao =
        rewardRecordDaoDelegate.value as RewardRecordDao

    public override fun userRelationDao(): UserRelationDao =
        userRelationDaoDelegate.value as UserRelationDao

    /**
     * Index 21, the out-of-sequence field.
     */
    public override fun userFeedbackDao(): UserFeedbackDao =
        userFeedbackDaoDelegate.value as UserFeedbackDao

    public override fun commentLikeDao(): CommentLikeDao =
        commentLikeDaoDelegate.value as CommentLikeDao

    public override fun userSettingsDao(): UserSettingsDao =
        userSettingsDaoDelegate.value as UserSettingsDao

    public override fun platformConverter(): PlatformConverter =
        platformConverterDelegate.value as PlatformConverter

    /**
     * This accessor and groupMemberDao() are the two fed by MainDaoExtraFactory, indices 0 and 1.
     */
    public override fun groupQueryRepository(): GroupQueryRepository =
        groupQueryRepositoryDelegate.value as GroupQueryRepository

    public override fun groupMemberDao(): GroupMemberDao =
        groupMemberDaoDelegate.value as GroupMemberDao

    /**
     * MainDaoFactory index 1.
     */
    public override fun databaseHandle(): DatabaseHandle =
        databaseHandleDelegate.value as DatabaseHandle

    public override fun cashOutDao(): CashOutDao =
        cashOutDaoDelegate.value as CashOutDao

    public override fun permissionDao(): PermissionDao =
        permissionDaoDelegate.value as PermissionDao

    /**
     * Index 28 comes from the earlier field block, unlike its neighbours here, which use 3 to 7.
     */
    public override fun databaseRef(): DatabaseRef =
        databaseRefDelegate.value as DatabaseRef

    public override fun contentDao(): ContentDao =
        contentDaoDelegate.value as ContentDao

    public override fun relationDao(): RelationDao =
        relationDaoDelegate.value as RelationDao

    public override fun reportReasonRepository(): ReportReasonRepository =
        reportReasonRepositoryDelegate.value as ReportReasonRepository

    public override fun batchUpsertDao(): BatchUpsertDao =
        batchUpsertDaoDelegate.value as BatchUpsertDao

    public override fun messageStatusDao(): MessageStatusDao =
        messageStatusDaoDelegate.value as MessageStatusDao

    public override fun settingDao(): SettingDao =
        settingDaoDelegate.value as SettingDao

    /**
     * Index 11, although its type comes from app.sync2 rather than app.content.
     */
    public override fun dataSyncWriter(): DataSyncWriter =
        dataSyncWriterDelegate.value as DataSyncWriter

    public override fun reactionDao(): ReactionDao =
        reactionDaoDelegate.value as ReactionDao

    /**
     * Index 14, the first after the skipped 13.
     */
    public override fun notificationDao(): NotificationDao =
        notificationDaoDelegate.value as NotificationDao

    public override fun userRevenueDao(): UserRevenueDao =
        userRevenueDaoDelegate.value as UserRevenueDao

    public override fun userBalanceDao(): UserBalanceDao =
        userBalanceDaoDelegate.value as UserBalanceDao

    public override fun userCashOutQueries(): UserCashOutQueries =
        userCashOutQueriesDelegate.value as UserCashOutQueries

    public override fun userAccountDao(): UserAccountDao =
        userAccountDaoDelegate.value as UserAccountDao

    /**
     * Index 19, the last MainDaoFactory field declared.
     */
    public override fun draftDao2(): DraftDao2 =
        draftDao2Delegate.value as DraftDao2
}
