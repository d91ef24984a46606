/*
 * Holds the corner shapes for a design scale. Five are supplied by the caller, and three larger
 * ones are always taken from DefaultShapes. Equality, hashing and the string form are written out
 * by hand over all eight shapes.
 */
package app.ui2

import shape.CornerShape

class Shapes(
    val extraSmall : CornerShape,
    val small : CornerShape,
    val medium : CornerShape,
    val large : CornerShape,
    val extraLarge : CornerShape,
){
    /**
     * These three are not constructor parameters. Every instance gets the DefaultShapes values, so
     * they only differ if DefaultShapes itself changes.
     */
    val largeIncreased: CornerShape = DefaultShapes.largeIncreased
    val extralargeIncreased: CornerShape = DefaultShapes.extraLargeIncreased
    val extraExtraLarge: CornerShape = DefaultShapes.extraExtraLarge

    /**
     * Two instances are equal only when all eight shapes match, checked one by one. Any other type
     * is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is Shapes).not()){
            return false
        }
        other as Shapes
        if (this.extraSmall != other.extraSmall)return false
        if (this.small != other.small) return false
        if (this.medium != other.medium) return false
        if (this.large != other.large) return false
        if (this.extraLarge != other.extraLarge) return false
        if (this.largeIncreased != other.largeIncreased) return false
        if (this.extralargeIncreased != other.extralargeIncreased) return false
        if (this.extraExtraLarge != other.extraExtraLarge) return false
        return true
    }

    /**
     * Combines all eight hashes with the usual multiply-by-31 chain, in the same order as equals,
     * so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extralargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, " +
                "largeIncreased=$largeIncreased, extraLarge=$extraLarge, " +
                "extralargeIncreased=$extralargeIncreased, extraExtraLarge=$extraExtraLarge)"
    }

}
