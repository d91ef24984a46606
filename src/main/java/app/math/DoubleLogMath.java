/*
 * Static bit-level checks on doubles, an integer test and a power-of-two test, feed log2, which
 * uses the power-of-two test to decide whether the exact exponent must be rounded up.
 */
package app.math;

import app.bits.DoubleBitUtil;

import java.math.RoundingMode;

/**
 * 双精度对数运算工具类。
 *
 * <p>提供静态方法来：
 * <ul>
 *   <li>判断一个值是否为数学整数</li>
 *   <li>判断一个值是否为 2 的幂</li>
 *   <li>计算向上取整的 log2 值</li>
 * </ul>
 */
public abstract class DoubleLogMath {

    public static final int ZERO_OFFSET;

    static {
        ZERO_OFFSET = 0;
        Math.log(2.0);
    }

    /**
     * 判断一个数字的小数部分数位是否为 0。
     */
    public static boolean isMathematicalInteger(double x) {
        // A value is integral when the significand bits in use below the binary point, 52 minus
        // its trailing zeros, do not exceed the unbiased exponent: 6.0 has 51 trailing zeros and
        // exponent 2, so 1 <= 2 passes, while 2.5 has 50 and exponent 1, so 2 > 1 fails.
        return DoubleBitUtil.isFinite(x)
                && (x == 0.0
                      || 52 - Long.numberOfTrailingZeros(DoubleBitUtil.getSignificand(x))
                              <= Math.getExponent(x));
    }

    /**
     * 判断一个数字是否为 2 的幂。
     */
    public static boolean isPowerOfTwo(double x) {
        return x > 0.0
                && DoubleBitUtil.isFinite(x)
                && (DoubleBitUtil.getSignificand(x) & (DoubleBitUtil.getSignificand(x) - 1)) == 0;
    }

    public static int log2(double x) {
        // The mode is fixed, so only the CEILING branch below runs and the result is the smallest
        // exponent whose power of two is at least x.
        RoundingMode mode = RoundingMode.CEILING;
        if (!(x > 0.0 && DoubleBitUtil.isFinite(x))) {
            throw new IllegalArgumentException("x must be positive and finite");
        }
        int exponent = Math.getExponent(x);
        // 非规范化数先放大 2^52 再计算
        if (Math.getExponent(x) < Double.MIN_EXPONENT) {
            return log2(x * 0x1.0p52) - 52;
        }
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                if (!isPowerOfTwo(x)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                // fall through
            case FLOOR:
                increment = false;
                break;
            case CEILING:
                // For 5.0 the exponent is 2 and 5 is not a power of two, so the result is 3; for
                // 8.0 the exponent 3 is returned unchanged.
                increment = !isPowerOfTwo(x);
                break;
            case DOWN:
                increment = exponent < 0 & !isPowerOfTwo(x);
                break;
            case UP:
                increment = exponent >= 0 & !isPowerOfTwo(x);
                break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                double xScaled =
                        Double.longBitsToDouble(Double.doubleToRawLongBits(x)
                                & 0xfffffffffffffL | 0x3ff0000000000000L);
                // sqrt(2) is irrational, and the spec is relative to the "exact"
                // numeric result, so there's no "HALF_EVEN" case to worry about.
                increment = xScaled * xScaled > 2;
                break;
            default:
                throw new AssertionError();
        }
        return increment ? (exponent + 1) : exponent;
    }
}
