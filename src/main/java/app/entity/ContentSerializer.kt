/*
 * Turns a Content into a structured encoding and back by hand, with a descriptor of thirty indexed
 * elements that serialize, deserialize and childSerializers all address by the same index.
 * Encoding always writes the three required elements and writes each optional one only when it
 * differs from zero or null, or when the format asks for defaults. Decoding starts every field at
 * that same zero or null and fills fields as the decoder reports their indexes. It records the
 * required ones in a bit mask and throws if any is missing before building the Content. A change
 * to an element's position, type or nullability must be made in all four places.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is needed because GeneratedSerializer and throwMissingFieldException are internal
 * kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
object ContentSerializer : GeneratedSerializer<Content> {
	/**
	 * The serial name keeps the "com.soltanix.entity" prefix independent of this package; changing it
	 * breaks formats that store it.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.Content") {
		// Element positions here are the indexes used everywhere else, so inserting or reordering
		// an element shifts every later index in serialize, deserialize, childSerializers and the
		// seen bits.
		element("id", Long.serializer().descriptor, isOptional = true)
		// Only type, title and content are non-optional, at indexes 1, 2 and 4; those indexes are
		// the bit positions checked at the end of deserialize.
		element("type", Int.serializer().descriptor, isOptional = false)
		element("title", String.serializer().descriptor, isOptional = false)
		// Nullable descriptors here must pair with the nullable serializers used for the same
		// index when encoding and decoding, or a null value cannot round-trip.
		element("subtitle", String.serializer().nullable.descriptor, isOptional = true)
		element("content", String.serializer().descriptor, isOptional = false)
		element("img", String.serializer().nullable.descriptor, isOptional = true)
		element("normalizedName", String.serializer().nullable.descriptor, isOptional = true)
		element("parentId", Long.serializer().nullable.descriptor, isOptional = true)
		element("score", Float.serializer().descriptor, isOptional = true)
		element("pvs", Long.serializer().descriptor, isOptional = true)
		element("likes", Int.serializer().descriptor, isOptional = true)
		element("dislikes", Int.serializer().descriptor, isOptional = true)
		element("favorites", Int.serializer().descriptor, isOptional = true)
		element("rewards", Long.serializer().descriptor, isOptional = true)
		element("rewardTotal", Long.serializer().descriptor, isOptional = true)
		element("comments", Int.serializer().descriptor, isOptional = true)
		element("subComments", Int.serializer().descriptor, isOptional = true)
		element("shares", Int.serializer().descriptor, isOptional = true)
		element("danmus", Int.serializer().descriptor, isOptional = true)
		element("relatedContents", Int.serializer().descriptor, isOptional = true)
		element("followers", Long.serializer().descriptor, isOptional = true)
		element("users", Long.serializer().descriptor, isOptional = true)
		element("createTime", Long.serializer().descriptor, isOptional = true)
		element("updateTime", Long.serializer().nullable.descriptor, isOptional = true)
		element("rewardState", Byte.serializer().descriptor, isOptional = true)
		element("state", Int.serializer().descriptor, isOptional = true)
		element("creatorId", Long.serializer().nullable.descriptor, isOptional = true)
		element("config", String.serializer().nullable.descriptor, isOptional = true)
		element("location", String.serializer().nullable.descriptor, isOptional = true)
		element("extra", String.serializer().nullable.descriptor, isOptional = true)
	}
	
	/**
	 * Writes elements in ascending index order inside one structure; encodeStructure ends the
	 * structure after the block returns.
	 */
	override fun serialize(encoder: Encoder, value: Content) {
		encoder.encodeStructure(descriptor) {
			// An optional element is left out when it equals the zero or null that deserialize
			// starts from, so omitting it loses nothing on decode. For example, id = 0 is skipped
			// and id = 7 is written, unless the format's shouldEncodeElementDefault returns true
			// for index 0.
			if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)
				encodeLongElement(descriptor, 0, value.id)
			// Required elements are written with no default check, since decoding fails without
			// them.
			encodeIntElement(descriptor, 1, value.type)
			encodeStringElement(descriptor, 2, value.title)
			if (shouldEncodeElementDefault(descriptor, 3) || value.subtitle != null)
				encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.subtitle)
			encodeStringElement(descriptor, 4, value.content)
			if (shouldEncodeElementDefault(descriptor, 5) || value.img != null)
				encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.img)
			if (shouldEncodeElementDefault(descriptor, 6) || value.normalizedName != null)
				encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.normalizedName)
			if (shouldEncodeElementDefault(descriptor, 7) || value.parentId != null)
				encodeNullableSerializableElement(descriptor, 7, Long.serializer().nullable, value.parentId)
			// A score of 0.0f is skipped like the other zero defaults; any other value is written.
			if (shouldEncodeElementDefault(descriptor, 8) || value.score.compareTo(0.0f) != 0)
				encodeFloatElement(descriptor, 8, value.score)
			if (shouldEncodeElementDefault(descriptor, 9) || value.pvs != 0L)
				encodeLongElement(descriptor, 9, value.pvs)
			if (shouldEncodeElementDefault(descriptor, 10) || value.likes != 0)
				encodeIntElement(descriptor, 10, value.likes)
			if (shouldEncodeElementDefault(descriptor, 11) || value.dislikes != 0)
				encodeIntElement(descriptor, 11, value.dislikes)
			if (shouldEncodeElementDefault(descriptor, 12) || value.favorites != 0)
				encodeIntElement(descriptor, 12, value.favorites)
			if (shouldEncodeElementDefault(descriptor, 13) || value.rewards != 0L)
				encodeLongElement(descriptor, 13, value.rewards)
			if (shouldEncodeElementDefault(descriptor, 14) || value.rewardTotal != 0L)
				encodeLongElement(descriptor, 14, value.rewardTotal)
			if (shouldEncodeElementDefault(descriptor, 15) || value.comments != 0)
				encodeIntElement(descriptor, 15, value.comments)
			if (shouldEncodeElementDefault(descriptor, 16) || value.subComments != 0)
				encodeIntElement(descriptor, 16, value.subComments)
			if (shouldEncodeElementDefault(descriptor, 17) || value.shares != 0)
				encodeIntElement(descriptor, 17, value.shares)
			if (shouldEncodeElementDefault(descriptor, 18) || value.danmus != 0)
				encodeIntElement(descriptor, 18, value.danmus)
			if (shouldEncodeElementDefault(descriptor, 19) || value.relatedContents != 0)
				encodeIntElement(descriptor, 19, value.relatedContents)
			if (shouldEncodeElementDefault(descriptor, 20) || value.followers != 0L)
				encodeLongElement(descriptor, 20, value.followers)
			if (shouldEncodeElementDefault(descriptor, 21) || value.users != 0L)
				encodeLongElement(descriptor, 21, value.users)
			if (shouldEncodeElementDefault(descriptor, 22) || value.createTime != 0L)
				encodeLongElement(descriptor, 22, value.createTime)
			if (shouldEncodeElementDefault(descriptor, 23) || value.updateTime != null)
				encodeNullableSerializableElement(descriptor, 23, Long.serializer().nullable, value.updateTime)
			// The Byte default is compared as 0.toByte() so both sides of the test are Byte.
			if (shouldEncodeElementDefault(descriptor, 24) || value.rewardState != 0.toByte())
				encodeByteElement(descriptor, 24, value.rewardState)
			if (shouldEncodeElementDefault(descriptor, 25) || value.state != 0)
				encodeIntElement(descriptor, 25, value.state)
			if (shouldEncodeElementDefault(descriptor, 26) || value.creatorId != null)
				encodeNullableSerializableElement(descriptor, 26, Long.serializer().nullable, value.creatorId)
			if (shouldEncodeElementDefault(descriptor, 27) || value.config != null)
				encodeNullableSerializableElement(descriptor, 27, String.serializer().nullable, value.config)
			if (shouldEncodeElementDefault(descriptor, 28) || value.location != null)
				encodeNullableSerializableElement(descriptor, 28, String.serializer().nullable, value.location)
			if (shouldEncodeElementDefault(descriptor, 29) || value.extra != null)
				encodeNullableSerializableElement(descriptor, 29, String.serializer().nullable, value.extra)
		}
	}
	
	/**
	 * The element order in the input does not matter: each index the decoder reports selects one
	 * branch, and elements it never reports keep their starting value.
	 */
	override fun deserialize(decoder: Decoder): Content = decoder.decodeStructure(descriptor) {
		// Bit n is set when element n is read, only for the required indexes 1, 2 and 4; the full
		// mask is 0b10110, which is 22.
		var seen = 0
		var id = 0L
		var type = 0
		var title = ""
		var subtitle: String? = null
		var content = ""
		var img: String? = null
		var normalizedName: String? = null
		var parentId: Long? = null
		var score = 0.0f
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
		var updateTime: Long? = null
		var rewardState: Byte = 0
		var state = 0
		var creatorId: Long? = null
		var config: String? = null
		var location: String? = null
		var extra: String? = null
		// The loop ends only on DECODE_DONE; any index outside 0 to 29 throws
		// UnknownFieldException with that index.
		while (true) {
			when (val i = decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break
				// If an index appears twice, the later value overwrites the earlier one, and for
				// required fields OR-ing the same bit again leaves seen unchanged.
				0 -> id = decodeLongElement(descriptor, 0)
				1 -> { type = decodeIntElement(descriptor, 1); seen = seen or 0b00010 }
				2 -> { title = decodeStringElement(descriptor, 2); seen = seen or 0b00100 }
				// The current value is passed as the previous value, so a format that merges
				// repeated elements can build on it; the first time it is the null start value.
				3 -> subtitle = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, subtitle)
				4 -> { content = decodeStringElement(descriptor, 4); seen = seen or 0b10000 }
				5 -> img = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, img)
				6 -> normalizedName = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, normalizedName)
				7 -> parentId = decodeNullableSerializableElement(descriptor, 7, Long.serializer().nullable, parentId)
				8 -> score = decodeFloatElement(descriptor, 8)
				9 -> pvs = decodeLongElement(descriptor, 9)
				10 -> likes = decodeIntElement(descriptor, 10)
				11 -> dislikes = decodeIntElement(descriptor, 11)
				12 -> favorites = decodeIntElement(descriptor, 12)
				13 -> rewards = decodeLongElement(descriptor, 13)
				14 -> rewardTotal = decodeLongElement(descriptor, 14)
				15 -> comments = decodeIntElement(descriptor, 15)
				16 -> subComments = decodeIntElement(descriptor, 16)
				17 -> shares = decodeIntElement(descriptor, 17)
				18 -> danmus = decodeIntElement(descriptor, 18)
				19 -> relatedContents = decodeIntElement(descriptor, 19)
				20 -> followers = decodeLongElement(descriptor, 20)
				21 -> users = decodeLongElement(descriptor, 21)
				22 -> createTime = decodeLongElement(descriptor, 22)
				23 -> updateTime = decodeNullableSerializableElement(descriptor, 23, Long.serializer().nullable, updateTime)
				24 -> rewardState = decodeByteElement(descriptor, 24)
				25 -> state = decodeIntElement(descriptor, 25)
				26 -> creatorId = decodeNullableSerializableElement(descriptor, 26, Long.serializer().nullable, creatorId)
				27 -> config = decodeNullableSerializableElement(descriptor, 27, String.serializer().nullable, config)
				28 -> location = decodeNullableSerializableElement(descriptor, 28, String.serializer().nullable, location)
				29 -> extra = decodeNullableSerializableElement(descriptor, 29, String.serializer().nullable, extra)
				else -> throw UnknownFieldException(i)
			}
		}
		// type, title and content are required
		if ((seen and 0b10110) != 0b10110) throwMissingFieldException(seen, 0b10110, descriptor)
		// Arguments are passed by position in descriptor order, from id at index 0 to extra at
		// index 29. This runs only after the mask check, e.g. a missing title leaves seen at
		// 0b10010, which differs from 0b10110 and throws first.
		Content(id, type, title, subtitle, content, img, normalizedName, parentId, score, pvs, likes, dislikes, favorites, rewards, rewardTotal, comments, subComments, shares, danmus, relatedContents, followers, users, createTime, updateTime, rewardState, state, creatorId, config, location, extra)
	}
	
	/**
	 * Returns one serializer per element in descriptor index order, with the same nullability used
	 * in serialize and deserialize; thirty entries, matching the thirty elements.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Long.serializer(),
		Int.serializer(),
		String.serializer(),
		String.serializer().nullable,
		String.serializer(),
		String.serializer().nullable,
		String.serializer().nullable,
		Long.serializer().nullable,
		Float.serializer(),
		Long.serializer(),
		Int.serializer(),
		Int.serializer(),
		Int.serializer(),
		Long.serializer(),
		Long.serializer(),
		Int.serializer(),
		Int.serializer(),
		Int.serializer(),
		Int.serializer(),
		Int.serializer(),
		Long.serializer(),
		Long.serializer(),
		Long.serializer(),
		Long.serializer().nullable,
		Byte.serializer(),
		Int.serializer(),
		Long.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable
	)
}
