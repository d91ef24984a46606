/*
 * Orders document locations by path first and by offset second, and bases equality and hashing on
 * those same two fields. Zero is the point at the empty path with offset 0.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A location in the editor represented by a path and offset.
 */
data class Point(val path: Path, val offset: Int) : Location {
    fun compare(another : Point) : Int{
        val pathRet = path.compare(another.path)
        return if(pathRet == 0){
            // On the same path, offset 3 against 5 gives -1 and 5 against 5 gives 0.
            when {
                offset < another.offset -> {
                    -1
                }
                offset > another.offset -> {
                    1
                }
                else -> 0
            }
        }else pathRet
    }

    fun isAfter(point: Point) = compare(point) == 1
    fun isBefore(point: Point) = compare(point) == -1

    override fun equals(other: Any?): Boolean {
        // super.equals is the identity check from Any, used as a shortcut before the fields are
        // compared.
        return if(super.equals(other)){
            true
        }else if (other !is Point){
            false
        }else{
            offset == other.offset && path == other.path
        }
    }

    override fun hashCode() = 31 * path.hashCode() + offset

    companion object {
        val Zero = Point(Path.emptyPath, 0)
    }
}
