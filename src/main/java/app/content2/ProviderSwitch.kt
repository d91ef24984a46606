/*
 * Builds one object per call, chosen by the integer index given at construction: enum, map,
 * collection and sealed-class serializers, empty lists, reflectively found SQLite methods, or
 * state holders. The result is typed Any?, so callers must know which index they hold and cast to
 * match. Branch 5 reads the cached session getter from SQLiteReflection and looks up
 * beginTransaction on that getter's return type. Any index that is not matched by a numbered
 * branch, including a negative one, reaches the else branch rather than failing.
 */
package app.content2

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal

import java.lang.reflect.Method

import kotlin.reflect.KClass

import app.config.ProductType

import app.dispatch.KSerializer
import app.codec.SealedClassSerializer
import app.codec.builtins.BuiltinSerializers

import app.db.SQLiteReflection

import app.dispatch.CollectionSerializer
import app.dispatch.EnumSerializers
import app.dispatch.ListItemSerializer
import app.dispatch.LongSerializer
import app.dispatch.MapSerializer
import app.dispatch.ObjectSerializer
import app.dispatch.StringSerializer

import app.entity.Activity2
import app.entity.ActivitySerializer
import app.entity.Ad
import app.entity.AdSerializer
import app.entity.Award
import app.entity.AwardBadge
import app.entity.AwardBadgeSerializer
import app.entity.AwardItemSerializer
import app.entity.AwardSerializer
import app.entity.ContentExtra
import app.entity.Media
import app.entity.MediaSerializer
import app.entity.NoneRule
import app.entity.Poll
import app.entity.PollOptionSerializer
import app.entity.PollSerializer
import app.entity.Tag
import app.entity.TagSerializer
import app.entity.Theme
import app.entity.ThemeSerializer
import app.entity.VersionRecordSerializer

import app.entity2.ColumnSetSerializer
import app.entity2.ColumnSource
import app.entity2.UserColumnsSerializer

import app.cache.relation.AuthorSerializer
import app.cache.relation.AuthorSimpleSerializer
import app.cache.relation.RelatedContentSerializer
import app.cache.relation.RelatedContentSimpleSerializer

import app.startup.StartupState

import app.state.StateFactory

/** Produces serializers, reflective methods and state holders, selected by [index]. */
class ProviderSwitch(@JvmField val index: Int) : Function0<Any?> {
    /**
     * The local method starts as null and is assigned only in branches 4 and 5, so a failed
     * reflective lookup in either branch makes it return null rather than throw.
     */
    override fun invoke(): Any? {
        var method: Method? = null
        return when (index) {
            0 -> EnumSerializers.createSimple("io.ktor.http.CookieEncoding", CookieEncoding.values())
            1 -> {
                // Keys are non-null strings and values are nullable strings, because the value
                // serializer wraps the same string serializer with nullable.
                val keySerializer = StringSerializer
                val valueSerializer = BuiltinSerializers.nullable(keySerializer)
                MapSerializer(keySerializer, valueSerializer, 1)
            }
            // Branches 2 and 3 each return a new empty mutable list, so separate calls never share
            // one list.
            2 -> ArrayList<Any?>()
            3 -> ArrayList<Any?>()
            4 -> {
                // Hidden framework method, looked up reflectively; null when unavailable.
                try {
                    // getDeclaredMethod sees only methods declared on SQLiteDatabase itself, and
                    // isAccessible permits calling a non-public one. Any Throwable, such as a
                    // missing method or refused access, is swallowed.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    method = declaredMethod
                } catch (e: Throwable) {
                }
                method
            }
            5 -> {
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session class.
                try {
                    // If the cached getter or its return type is null, the lookup is skipped and
                    // the branch returns null.
                    val value = SQLiteReflection.threadSessionMethod.value
                    if (value != null) {
                        val returnType = value.returnType
                        if (returnType != null) {
                            val intType = Integer.TYPE
                            method = returnType.getDeclaredMethod(
                                "beginTransaction",
                                intType,
                                SQLiteTransactionListener::class.java,
                                intType,
                                CancellationSignal::class.java
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                method
            }
            6 -> {
                val baseClass = ContentExtra::class
                // This array and the serializers array are parallel, so position i in one must
                // match position i in the other. For example, NoneRule at position 5 pairs with
                // noneSerializer at position 5. Adding a subclass therefore needs an entry at the
                // same position in both arrays.
                val subclasses = arrayOf<KClass<*>>(
                    Activity2::class,
                    Ad::class,
                    Award::class,
                    AwardBadge::class,
                    Media::class,
                    NoneRule::class,
                    Poll::class,
                    Tag::class,
                    Theme::class
                )
                // NoneRule is used as an object instance, so it is written under the fixed name
                // "none" with no fields.
                val noneSerializer = ObjectSerializer("none", NoneRule, arrayOf<Annotation>())
                val serializers = arrayOf<KSerializer<*>>(
                    ActivitySerializer,
                    AdSerializer,
                    AwardSerializer,
                    AwardBadgeSerializer,
                    MediaSerializer,
                    noneSerializer,
                    PollSerializer,
                    TagSerializer,
                    ThemeSerializer
                )
                val classAnnotations = arrayOf<Annotation>()
                val serializer = SealedClassSerializer("com.soltanix.entity.ContentExtra", baseClass, subclasses, serializers)
                // Annotations are assigned after construction, and the list assigned here is
                // empty.
                serializer.classAnnotations = classAnnotations.asList()
                serializer
            }
            7 -> CollectionSerializer(AwardItemSerializer, 0)
            8 -> ObjectSerializer("none", NoneRule, arrayOf<Annotation>())
            9 -> CollectionSerializer(PollOptionSerializer, 0)
            10 -> MapSerializer(StringSerializer, LongSerializer, 1)
            // The map has string keys, and each value is a list whose items are handled by
            // ListItemSerializer.
            11 -> MapSerializer(StringSerializer, CollectionSerializer(ListItemSerializer, 0), 1)
            12 -> CollectionSerializer(StringSerializer, 0)
            13 -> CollectionSerializer(StringSerializer, 0)
            14 -> ColumnSource.serializer()
            15 -> EnumSerializers.createSimple("com.soltanix.ProductType", ProductType.values())
            16 -> CollectionSerializer(VersionRecordSerializer, 0)
            17 -> CollectionSerializer(VersionRecordSerializer, 0)
            18 -> {
                // Reading the field makes sure its class is initialized.
                val state = StartupState.value
                // The branch returns Unit, so callers get no usable object from this index.
                Unit
            }
            19 -> CollectionSerializer(AuthorSimpleSerializer, 0)
            20 -> CollectionSerializer(RelatedContentSimpleSerializer, 0)
            21 -> CollectionSerializer(AuthorSerializer, 0)
            22 -> CollectionSerializer(RelatedContentSerializer, 0)
            23 -> CollectionSerializer(AuthorSimpleSerializer, 0)
            24 -> CollectionSerializer(RelatedContentSerializer, 0)
            // Branches 25 to 27 each make a separate StateFactory.create(false) call whenever they
            // are invoked.
            25 -> StateFactory.create(false)
            26 -> StateFactory.create(false)
            27 -> StateFactory.create(false)
            // Index 28 wraps UserColumnsSerializer under the name "COMMENT". Every unmatched index
            // wraps ColumnSetSerializer under the name "CONTENT".
            28 -> ObjectSerializer("COMMENT", UserColumnsSerializer, arrayOf<Annotation>())
            else -> ObjectSerializer("CONTENT", ColumnSetSerializer, arrayOf<Annotation>())
        }
    }
}
