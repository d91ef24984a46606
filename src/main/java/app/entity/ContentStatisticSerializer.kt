/*
 * Turns a ContentStatistic into a structured encoding and back by hand, with a descriptor of eight
 * indexed elements shared by serialize, deserialize and childSerializers. Encoding always writes
 * the three required elements, userId, targetType and targetId, and writes the optional ones only
 * when id is nonzero or a nullable field is not null, unless the format asks for defaults.
 * Decoding fills fields by index, marks required ones in a bit mask and throws when any is
 * missing. Element 6 is handled by app.dispatch.H_2 in all three members, so its type must stay in
 * step across them.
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
 * The opt-in covers the internal GeneratedSerializer interface and throwMissingFieldException.
 */
@OptIn(InternalSerializationApi::class)
object ContentStatisticSerializer : GeneratedSerializer<ContentStatistic> {
	/**
	 * The serial name keeps the "com.soltanix.entity" prefix, not this package; formats that record
	 * the class name rely on it staying the same.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.ContentStatistic") {
		element("id", Long.serializer().descriptor, isOptional = true)
		// The non-optional elements sit at indexes 1, 2 and 3, the same positions as the bits
		// tested in deserialize.
		element("userId", Long.serializer().descriptor, isOptional = false)
		element("targetType", Short.serializer().descriptor, isOptional = false)
		element("targetId", Long.serializer().descriptor, isOptional = false)
		element("nonClickCount", Int.serializer().nullable.descriptor, isOptional = true)
		element("clickCount", Int.serializer().nullable.descriptor, isOptional = true)
		// Element 6 is described by the nullable form of app.dispatch.H_2, the serializer that
		// serialize, deserialize and childSerializers also use at index 6.
		element("clickUnclickTime", app.dispatch.H_2.nullable.descriptor, isOptional = true)
		element("stayTime", Int.serializer().nullable.descriptor, isOptional = true)
	}
	
	override fun serialize(encoder: Encoder, value: ContentStatistic) {
		encoder.encodeStructure(descriptor) {
			// id is skipped when 0L, the same value deserialize starts with, unless
			// shouldEncodeElementDefault asks for index 0.
			if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)
				encodeLongElement(descriptor, 0, value.id)
			// The three required elements are written unconditionally, in index order.
			encodeLongElement(descriptor, 1, value.userId)
			encodeShortElement(descriptor, 2, value.targetType)
			encodeLongElement(descriptor, 3, value.targetId)
			// Nullable counts and times are written only when not null, so a decoded absent
			// element comes back as null.
			if (shouldEncodeElementDefault(descriptor, 4) || value.nonClickCount != null)
				encodeNullableSerializableElement(descriptor, 4, Int.serializer().nullable, value.nonClickCount)
			if (shouldEncodeElementDefault(descriptor, 5) || value.clickCount != null)
				encodeNullableSerializableElement(descriptor, 5, Int.serializer().nullable, value.clickCount)
			if (shouldEncodeElementDefault(descriptor, 6) || value.clickUnclickTime != null)
				encodeNullableSerializableElement(descriptor, 6, app.dispatch.H_2.nullable, value.clickUnclickTime)
			if (shouldEncodeElementDefault(descriptor, 7) || value.stayTime != null)
				encodeNullableSerializableElement(descriptor, 7, Int.serializer().nullable, value.stayTime)
		}
	}
	
	/**
	 * Reads elements in whatever order the decoder reports them; unreported ones keep their start
	 * value, and a repeated index keeps the last value.
	 */
	override fun deserialize(decoder: Decoder): ContentStatistic = decoder.decodeStructure(descriptor) {
		// Bits 1, 2 and 3 record userId, targetType and targetId; together they form 0b1110, which
		// is 14.
		var seen = 0
		var id = 0L
		var userId = 0L
		var targetType: Short = 0
		var targetId = 0L
		var nonClickCount: Int? = null
		var clickCount: Int? = null
		var clickUnclickTime: Jb.e_2? = null
		var stayTime: Int? = null
		while (true) {
			when (val i = decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break
				0 -> id = decodeLongElement(descriptor, 0)
				// OR-ing keeps earlier bits, so reading userId and targetId but not targetType
				// leaves seen at 0b1010, and the final check throws.
				1 -> { userId = decodeLongElement(descriptor, 1); seen = seen or 0b0010 }
				2 -> { targetType = decodeShortElement(descriptor, 2); seen = seen or 0b0100 }
				3 -> { targetId = decodeLongElement(descriptor, 3); seen = seen or 0b1000 }
				4 -> nonClickCount = decodeNullableSerializableElement(descriptor, 4, Int.serializer().nullable, nonClickCount)
				5 -> clickCount = decodeNullableSerializableElement(descriptor, 5, Int.serializer().nullable, clickCount)
				// The current value is handed over as the previous value so a merging format can
				// combine repeats.
				6 -> clickUnclickTime = decodeNullableSerializableElement(descriptor, 6, app.dispatch.H_2.nullable, clickUnclickTime)
				7 -> stayTime = decodeNullableSerializableElement(descriptor, 7, Int.serializer().nullable, stayTime)
				else -> throw UnknownFieldException(i)
			}
		}
		// userId, targetType and targetId are required
		if ((seen and 0b1110) != 0b1110) throwMissingFieldException(seen, 0b1110, descriptor)
		// Constructor arguments follow descriptor order by position, from id at index 0 to
		// stayTime at index 7.
		ContentStatistic(id, userId, targetType, targetId, nonClickCount, clickCount, clickUnclickTime, stayTime)
	}
	
	/**
	 * One serializer per element in index order: eight entries, with nullability matching the
	 * descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Long.serializer(),
		Long.serializer(),
		Short.serializer(),
		Long.serializer(),
		Int.serializer().nullable,
		Int.serializer().nullable,
		app.dispatch.H_2.nullable,
		Int.serializer().nullable
	)
}
