/*
 * Indexes a forest of Endpoint trees into a map from each leaf's path to its full path, and checks
 * the tree along the way. Construction hangs the given top-level nodes under a synthetic root with
 * an empty path and then walks the tree depth-first. The walk rejects a node linked into two
 * places and two siblings with the same path. The backing map can be passed in by deserialization,
 * and it is filled in place.
 */
package api

import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = RouteTreeSerializer::class)
internal class EndpointRegistry internal constructor(
  internal val first: Set<Endpoint>,
  // 反序列化时使用：未出现的字段为 null，取默认值
  _map: MutableMap<String, String>?,
  map: Map<String, String>?,
) {
  internal constructor(first: Set<Endpoint>) : this(first, null, null)

  internal val _map: MutableMap<String, String> = _map ?: LinkedHashMap()
  /**
   * When no separate map is given, map is the same object as _map, so it shows every entry that
   * indexNode adds.
   */
  internal val map: Map<String, String> = map ?: this._map

  init {
    buildRoutes()
  }

  private fun buildRoutes() {
    // This check must run before the synthetic root below is built, because that root's
    // constructor sets the parent of every top-level node.
    if (first.isNotEmpty()) {
      for (node in first) {
        if (node.parent != null) throw Error("RouteTree第一层parent必须为null，${first.firstOrNull { it.parent != null }}")
      }
    }
    // The depth counter starts at -1 so that the synthetic root's children sit at depth 0, where
    // the parent check is skipped. With an empty first set, the root is itself a leaf and maps ""
    // to "".
    indexNode( Ref.IntRef().apply { element = -1 }, Endpoint("", first))
  }

  private fun indexNode(depth: Ref.IntRef, node: Endpoint) {
    val children = node.children
    // Leaf paths are the keys, so leaves with the same path in different branches overwrite each
    // other and the last one visited wins.
    if (children.isEmpty()) _map[node.path] = node.fullPath
    depth.element++
    val set = mutableSetOf<String>()
    for (child in children) {
      // A child attached to a later parent holds that parent in its field, so the walk through the
      // earlier parent sees a mismatch here and throws.
      if (depth.element != 0 && child.parent !== node) {
        throw Error("RouteTree节点:${child.path}多次加入树中")
      }
      val childPath = child.path
      if (childPath in set) {
        throw Error("RouteTree,depth:${depth.element} 同层包含同名路径$childPath")
      }
      set.add(childPath)
      indexNode(depth, child)
    }
    depth.element--
  }
  internal companion object {
    /**
     * Index 0 writes top-level nodes without their parent field, which matches the null parent
     * that buildRoutes requires.
     */
    internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
      lazy(LazyThreadSafetyMode.PUBLICATION) { SetSerializer(RouteNodeSerializer.ChildNodeSerializer) },
      lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
      lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
    )
  }
}
