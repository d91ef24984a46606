/*
 * Room database implementation tracking the drafts and auto_logins tables. Each DAO lives in a
 * Lazy whose initializer is MeifengDatabase2DaoFactory with an index, so it is built on the first
 * accessor call rather than at construction. The other overrides supply the invalidation tracker,
 * the open delegate, and empty auto-migration and type-converter requirements.
 */
package com.soltanix.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.content.DraftDao
import app.content.MessageDao
import app.data.schema.DatabaseSchemaDelegate
import schema.MeifengDatabase2DaoFactory
import kotlin.reflect.KClass

class MeifengDatabase2_Impl : MeifengDatabase2() {
    /**
     * Index 0 backs draftDao() and index 1 backs messageDao(). Default lazy is synchronized, so
     * each factory runs at most once.
     */
    @JvmField val draftDaoDelegate: Lazy<Any> = lazy(MeifengDatabase2DaoFactory(this, 0))
    @JvmField val autoLoginDaoDelegate: Lazy<Any> = lazy(MeifengDatabase2DaoFactory(this, 1))

    public override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "drafts", "auto_logins")


    public override fun createOpenDelegate(): RoomOpenDelegate =
        DatabaseSchemaDelegate(this)

    public override fun createAutoMigrations(map: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        java.util.ArrayList()

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        java.util.LinkedHashSet()

    public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        val items = emptyList<KClass<*>>()
        // Both DAO types share one empty list, so neither needs a type converter supplied to the
        // builder.
        map.put(DraftDao::class, items)
        map.put(MessageDao::class, items)
        return map
    }

    public override fun messageDao(): MessageDao =
        autoLoginDaoDelegate.value as MessageDao

    public override fun draftDao(): DraftDao =
        draftDaoDelegate.value as DraftDao
}
