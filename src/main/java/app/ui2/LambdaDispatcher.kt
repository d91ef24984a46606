/*
 * Bundles many unrelated two-argument functions behind one class, and the index fixed at
 * construction picks the branch each invoke runs. Branches 0 to 9 and 11 are value operations on
 * their arguments, such as calling a method of H1.t_2 with an Int or adding a coroutine context
 * element. Branch 10 takes a composer and ignores its second argument. Branches from 12 on take a
 * composer and a change-bit Int: they emit one piece of UI, only pass the bit check, or call Y.
 * Only branch 18 keeps anything across calls, its icon in U0.a_2.d.
 */
package app.ui2

import androidx.datastore.preferences.protobuf.i0_2
import app.ui.actions.ActionButtons
import kotlin.coroutines.CoroutineContext

// 一组双参数 lambda，由 index 决定执行哪一个分支
class LambdaDispatcher : (Any?, Any?) -> Any? {
    /**
     * Set once in a constructor and never changed, so one instance always runs the same branch.
     */
    @JvmField
    val index: Int

    // 单参数构造固定选用第 10 个分支
    constructor(ignored: Int) {
        index = 10
    }

    /**
     * Unlike the single-argument constructor, this one keeps the given index; marker plays no part
     * in the stored state.
     */
    constructor(index: Int, marker: Byte) {
        this.index = index
    }

    /**
     * Every branch casts its arguments without checks, so an argument of the wrong type fails with
     * ClassCastException, and a null fails in any branch that casts it to a non-null type.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            // Branches 0 and 2 make the same call, v on H1.t_2 with the Int.
            0 -> { (first as H1.t_2).v(second as Int) }
            // Only second is used; first is ignored.
            1 -> { (second as M0.b5_2).c() }
            2 -> { (first as H1.t_2).v(second as Int) }
            3 -> { (first as H1.t_2).x(second as Int) }
            4 -> { (first as H1.t_2).Z(second as Int) }
            5 -> { (first as H1.t_2).c(second as Int) }
            6 -> {
                // The three floats reach J in the order a, then c.g(), then b.g(); reordering them
                // changes what J receives.
                val state = second as M0.a7_2
                com.bumptech.glide.c_2.J(arrayOf<Float>(state.a, state.c.g(), state.b.g()))
            }
            // Returns first cast to Boolean and ignores second.
            7 -> { first as Boolean }
            // By CoroutineContext.plus, an element whose key already exists in first replaces that
            // entry; branch 9 does the same.
            8 -> { (first as CoroutineContext).plus(second as CoroutineContext.Element) }
            9 -> { (first as CoroutineContext).plus(second as CoroutineContext.Element) }
            10 -> {
                val composer = first as Q0.k
                // second is not read; CursorUtil.Content gets only the composer and the value from
                // Q0.q_2.M(1).
                CursorUtil.Content(composer, Q0.q_2.M(1))
                Unit
            }
            // Kotlin == is used, so two nulls compare equal and otherwise first.equals(second)
            // decides.
            11 -> first == second
            12 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                // Bit 0 and the low two bits are tested: changed = 3 gives 1 and true, changed = 2
                // gives 0 and false. When V returns true this branch emits nothing, and when it
                // returns false it calls Y. Branches 13, 14 and 16 do exactly the same.
                if (!composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    composerImpl.Y()
                }
                Unit
            }
            13 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (!composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    composerImpl.Y()
                }
                Unit
            }
            14 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (!composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    composerImpl.Y()
                }
                Unit
            }
            15 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // Passes the icon from CursorUtil.closeIcon() with the text "关闭" as second
                    // argument, and 48 and 12 as trailing Ints.
                    M0.d2.b(CursorUtil.closeIcon(), "关闭", null, 0L, composer, 48, 12)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            16 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (!composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    composerImpl.Y()
                }
                Unit
            }
            17 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // The whole body is ActionButtons.DefaultBackButton with null and 0, so what
                    // it shows is set entirely there.
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            18 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // 图标只构建一次，之后复用缓存
                    var icon = U0.a_2.d
                    // Whenever U0.a_2.d reads null, the path below is rebuilt and stored back, so
                    // every instance running branch 18 shares that one icon.
                    if (icon == null) {
                        // The builder is named "AutoMirrored.Filled.OpenInNew" and given 24 in all
                        // four size arguments.
                        val builder = w1.e_2("AutoMirrored.Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val defaultFillType = w1.G_2.a
                        val fill = p1.Z_2(p1.u_2.b)
                        val path = C.r0_2(12, false)
                        path.v(19.0f, 19.0f); path.r(5.0f); path.F(5.0f); path.s(7.0f); path.F(3.0f); path.r(5.0f)
                        path.m(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f); path.G(14.0f)
                        path.m(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f); path.s(14.0f)
                        path.m(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f); path.G(-7.0f); path.s(-2.0f); path.G(7.0f); path.j()
                        path.v(14.0f, 3.0f); path.G(2.0f); path.s(3.59f); path.u(-9.83f, 9.83f); path.u(1.41f, 1.41f)
                        path.t(19.0f, 6.41f); path.F(10.0f); path.s(2.0f); path.F(3.0f); path.s(-7.0f); path.j()
                        // path.a is handed to the builder with fill only after every command is
                        // recorded, and e() then yields the icon that gets cached.
                        w1.e_2.d(builder, path.a, fill, 1.0f, 2, 1.0f)
                        icon = builder.e()
                        U0.a_2.d = icon
                    }
                    // Runs on every pass through this branch, whether the icon was just built or
                    // read from U0.a_2.d.
                    M0.d2.b(icon, "浏览器中打开", null, 0L, composer, 48, 12)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            19 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // Branches 19 to 27 and else share this shape: a field's value is cast to
                    // Oc.G_2, resolved through i0_2.x with the composer and passed first to
                    // M0.E6.b; only the source field differs.
                    M0.E6.b(i0_2.x(M9.o_2.g.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            20 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // Unlike 19, this call also passes Y1.l_2.x as sixth argument, and the
                    // trailing Ints change to 1572864 and 262078 with it; 21 and 28 do the same.
                    M0.E6.b(i0_2.x(M9.f_2.b0.value as Oc.G_2, composer), null, 0L, 0L, null, Y1.l_2.x, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            21 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(i0_2.x(M9.o_2.E.value as Oc.G_2, composer), null, 0L, 0L, null, Y1.l_2.x, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            22 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(i0_2.x(M9.o_2.I.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            23 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(i0_2.x(M9.f_2.T.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            24 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(i0_2.x(M9.f_2.c0.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            25 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(i0_2.x(M9.s_2.F.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            26 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(i0_2.x(M9.f_2.S.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            27 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(i0_2.x(M9.f_2.C0.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            28 -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // Passes a fixed string instead of one resolved through i0_2.x, with Y1.l_2.x
                    // and the trailing Ints 1572870 and 262078.
                    M0.E6.b("个人信息保护指引", null, 0L, 0L, null, Y1.l_2.x, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            else -> {
                val composer = first as Q0.k
                val changed = second as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // Any index not matched above, negative or above 28, ends here and shows
                    // M9.f_2.W's text instead of failing.
                    M0.E6.b(i0_2.x(M9.f_2.W.value as Oc.G_2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
        }
    }
}
