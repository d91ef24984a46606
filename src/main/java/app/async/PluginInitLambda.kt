/*
 * Maps an integer kind to one of many small callbacks: some build a fresh view model, some read an
 * id or flag from p1, some register hooks on a Ca.b_2 from the settings held in its b field, and a
 * few walk a P4.c_2 cursor. p1 is cast per branch, so a wrong argument type throws. Kinds from 28
 * upward and negative kinds all fall to the last branch.
 */
package app.async

import app.action.ImageStateViewModel
import app.action.ImageUploadViewModel
import app.action.MainViewModel
import app.action.PublishViewModel
import app.action.RegisterViewModel
import app.entity.Group
import app.entity.UserEntity
import app.hooks.PluginHookLambda
import app.model.ListItem
import app.notifications.HomeViewModel
import app.notifications.PipelineHookLambda
import app.notifications.ResponseHookLambda
import java.nio.charset.Charset

class PluginInitLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * The second argument is ignored; this form builds the same instance as the primary
     * constructor.
     */
    constructor(kind: Int, ignored: Any?) : this(kind)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as z0.e_2).e(null)
            Unit
        }
        1 -> {
            // Kinds 1 and 2 only check p1's type and return Unit.
            p1 as List<*>
            Unit
        }
        2 -> {
            p1 as Z1.i_2
            Unit
        }
        3 -> {
            // Kinds 3, 22, 23, 26, 27 and the last branch ignore p1 and return a new instance on
            // every call.
            HomeViewModel()
        }
        4 -> {
            val user = p1 as UserEntity
            user.id
        }
        5 -> {
            // id of a user or group, -1 otherwise
            val peer = p1 as kb.p_2
            // Any other peer type, including null, yields -1.
            when (val p = peer.a) {
                is UserEntity -> p.id
                is Group -> p.id
                else -> -1
            }
        }
        6 -> {
            val message = p1 as Pair<*, *>
            (message.second as ListItem).target.id
        }
        7 -> {
            // Returns a Boolean, true only for a null argument.
            p1 == null
        }
        8 -> {
            val b = p1 as Ca.b_2
            b.a(Ba.a_2.c, ResponseHookLambda(3, null, 1))
            b.a(Ba.a_2.b, Ba.c_2(2, null))
            Unit
        }
        9 -> {
            val builder = p1 as Ba.u_2
            builder.c = false
            builder.a.add(Ba.i_2(2, null))
            Unit
        }
        10 -> {
            val b = p1 as Ca.b_2
            b.a.y.g(Na.b_2.g, PipelineHookLambda(3, null))
            Unit
        }
        11 -> {
            // SaveBodyPlugin only logs a deprecation warning
            p1 as Ca.b_2
            Ba.t_2.a().h("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now saved in memory by default for all non-streaming responses.")
            Unit
        }
        12 -> {
            val b = p1 as Ca.b_2
            val info = b.b as Ba.u_2
            // Both charset lists are taken once here and captured by the hooks registered below.
            val requestCharsets = lb.l_2.F0(info.a)
            val responseCharsets = lb.l_2.F0(info.b)
            val format = info.c

            b.a(Ca.g.d, Ba.x_2(format, null))
            b.a(Ca.g.c, PluginHookLambda(requestCharsets, null, 1))
            b.a(Ba.a_2.w, Ba.y(responseCharsets, null, 0))
            b.a(Ba.a_2.d, Ba.y(responseCharsets, null, 1))
            Unit
        }
        13 -> {
            // build the charset list (with quality values) and register the charset hooks
            val b = p1 as Ca.b_2
            val info = b.b as Ba.F_2
            // Charsets with a quality entry in info.b go into withQuality; charsets in info.a
            // without such an entry go into withoutQuality.
            val withQuality = lb.l_2.J0(lb.v_2.F(info.b), Ba.J_2(1))
            val defaultCharset = info.c
            val charsets = info.a
            val withoutQuality = ArrayList<Any?>()
            for (item in charsets) {
                if (!info.b.containsKey(item as Charset)) {
                    withoutQuality.add(item)
                }
            }
            val acceptCharsets = lb.l_2.J0(withoutQuality, Ba.J_2(0))
            val builder = StringBuilder()

            // Unweighted charsets come first, without a q parameter, followed by the weighted
            // ones.
            for (charset in acceptCharsets as List<Charset>) {
                if (builder.length > 0) builder.append(",")
                builder.append(a6.a_2.q(charset))
            }

            for (entry in withQuality as List<Pair<*, *>>) {
                val charset = entry.first as Charset
                val quality = (entry.second as Number).toFloat()
                if (builder.length > 0) builder.append(",")
                val qualityValue = quality.toDouble()
                // A quality outside 0..1 throws IllegalStateException; each weighted entry is
                // written as the charset name, ";q=" and z(100 * quality) divided by 100.0.
                check(0.0 <= qualityValue && qualityValue <= 1.0)
                builder.append("${a6.a_2.q(charset)};q=${Bb.a_2.z(100 * quality) / 100.0}")
            }

            // With both lists empty the header is just the default charset's name.
            if (builder.length == 0) builder.append(a6.a_2.q(defaultCharset))

            val charsetHeader = builder.toString()
            // Fallback chain: n0 of the unweighted list, then the first component of n0 of the
            // weighted list, then Ib.a_2.a when both give null.
            val charset = lb.l_2.n0(acceptCharsets) as Charset?
                ?: (lb.l_2.n0(withQuality) as Pair<*, *>?)?.first as Charset?
                ?: Ib.a_2.a
            b.a(Ba.a_2.g_2, Ba.H_2(0, charsetHeader, charset, null))

            val v = Ba.I(defaultCharset, null)
            b.a(Ca.g.w, v)
            Unit
        }
        14 -> {
            val b = p1 as Ca.b_2
            b.a(Ca.g.c, PipelineHookLambda(b, null, 3))
            Unit
        }
        15 -> {
            val b = p1 as Ca.b_2
            b.a(Ba.a_2.x, PluginHookLambda(b, null, 2))
            Unit
        }
        16 -> {
            // retry hooks
            val b = p1 as Ca.b_2
            val routeData = b.b as Ba.S_2
            // retryLimit is passed to both hooks, so U_2 and V_2 see the same limit.
            val shouldRetry = routeData.a
            val shouldRetryOnException = routeData.b
            val delayMillis = routeData.c
            val delayFunction = routeData.d
            val retryLimit = routeData.f
            val requestModifier = routeData.e
            val v = Ba.U_2(retryLimit, null)

            b.a(Ca.g.b, v)
            b.a(Ca.g.c, Ba.V_2(shouldRetry, shouldRetryOnException, retryLimit, delayMillis, requestModifier, b, delayFunction, null))
            Unit
        }
        17 -> {
            val b = p1 as Ca.b_2
            val kClassKTypePair = b.b as Ba.i0_2
            val serialDescriptor = kClassKTypePair.a
            val type = kClassKTypePair.b
            val urlTypeToken = kClassKTypePair.c

            b.a(Ca.g.c, Ba.k0_2(serialDescriptor, type, urlTypeToken, null))
            Unit
        }
        18 -> {
            val b = p1 as Ca.b_2
            val value = (b.b as Ba.r0_2).a
            val t0 = Ba.t0_2(value, null)

            b.a(Ca.g.b, t0)
            Unit
        }
        19 -> {
            // Kind 19 always throws and never returns.
            throw kb.i_2()
        }
        20 -> {
            val cursor = p1 as P4.c_2
            // Returns whatever v0 returns for the cursor.
            cursor.v0()
        }
        21 -> {
            // collect the first column of every row as ints
            val cursor = p1 as P4.c_2
            val list = mb.g()
            // Reads column 0 of each row while v0 is true; getLong(0).toInt() keeps only the low
            // 32 bits, so values outside the Int range wrap.
            while (cursor.v0()) list.add(cursor.getLong(0).toInt())
            com.bumptech.glide.e_2.k(list)
        }
        22 -> {
            ImageStateViewModel()
        }
        23 -> {
            ImageUploadViewModel()
        }
        24 -> {
            val str = p1 as String
            // Identity: returns the String unchanged after the cast.
            str
        }
        25 -> {
            val list = p1 as List<*>
            Q0.q_2.L(list)
        }
        26 -> {
            MainViewModel()
        }
        27 -> {
            PublishViewModel()
        }
        else -> {
            RegisterViewModel()
        }
    }
}
