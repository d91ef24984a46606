/*
 * Converts CommentLikeEntity to and from a structure of eight indexed elements. deserialize reads
 * elements in whatever order the decoder reports them, and each local starts at the default that
 * serialize compares against. serialize always writes the required elements and writes an optional
 * one only when the check allows it. The descriptor, the when branches, the encode indices and
 * childSerializers all share one index order.
 */
package app.entity

import app.entity2.ColumnConstants
import app.dispatch.KSerializer
import jc.UnknownFieldException
import lc.SerialDescriptor
import mc.Decoder
import mc.Encoder
import Nc.nullable
import app.dispatch.ByteSerializer
import app.dispatch.GeneratedSerializer
import app.dispatch.LongSerializer
import app.dispatch.PluginGeneratedSerialDescriptor
import app.dispatch.ShortSerializer

object CommentLikeSerializer : GeneratedSerializer<CommentLikeEntity> {
    /**
     * Indices follow the order of the addElement calls; id, targetType, createTime and updateTime
     * are the optional elements.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.CommentLike", this, 8).apply {
        addElement("id", isOptional = true)
        addElement("targetType", isOptional = true)
        addElement("targetId", isOptional = false)
        addElement("userId", isOptional = false)
        addElement("commentId", isOptional = false)
        addElement("like", isOptional = false)
        addElement("createTime", isOptional = true)
        addElement("updateTime", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): CommentLikeEntity {
        var id = 0L
        // Starts at ColumnConstants.baseIndex, the same value that serialize treats as the
        // default, so a targetType left out on encoding decodes back to that value.
        var targetType = ColumnConstants.baseIndex
        var targetId = 0L
        var userId = 0L
        var commentId = 0L
        var like = 0.toByte()
        var createTime = 0L
        var updateTime: Long? = null
        // Bit i records that element i was read; for example, reading only targetId and like
        // leaves 0x4 or 0x20, which is 0x24.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        decodeLoop@ while (true) {
            val index = composite.decodeElementIndex(descriptor)
            // An index of -1 ends the loop, and any index outside 0..7 throws
            // UnknownFieldException.
            when (index) {
                -1 -> break@decodeLoop
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    targetType = composite.decodeShortElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    targetId = composite.decodeLongElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    userId = composite.decodeLongElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    commentId = composite.decodeLongElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    like = composite.decodeByteElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    createTime = composite.decodeLongElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    // Passes the current updateTime as the previous value and goes through the
                    // nullable Long serializer, so an explicit null in the input decodes to null.
                    updateTime = composite.decodeNullableSerializableElement(descriptor, 7, LongSerializer, updateTime)
                    seen = seen or 0x80
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements missing from the input keep the defaults set above; for example, a missing
        // createTime arrives as 0.
        return CommentLikeEntity(id, targetType, targetId, userId, commentId, like, createTime, updateTime)
    }

    override fun serialize(encoder: Encoder, value: CommentLikeEntity) {
        val targetType = value.targetType
        val id = value.id
        val output = encoder.beginStructure(descriptor)
        // An optional element is written when output.m(descriptor) returns true or its value
        // differs from the default, so an id of 0 is left out unless m returns true.
        if (output.m(descriptor) || id != 0L) {
            output.encodeLongElement(descriptor, 0, id)
        }
        if (output.m(descriptor) || targetType != ColumnConstants.baseIndex) {
            output.encodeShortElement(descriptor, 1, targetType)
        }
        val targetId = value.targetId
        val updateTime = value.updateTime
        val createTime = value.createTime
        output.encodeLongElement(descriptor, 2, targetId)
        output.encodeLongElement(descriptor, 3, value.userId)
        output.encodeLongElement(descriptor, 4, value.commentId)
        output.encodeByteElement(descriptor, 5, value.like)
        if (output.m(descriptor) || createTime != 0L) {
            output.encodeLongElement(descriptor, 6, createTime)
        }
        // updateTime is skipped while it is null unless m returns true; when it is written, it
        // goes through the nullable Long serializer.
        if (output.m(descriptor) || updateTime != null) {
            output.encodeNullableSerializableElement(descriptor, 7, LongSerializer, updateTime)
        }
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches descriptor indices 0 to 7; only updateTime, at index 7, is wrapped as
        // nullable.
        return arrayOf(LongSerializer, ShortSerializer, LongSerializer, LongSerializer, LongSerializer, ByteSerializer, LongSerializer, LongSerializer.nullable)
    }
}
