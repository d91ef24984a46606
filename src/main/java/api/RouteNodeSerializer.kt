/*
 * Reads and writes Endpoint trees. A node is written as its path, its children and, for the node
 * passed to serialize, its parent. That parent is written with this same serializer, so it carries
 * its own ancestors. Children go through ChildNodeSerializer, which shares this descriptor and
 * this decoder but leaves out the parent field. Decoding rebuilds each node through Endpoint's
 * constructor, which restores the children's parent links, and then sets the decoded parent when
 * one was present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object RouteNodeSerializer : GeneratedSerializer<Endpoint> {
  /**
   * Only path is required. A missing children field decodes as an empty set and a missing parent
   * as null.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.soltanix.constant.RouteNode", this, 3).apply {
      addElement("path", false)
      addElement("children", true)
      addElement("parent", true)
    }

  override fun deserialize(decoder: Decoder): Endpoint {
    var path: String?
    var children: Set<Endpoint>?
    var parentNode: Endpoint?
    var bitmask: Int
    val composite = decoder.beginStructure(descriptor)
    run {
      val childSerializers = Endpoint.childrenSerializers
      var decodedChildren: Set<Endpoint>?
      var decodedParent: Endpoint? = null
      children = run {
        var decodedPath: String? = null
        decodedChildren = null
        var mask = 0
        var cont = true
        while (cont) {
          val element = composite.decodeElementIndex(descriptor)
          when (element) {
            0x0 -> {
              decodedPath = composite.decodeStringElement(descriptor, 0x0)
              mask = mask or 0x1
            }
            0x1 -> {
              // Children are decoded with Endpoint's set serializer, which wraps this same object,
              // so nested nodes are decoded recursively.
              decodedChildren = composite.decodeSerializableElement(descriptor, 0x1, childSerializers[1]!!.value, decodedChildren)
              mask = mask or 0x2
            }
            0x2 -> {
              // The parent is a separately decoded node with its own path and children.
              decodedParent = composite.decodeNullableSerializableElement(descriptor, 0x2, this@RouteNodeSerializer, decodedParent)
              mask = mask or 0x4
            }
            -1 -> cont = false
            else -> throw UnknownFieldException(element)
          }
        }
        path = decodedPath
        bitmask = mask
        parentNode = decodedParent
        decodedChildren
      }
    }
    composite.endStructure(descriptor)
    // Only path's bit 0x1 is checked; children (0x2) and parent (0x4) may be absent.
    if (0x1 != (bitmask and 0x1)) throwMissingFieldException(bitmask, 0x1, descriptor)
    // apply sets the parent after construction because the constructor has no parent parameter.
    return Endpoint(path!!, children ?: emptySet()).apply { this.parent = parentNode }
  }

  override fun serialize(encoder: Encoder, value: Endpoint) = encodeNode(encoder, value, true)

  // Children are written without their parent; the decoder's constructor sets it again.
  internal object ChildNodeSerializer : KSerializer<Endpoint> {
    override val descriptor: SerialDescriptor get() = RouteNodeSerializer.descriptor
    override fun serialize(encoder: Encoder, value: Endpoint) = RouteNodeSerializer.encodeNode(encoder, value, false)
    override fun deserialize(decoder: Decoder): Endpoint = RouteNodeSerializer.deserialize(decoder)
  }

  /**
   * withParent is true only for the top-level call from serialize. Children are always encoded
   * without their parent: a child that wrote its parent would write that parent's children again
   * and loop back to itself.
   */
  private fun encodeNode(encoder: Encoder, value: Endpoint, withParent: Boolean) {
    val childSerializers = Endpoint.childrenSerializers
    val composite = encoder.beginStructure(this@RouteNodeSerializer.descriptor)
    composite.encodeStringElement(this@RouteNodeSerializer.descriptor, 0x0, value.path)
    // An empty child set is skipped unless the format encodes defaults; the set is compared by
    // content.
    if (composite.shouldEncodeElementDefault(this@RouteNodeSerializer.descriptor, 0x1) || value.children != emptySet<Endpoint>()) {
      composite.encodeSerializableElement(this@RouteNodeSerializer.descriptor, 0x1, SetSerializer(ChildNodeSerializer), value.children)
    }
    // A null parent is skipped in the same way. A non-null parent writes the whole chain of
    // ancestors, each with its own children.
    if (withParent && (composite.shouldEncodeElementDefault(this@RouteNodeSerializer.descriptor, 0x2) || value.parent != null)) {
      composite.encodeNullableSerializableElement(this@RouteNodeSerializer.descriptor, 0x2, this@RouteNodeSerializer, value.parent)
    }
    composite.endStructure(this@RouteNodeSerializer.descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = Endpoint.childrenSerializers
    // Element order matches the descriptor: path, children, nullable parent.
    return arrayOf(StringSerializer, childSerializers[1]!!.value, this@RouteNodeSerializer.nullable)
  }
}
