/*
 * Implements Density so that Sp conversions go through the ScaleConverter. It packs converted
 * values with the Sp unit type and refuses to unpack any other unit.
 */
package density

import app.fontscale.ScaleConverter
import units.RelationUtil

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: ScaleConverter
) : Density {

    // 4294967296L 는 Sp 단위 타입 값
    override fun toSp(value: Float): Long {
        return RelationUtil.pack(4294967296L, converter.convertToSp(value))
    }

    override fun toPx(value: Long): Float {
        // Any non-Sp unit fails here with an IllegalStateException.
        check(TextUnitType.isSame(TextUnit.unitType(value), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertFromSp(TextUnit.unitValue(value))
    }
}
