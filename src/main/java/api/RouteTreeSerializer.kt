/*
 * Reads and writes an EndpointRegistry as its set of top-level nodes plus its two string maps.
 * Top-level nodes use ChildNodeSerializer, so they are written without parents and decode with a
 * null parent, which the registry's constructor requires. Decoding passes the maps to that
 * constructor, which indexes the tree again and writes the leaf entries into the backing map.
 * Writing leaves out a map that adds nothing: an empty backing map, or a map equal to the backing
 * map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object RouteTreeSerializer : GeneratedSerializer<EndpointRegistry> {
  /**
   * Only first is required. An absent _map or map decodes as null, and the registry then supplies
   * its own default.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.soltanix.constant.RouteTree", this, 3).apply {
      addElement("first", false)
      addElement("_map", true)
      addElement("map", true)
    }

  override fun deserialize(decoder: Decoder): EndpointRegistry {
    var first: Set<Endpoint>?
    var backingMap: MutableMap<String, String>? = null
    var map: Map<String, String>? = null
    var bitmask: Int
    val composite = decoder.beginStructure(descriptor)
    run {
      val childSerializers = EndpointRegistry.childSerializers
      var decodedFirst: Set<Endpoint>? = null
      run {
        var decodedMap: Map<String, String>? = null
        var decodedBackingMap: MutableMap<String, String>? = null
        var mask = 0
        var cont = true
        while (cont) {
          val element = composite.decodeElementIndex(descriptor)
          when (element) {
            0x0 -> {
              // Index i of EndpointRegistry.childSerializers serves element i; the casts give the
              // element types that the registry constructor takes.
              decodedFirst = composite.decodeSerializableElement(descriptor, 0x0, childSerializers[0].value as KSerializer<Set<Endpoint>>, decodedFirst)
              mask = mask or 0x1
            }
            0x1 -> {
              decodedBackingMap = composite.decodeSerializableElement(descriptor, 0x1, childSerializers[1].value as KSerializer<MutableMap<String, String>>, decodedBackingMap)
              mask = mask or 0x2
            }
            0x2 -> {
              decodedMap = composite.decodeSerializableElement(descriptor, 0x2, childSerializers[2].value as KSerializer<Map<String, String>>, decodedMap)
              mask = mask or 0x4
            }
            -1 -> cont = false
            else -> throw UnknownFieldException(element)
          }
        }
        backingMap = decodedBackingMap
        map = decodedMap
        bitmask = mask
      }
      first = decodedFirst
    }
    composite.endStructure(descriptor)
    // Example: input that holds only _map gives mask 0x2, and 0x2 and 0x1 is 0, so the call throws
    // for first.
    if (0x1 != (bitmask and 0x1)) throwMissingFieldException(bitmask, 0x1, descriptor)
    // first cannot be null after the check. Passing null for map makes the registry reuse the
    // backing map object as map.
    return EndpointRegistry(first!!, backingMap, map)
  }

  override fun serialize(encoder: Encoder, value: EndpointRegistry) {
    val childSerializers = EndpointRegistry.childSerializers
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0x0, childSerializers[0].value as KSerializer<Set<Endpoint>>, value.first)
    // Maps compare by content, so an empty backing map is skipped unless defaults are encoded.
    if (composite.shouldEncodeElementDefault(descriptor, 0x1) || value._map != LinkedHashMap<String, String>()) {
      composite.encodeSerializableElement(descriptor, 0x1, childSerializers[1].value as KSerializer<Map<String, String>>, value._map)
    }
    // For a registry built with one map, map is the backing map itself and so equal to it, and it
    // is skipped. On decode it is rebuilt the same way.
    if (composite.shouldEncodeElementDefault(descriptor, 0x2) || value.map != value._map) {
      composite.encodeSerializableElement(descriptor, 0x2, childSerializers[2].value as KSerializer<Map<String, String>>, value.map)
    }
    composite.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = EndpointRegistry.childSerializers
    return arrayOf(childSerializers[0].value, childSerializers[1].value, childSerializers[2].value)
  }
}
