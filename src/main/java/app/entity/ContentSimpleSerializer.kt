/*
 * Reads and writes ContentSimple as a structure of 29 indexed elements, whose names and optional
 * flags the descriptor lists. deserialize keeps one local variable per element. It fills each
 * local as the decoder reports that element's index, and sets the matching bit in a mask. It then
 * passes the mask and all the locals to the constructor. serialize always writes elements 0 to 4.
 * It writes elements 5 to 28 only when the format asks for defaults or the value differs from a
 * fixed comparison value. deserialize, serialize and childSerializers all depend on the element
 * order set in the descriptor.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * marked as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object ContentSimpleSerializer : GeneratedSerializer<ContentSimple> {
    /**
     * The count 29 must equal the number of addElement calls below. Each call's position becomes
     * the element index that deserialize, serialize and childSerializers use, so moving or
     * inserting an element shifts all three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.ContentSimple", this, 29).apply {
        // The second argument is the optional flag. id, type, title, subtitle and img (indices 0
        // to 4) are marked required.
        addElement("id", false)
        addElement("type", false)
        addElement("title", false)
        addElement("subtitle", false)
        addElement("img", false)
        // Every element from here through index 28 is optional, which matches the conditional
        // writes in serialize.
        addElement("normalizedName", true)
        addElement("parentId", true)
        addElement("score", true)
        addElement("pvs", true)
        addElement("likes", true)
        addElement("dislikes", true)
        addElement("favorites", true)
        addElement("rewards", true)
        addElement("rewardTotal", true)
        addElement("comments", true)
        addElement("subComments", true)
        addElement("shares", true)
        addElement("danmus", true)
        addElement("relatedContents", true)
        addElement("followers", true)

        addElement("users", true)

        addElement("createTime", true)
        addElement("rewardState", true)
        addElement("state", true)
        addElement("creatorId", true)
        addElement("config", true)
        addElement("location", true)
        addElement("extra", true)
        addElement("updateTime", true)
    }

    /**
     * Builds the result in one pass over the decoder's element stream. Any index it does not list
     * throws UnknownFieldException, so extra elements are never silently dropped here.
     */
    override fun deserialize(decoder: Decoder): ContentSimple {
        // Bit i is set once element i has been read. With 29 elements the highest bit used is 28,
        // so an Int is wide enough for the mask.
        var field = 0
        val d = decoder.beginStructure(descriptor)
        // The locals start at 0, 0L, 0f or null. An element missing from the input leaves its
        // local at that starting value when it reaches the constructor.
        var id = 0L
        var type = 0
        var title: String? = null
        var subtitle: String? = null
        var img: String? = null
        var normalizedName: String? = null
        var parentId: Long? = null
        var score = 0f
        var pvs = 0L
        var likes = 0
        var dislikes = 0
        var favorites = 0
        var rewards = 0L
        var rewardTotal = 0L
        var comments = 0
        var subComments = 0
        var shares = 0
        var danmus = 0
        var relatedContents = 0
        var followers = 0L
        var users = 0L
        var createTime = 0L
        var rewardState: Byte = 0
        var state = 0
        var creatorId: Long? = null
        var config: String? = null
        var location: String? = null
        var extra: String? = null
        var updateTime: Long? = null
        // A format may report indices in any order and may skip optional ones, so the loop runs
        // until DECODE_DONE instead of walking 0 to 28.
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = d.decodeLongElement(descriptor, 0)
                    // Worked example: if the input carries only id, type and title, the mask ends
                    // as binary 111, which is 7.
                    field = field or (1 shl 0)
                }
                1 -> {
                    type = d.decodeIntElement(descriptor, 1)
                    field = field or (1 shl 1)
                }
                2 -> {
                    title = d.decodeStringElement(descriptor, 2)
                    field = field or (1 shl 2)
                }
                3 -> {
                    // The nullable reads receive the current local as the previous value. If an
                    // index repeats, the newly decoded string replaces the earlier one.
                    subtitle = d.decodeNullableSerializableElement(descriptor, 3, StringSerializer, subtitle)
                    field = field or (1 shl 3)
                }
                4 -> {
                    img = d.decodeNullableSerializableElement(descriptor, 4, StringSerializer, img)
                    field = field or (1 shl 4)
                }
                5 -> {
                    normalizedName = d.decodeNullableSerializableElement(descriptor, 5, StringSerializer, normalizedName)
                    field = field or (1 shl 5)
                }
                6 -> {
                    parentId = d.decodeNullableSerializableElement(descriptor, 6, LongSerializer, parentId)
                    field = field or (1 shl 6)
                }
                7 -> {
                    score = d.decodeFloatElement(descriptor, 7)
                    field = field or (1 shl 7)
                }
                8 -> {
                    pvs = d.decodeLongElement(descriptor, 8)
                    field = field or (1 shl 8)
                }
                9 -> {
                    likes = d.decodeIntElement(descriptor, 9)
                    field = field or (1 shl 9)
                }
                10 -> {
                    dislikes = d.decodeIntElement(descriptor, 10)
                    field = field or (1 shl 10)
                }
                11 -> {
                    favorites = d.decodeIntElement(descriptor, 11)
                    field = field or (1 shl 11)
                }
                12 -> {
                    rewards = d.decodeLongElement(descriptor, 12)
                    field = field or (1 shl 12)
                }
                13 -> {
                    rewardTotal = d.decodeLongElement(descriptor, 13)
                    field = field or (1 shl 13)
                }
                14 -> {
                    comments = d.decodeIntElement(descriptor, 14)
                    field = field or (1 shl 14)
                }
                15 -> {
                    subComments = d.decodeIntElement(descriptor, 15)
                    field = field or (1 shl 15)
                }
                16 -> {
                    shares = d.decodeIntElement(descriptor, 16)
                    field = field or (1 shl 16)
                }
                17 -> {
                    danmus = d.decodeIntElement(descriptor, 17)
                    field = field or (1 shl 17)
                }
                18 -> {
                    relatedContents = d.decodeIntElement(descriptor, 18)
                    field = field or (1 shl 18)
                }
                19 -> {
                    followers = d.decodeLongElement(descriptor, 19)
                    field = field or (1 shl 19)
                }
                20 -> {
                    users = d.decodeLongElement(descriptor, 20)
                    field = field or (1 shl 20)
                }

                21 -> {
                    createTime = d.decodeLongElement(descriptor, 21)
                    field = field or (1 shl 21)
                }
                22 -> {
                    // rewardState is read as a Byte. When the element is absent it stays 0.
                    rewardState = d.decodeByteElement(descriptor, 22)
                    field = field or (1 shl 22)
                }
                23 -> {
                    state = d.decodeIntElement(descriptor, 23)
                    field = field or (1 shl 23)
                }
                24 -> {
                    creatorId = d.decodeNullableSerializableElement(descriptor, 24, LongSerializer, creatorId)
                    field = field or (1 shl 24)
                }
                25 -> {
                    config = d.decodeNullableSerializableElement(descriptor, 25, StringSerializer, config)
                    field = field or (1 shl 25)
                }
                26 -> {
                    location = d.decodeNullableSerializableElement(descriptor, 26, StringSerializer, location)
                    field = field or (1 shl 26)
                }
                27 -> {
                    extra = d.decodeNullableSerializableElement(descriptor, 27, StringSerializer, extra)
                    field = field or (1 shl 27)
                }
                28 -> {
                    updateTime = d.decodeNullableSerializableElement(descriptor, 28, LongSerializer, updateTime)
                    field = field or (1 shl 28)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // This runs only after DECODE_DONE, so the structure closes once every reported element
        // has been consumed.
        d.endStructure(descriptor)
        // After the mask, the arguments follow element index order. Swapping two arguments of the
        // same type, such as likes and dislikes, would still compile but would put each value in
        // the other's place.
        return ContentSimple(field, id, type, title, subtitle, img, normalizedName, parentId, score, pvs, likes, dislikes, favorites, rewards, rewardTotal, comments, subComments, shares, danmus, relatedContents, followers, users, createTime, rewardState, state, creatorId, config, location, extra, updateTime)
    }

    /**
     * Writes the elements in index order. An optional element is left out when it equals its
     * comparison value, unless the format asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: ContentSimple) {
        val d = encoder.beginStructure(descriptor)
        // Indices 0 to 4 are written unconditionally, and a null subtitle or img is written as
        // null.
        d.encodeLongElement(descriptor, 0, value.id)
        d.encodeIntElement(descriptor, 1, value.type)
        d.encodeStringElement(descriptor, 2, value.title)
        d.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.subtitle)
        d.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.img)
        // From here on, an element is written when shouldEncodeElementDefault returns true or when
        // its value differs from null, 0, 0L or 0f. For example, under a format that omits
        // defaults, likes 0 is skipped and likes 3 is written.
        if (d.shouldEncodeElementDefault(descriptor, 5) || value.normalizedName != null) d.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.normalizedName)
        if (d.shouldEncodeElementDefault(descriptor, 6) || value.parentId != null) d.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.parentId)
        // compareTo treats -0.0f as different from 0f and returns nonzero for NaN. Both of those
        // values are therefore written, while 0f is skipped.
        if (d.shouldEncodeElementDefault(descriptor, 7) || value.score.compareTo(0f) != 0) d.encodeFloatElement(descriptor, 7, value.score)
        if (d.shouldEncodeElementDefault(descriptor, 8) || value.pvs != 0L) d.encodeLongElement(descriptor, 8, value.pvs)
        if (d.shouldEncodeElementDefault(descriptor, 9) || value.likes != 0) d.encodeIntElement(descriptor, 9, value.likes)
        if (d.shouldEncodeElementDefault(descriptor, 10) || value.dislikes != 0) d.encodeIntElement(descriptor, 10, value.dislikes)
        if (d.shouldEncodeElementDefault(descriptor, 11) || value.favorites != 0) d.encodeIntElement(descriptor, 11, value.favorites)
        if (d.shouldEncodeElementDefault(descriptor, 12) || value.rewards != 0L) d.encodeLongElement(descriptor, 12, value.rewards)
        if (d.shouldEncodeElementDefault(descriptor, 13) || value.rewardTotal != 0L) d.encodeLongElement(descriptor, 13, value.rewardTotal)
        if (d.shouldEncodeElementDefault(descriptor, 14) || value.comments != 0) d.encodeIntElement(descriptor, 14, value.comments)
        if (d.shouldEncodeElementDefault(descriptor, 15) || value.subComments != 0) d.encodeIntElement(descriptor, 15, value.subComments)
        if (d.shouldEncodeElementDefault(descriptor, 16) || value.shares != 0) d.encodeIntElement(descriptor, 16, value.shares)
        if (d.shouldEncodeElementDefault(descriptor, 17) || value.danmus != 0) d.encodeIntElement(descriptor, 17, value.danmus)
        if (d.shouldEncodeElementDefault(descriptor, 18) || value.relatedContents != 0) d.encodeIntElement(descriptor, 18, value.relatedContents)
        if (d.shouldEncodeElementDefault(descriptor, 19) || value.followers != 0L) d.encodeLongElement(descriptor, 19, value.followers)
        if (d.shouldEncodeElementDefault(descriptor, 20) || value.users != 0L) d.encodeLongElement(descriptor, 20, value.users)
        if (d.shouldEncodeElementDefault(descriptor, 21) || value.createTime != 0L) d.encodeLongElement(descriptor, 21, value.createTime)
        // The comparison value here is -1, not 0. Under a format that omits defaults, rewardState
        // -1 is skipped and 0 is written.
        if (d.shouldEncodeElementDefault(descriptor, 22) || value.rewardState != (-1).toByte()) d.encodeByteElement(descriptor, 22, value.rewardState)
        if (d.shouldEncodeElementDefault(descriptor, 23) || value.state != 0) d.encodeIntElement(descriptor, 23, value.state)
        if (d.shouldEncodeElementDefault(descriptor, 24) || value.creatorId != null) d.encodeNullableSerializableElement(descriptor, 24, LongSerializer, value.creatorId)
        if (d.shouldEncodeElementDefault(descriptor, 25) || value.config != null) d.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.config)
        if (d.shouldEncodeElementDefault(descriptor, 26) || value.location != null) d.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.location)
        if (d.shouldEncodeElementDefault(descriptor, 27) || value.extra != null) d.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.extra)
        if (d.shouldEncodeElementDefault(descriptor, 28) || value.updateTime != null) d.encodeNullableSerializableElement(descriptor, 28, LongSerializer, value.updateTime)
        // Elements skipped above are absent from the output. When such output is read back,
        // deserialize leaves their locals at the starting values.
        d.endStructure(descriptor)
    }

    /**
     * Returns one serializer per element in index order. The array length and order must match the
     * descriptor so that each index maps to the right element type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // n serves the nullable String elements 3, 4, 5, 25, 26 and 27. l serves the nullable Long
        // elements 6, 24 and 28.
        val n = StringSerializer.nullable
        val l = LongSerializer.nullable
        // The three rows cover indices 0 to 7, 8 to 18 and 19 to 28, giving 29 entries.
        return arrayOf(
            LongSerializer, IntSerializer, StringSerializer, n, n, n, l, FloatSerializer,
            LongSerializer, IntSerializer, IntSerializer, IntSerializer, LongSerializer, LongSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer,
            LongSerializer, LongSerializer, LongSerializer, ByteSerializer, IntSerializer, l, n, n, n, l
        )
    }
}
