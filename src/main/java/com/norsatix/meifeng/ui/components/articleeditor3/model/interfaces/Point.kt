/*
 * Position inside a node, given as a path plus an offset. Points are ordered by path first, and by
 * offset only when the paths compare as equal, which includes prefix paths.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class Point(
  val path: Path,
  val offset: Int): Location
{

  fun compare(another : Point): Int {
    val result = this.path.compare(another.path)
    return if (result == 0) {
      if (this.offset < another.offset) -1
      else if (this.offset > another.offset) 1
      else 0
    } else {
      result
    }
  }
  fun isAfter(point: Point): Boolean {
    return this.compare(point) == 1
  }
  fun isBefore(point: Point):Boolean {
    return this.compare(point) == -1
  }

  companion object {
    val Zero = Point(Path.emptyPath, 0)
  }
}
