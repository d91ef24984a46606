/*
 * Stateless helpers for string building, hash folding, header appending and argument checks. They
 * also map between two result-code schemes and supply a message for each code. toLegacyCode,
 * fromLegacyCode and getResultMessage share the code range 1 to 8.
 */
package app.util6

import camera.PointBuffer
import cancellation.CancelSignal
import checks.IntChecks
import client.HttpCallHandle
import composition.ComposerHandle
import composition.MappedResult
import composition.ValueMapper
import layout.LayoutElement
import model.ModelValue
import nodes.NodeSetter
import outcome.ResultChecks
import units.PackedValue
import web.HeaderBuilder
import web.StatusValue
import web.WebUrl

object StringFormat {
    /**
     * Adds the element's hash to hash and then multiplies, e.g. element hash 5, hash 3 and factor
     * 31 give 248; Int overflow wraps around.
     */
    fun hashCombine(element: LayoutElement, hash: Int, factor: Int): Int {
        return (element.hashCode() + hash) * factor
    }

    fun applyTimeout(value: Long, mapper: ValueMapper): MappedResult {
        return mapper.map(PackedValue(value))
    }

    fun configureTarget(group: Int, composer: ComposerHandle, slot: Int, setter: NodeSetter) {
        composer.beginGroup(group)
        composer.register(slot, setter)
    }

    fun hashCombineString(text: String, hash: Int, factor: Int): Int {
        return (text.hashCode() + hash) * factor
    }

    /**
     * Only key and the decimal text of value reach the builder; putLong below works the same way.
     */
    fun putInt(builder: HeaderBuilder, paramName: String, value: Int, key: String) {
        builder.append(key, value.toString())
    }

    fun putLong(builder: HeaderBuilder, paramName: String, value: Long, key: String) {
        builder.append(key, value.toString())
    }

    fun buildPrefix(value: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun getRequestUrl(call: HttpCallHandle): WebUrl {
        return call.requestHolder().request().url
    }

    /**
     * Checks the five values in argument order.
     */
    fun validateAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        IntChecks.verify(first)
        IntChecks.verify(second)
        IntChecks.verify(third)
        IntChecks.verify(fourth)
        IntChecks.verify(fifth)
    }

    /**
     * The buffer is created with 12 and false before the single point is stored.
     */
    fun createVector(x: Float, y: Float): PointBuffer {
        val result = PointBuffer(12, false)
        result.put(x, y)
        return result
    }

    fun concatThree(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * throwOnFailure runs first, so a failure value throws before any CancelSignal is created.
     */
    fun createHolder(value: Any?): CancelSignal {
        ResultChecks.throwOnFailure(value)
        return CancelSignal()
    }

    fun concatMixed(first: Int, second: Int, prefix: String, middle: String, suffix: String): String {
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
    }

    fun concatTwo(first: String, second: String): String {
        return first + second
    }

    fun concatThreeFast(first: String, second: String, third: String): String {
        return first + second + third
    }

    fun appendTwo(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    /**
     * Throws ClassCastException for any non-null value; null returns normally.
     */
    fun assertNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun appendInt(value: Int, suffix: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendLong(value: Long, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun appendLongWithSuffix(value: Long, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun appendObject(value: ModelValue, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun newBuilder(first: String, second: String): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    fun appendClassName(type: Class<*>, builder: StringBuilder): String {
        builder.append(type.canonicalName)
        return builder.toString()
    }

    fun appendValue(prefix: String, value: StatusValue): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun appendUrl(prefix: String, url: WebUrl): String {
        return StringBuilder(prefix).append(url).toString()
    }

    /**
     * Unlisted codes fall to 2, the same result as 4000; e.g. 6001 gives 3.
     */
    fun toLegacyCode(code: Int): Int {
        return when (code) {
            9000 -> 1
            4000 -> 2
            6001 -> 3
            6002 -> 4
            4001 -> 6
            5000 -> 7
            8000 -> 8
            else -> 2
        }
    }

    /**
     * Reverses toLegacyCode, except that 5 gives 6007, which toLegacyCode has no case for and
     * sends to 2. Any value outside 1 to 8 throws NullPointerException.
     */
    fun fromLegacyCode(code: Int): Int {
        return when (code) {
            1 -> 9000
            2 -> 4000
            3 -> 6001
            4 -> 6002
            5 -> 6007
            6 -> 4001
            7 -> 5000
            8 -> 8000
            else -> throw NullPointerException()
        }
    }

    /**
     * Uses the same keys as fromLegacyCode, e.g. 3 gives the user-cancelled message and 8 the
     * result-pending message; any other value throws NullPointerException.
     */
    fun getResultMessage(code: Int): String {
        return when (code) {
            1 -> "处理成功"
            2 -> "系统繁忙，请稍后再试"
            3 -> "用户取消"
            4 -> "网络连接异常"
            5 -> "支付未完成"
            6 -> "参数错误"
            7 -> "重复请求"
            8 -> "支付结果确认中"
            else -> throw NullPointerException()
        }
    }
}
