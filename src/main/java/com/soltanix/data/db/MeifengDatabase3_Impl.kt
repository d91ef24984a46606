package com.soltanix.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.content.FollowDao
import app.content.PlatformSupport
import app.async.DispatchTask
import app.strings.ServiceFactory
import app.data.schema.DatabaseSchemaDelegate
import kotlin.reflect.KClass

class MeifengDatabase3_Impl : MeifengDatabase3() {
    @JvmField val testDaoDelegate: Lazy<Any> = lazy(DispatchTask(25, this))

    init {
        lazy(ServiceFactory(this, 15))
    }

    public override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "tests", "todos")


    public override fun createOpenDelegate(): RoomOpenDelegate =
        DatabaseSchemaDelegate(this)

    public override fun createAutoMigrations(map: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        java.util.ArrayList()

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        java.util.LinkedHashSet()

    public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        val items = emptyList<KClass<*>>()
        map.put(FollowDao::class, items)
        map.put(PlatformSupport::class, items)
        return map
    }

    /**
     * Reading value builds the DAO on the first call. The cast throws ClassCastException if the
     * factory produced another type.
     */
    public override fun followDao(): FollowDao =
        testDaoDelegate.value as FollowDao
}
