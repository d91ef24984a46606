/*
 * Models one route segment in a tree of routes. Building a node sets each child's parent to that
 * node, so the upward links exist only after the parents are constructed. fullPath then climbs
 * those links and joins the non-empty segments with slashes. RouteNodeSerializer handles
 * serialization and takes its children serializer from the companion array.
 */
package api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.SetSerializer

@Serializable(with = RouteNodeSerializer::class)
public class Endpoint internal constructor(
  public val path: String,
  public val children: Set<Endpoint>,
) {
  public var parent: Endpoint? = null
  /**
   * A node placed under two parents keeps the parent that was built last; EndpointRegistry detects
   * this when it indexes the tree.
   */
  init {
    for (child in children) {
      child.parent = this
    }
  }

  /**
   * Computed on first read and then cached, so parent must be final before that read. A node with
   * path "" (the registry's root) adds no segment.
   */
  public val fullPath: String by lazy { findFullPath(null, this, mutableListOf()).trimEnd('/') }
  internal companion object {
    /**
     * Joins the non-empty segments as "/a/b". When every segment is empty the joined text is "/",
     * which becomes "". The list is cleared before returning.
     */
    private fun findFullPath(list: MutableList<String?>): String {
      val res = list.filterNot { it.isNullOrEmpty() }.joinToString("/", prefix = "/").let {
        if (it == "/") "" else it
      }
      list.clear()
      return res
    }
    /**
     * Prepends each node's path while climbing its parents. Example: "login" under "user" under a
     * root with path "" collects ["", "user", "login"] and returns "/user/login".
     */
    private fun findFullPath(stopAt: Any?, node: Endpoint, list: MutableList<String?>): String {
      list.add(0, node.path)
      val parent = node.parent
      return if (parent == null || parent === stopAt) findFullPath(list) else findFullPath(stopAt, parent, list)
    }
    /**
     * The array is indexed by serial element. Only index 1, children, has an entry: a set
     * serializer that is built lazily.
     */
    internal val childrenSerializers: Array<Lazy<KSerializer<Set<Endpoint>>>?> = arrayOf(
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { SetSerializer(RouteNodeSerializer) },
      null,
    )
  }
  override fun toString(): String =path
}
