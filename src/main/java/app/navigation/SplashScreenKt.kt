/*
 * Defines 68 lambda values wrapped by a1.d_2, plus three composable functions. SplashScaffold
 * builds a dirty mask from changed and its inputs, then settles on a modifier. It runs
 * ComposableContentLambda with callback, kFunction, innerPadding, context and badgeStyle, and
 * passes LocalNavController.a(callback) to Q0.q_2.a alongside it. ActionButton runs StartupEffect
 * and then r4_2.l with a remembered click handler, while SplashContent emits styled text built
 * with U1.d_2, RandomTextPreview and a clickable logo image inside one layout node. Each function
 * starts with f0 and a fixed key, and when u() returns a scope it sets that scope's d to a lambda
 * that holds its inputs.
 */
package app.navigation

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import badge.BadgeStyle
import badge.LocalBadgeStyle
import app.ui3.ComposeSlotLambda
import components.RandomTextPreview
import app.notifications.ComposableContentLambda
import app.ui.compose.ComposableDispatcher
import navigation.LocalNavController
import recompose.SplashScaffoldRestartLambda
import app.strings.ResourceRegistry
import shapes.LogoBorderBrush
import slots.IndexedLambda
import startup.StartupEffect
import K1.L_2
import M0.E6
import M0.S4_2
import M0.T4_2
import M0.r4_2
import Q0.H_2
import Q0.a1_2
import Q0.o0_2
import U1.O_2
import U1.Y_2
import h0.F0_2
import h0.u0_2
import p1.K_2
import p1.W_2
import p1.a0_2

/**
 * Each of these values passes an instance of ComposableDispatcher, ComposeSlotLambda,
 * IndexedLambda, NavGraphScreens or NavGraphFeatureScreens, each built with its own integer
 * argument, to a1.d_2 together with false and a fixed int key.
 */
val composableLambda1 = a1.d_2(ComposableDispatcher(3), false, 1830276543)

val composableLambda2 = a1.d_2(ComposableDispatcher(7), false, 1808302844)

val composableLambda3 = a1.d_2(ComposableDispatcher(8), false, -1845374600)

val composableLambda4 = a1.d_2(ComposeSlotLambda(8), false, -647824128)

val composableLambda5 = a1.d_2(ComposableDispatcher(9), false, -611310313)

val composableLambda6 = a1.d_2(ComposableDispatcher(10), false, 2003607909)

val composableLambda7 = a1.d_2(ComposableDispatcher(11), false, -192134943)

val composableLambda8 = a1.d_2(ComposableDispatcher(12), false, 332671168)

val composableLambda9 = a1.d_2(ComposableDispatcher(4), false, -1559183932)

val composableLambda10 = a1.d_2(ComposableDispatcher(5), false, 540040512)

val composableLambda11 = a1.d_2(ComposableDispatcher(6), false, -1502476917)

val composableLambda12 = a1.d_2(ComposeSlotLambda(7), false, -509632137)

val composableLambda13 = a1.d_2(IndexedLambda(24), false, 704529565)

val composableLambda14 = a1.d_2(IndexedLambda(16), false, 2141725318)

val composableLambda15 = a1.d_2(IndexedLambda(28), false, 2024088549)

val composableLambda16 = a1.d_2(NavGraphScreens(10), false, 1906451780)

val composableLambda17 = a1.d_2(NavGraphScreens(22), false, 1788815011)

val composableLambda18 = a1.d_2(NavGraphScreens(29), false, 1671178242)

val composableLambda19 = a1.d_2(NavGraphFeatureScreens(0), false, 1553541473)

val composableLambda20 = a1.d_2(NavGraphFeatureScreens(1), false, 1435904704)

val composableLambda21 = a1.d_2(NavGraphFeatureScreens(2), false, 1318267935)

val composableLambda22 = a1.d_2(NavGraphFeatureScreens(3), false, 1200631166)

val composableLambda23 = a1.d_2(NavGraphScreens(5), false, -261976720)

val composableLambda24 = a1.d_2(NavGraphScreens(16), false, -379613489)

val composableLambda25 = a1.d_2(NavGraphScreens(27), false, -497250258)

val composableLambda26 = a1.d_2(NavGraphFeatureScreens(4), false, -614887027)

val composableLambda27 = a1.d_2(NavGraphFeatureScreens(5), false, -732523796)

val composableLambda28 = a1.d_2(NavGraphFeatureScreens(6), false, -850160565)

val composableLambda29 = a1.d_2(NavGraphFeatureScreens(7), false, -967797334)

val composableLambda30 = a1.d_2(NavGraphFeatureScreens(8), false, -1085434103)

val composableLambda31 = a1.d_2(IndexedLambda(14), false, -1203070872)

val composableLambda32 = a1.d_2(IndexedLambda(15), false, -1320707641)

val composableLambda33 = a1.d_2(IndexedLambda(17), false, 386250737)

val composableLambda34 = a1.d_2(IndexedLambda(18), false, 268613968)

val composableLambda35 = a1.d_2(IndexedLambda(19), false, 150977199)

val composableLambda36 = a1.d_2(IndexedLambda(20), false, 33340430)

val composableLambda37 = a1.d_2(IndexedLambda(21), false, -84296339)

val composableLambda38 = a1.d_2(IndexedLambda(22), false, -201933108)

val composableLambda39 = a1.d_2(IndexedLambda(23), false, -319569877)

val composableLambda40 = a1.d_2(IndexedLambda(25), false, -437206646)

val composableLambda41 = a1.d_2(IndexedLambda(26), false, -554843415)

val composableLambda42 = a1.d_2(IndexedLambda(27), false, -672480184)

val composableLambda43 = a1.d_2(IndexedLambda(29), false, 1034478194)

val composableLambda44 = a1.d_2(NavGraphScreens(0), false, 916841425)

val composableLambda45 = a1.d_2(NavGraphScreens(1), false, 799204656)

val composableLambda46 = a1.d_2(NavGraphScreens(2), false, 681567887)

val composableLambda47 = a1.d_2(NavGraphScreens(3), false, 563931118)

val composableLambda48 = a1.d_2(NavGraphScreens(4), false, 446294349)

val composableLambda49 = a1.d_2(NavGraphScreens(6), false, 328657580)

val composableLambda50 = a1.d_2(NavGraphScreens(7), false, 211020811)

val composableLambda51 = a1.d_2(NavGraphScreens(8), false, 93384042)

val composableLambda52 = a1.d_2(NavGraphScreens(9), false, -24252727)

val composableLambda53 = a1.d_2(NavGraphScreens(11), false, 1682705651)

val composableLambda54 = a1.d_2(NavGraphScreens(12), false, 1565068882)

val composableLambda55 = a1.d_2(NavGraphScreens(13), false, 1447432113)

val composableLambda56 = a1.d_2(NavGraphScreens(14), false, 1329795344)

val composableLambda57 = a1.d_2(NavGraphScreens(15), false, 1212158575)

val composableLambda58 = a1.d_2(NavGraphScreens(17), false, 1094521806)

val composableLambda59 = a1.d_2(NavGraphScreens(18), false, 976885037)

val composableLambda60 = a1.d_2(NavGraphScreens(19), false, 859248268)

val composableLambda61 = a1.d_2(NavGraphScreens(20), false, 741611499)

val composableLambda62 = a1.d_2(NavGraphScreens(21), false, 623974730)

val composableLambda63 = a1.d_2(NavGraphScreens(23), false, -1964034188)

val composableLambda64 = a1.d_2(NavGraphScreens(24), false, -2081670957)

val composableLambda65 = a1.d_2(NavGraphScreens(25), false, 2095659570)

val composableLambda66 = a1.d_2(NavGraphScreens(26), false, 1978022801)

val composableLambda67 = a1.d_2(NavGraphScreens(28), false, 1860386032)

/**
 * ActionButton passes this value as the sixth argument of r4_2.l.
 */
val composableLambda68 = a1.d_2(ComposableDispatcher(13), false, -2007884347)

fun SplashScaffold(
   innerPadding: u0_2,
   modifier: h1.r_2?,
   callback: r4.z_2,
   kFunction: Any?,
   composer: Q0.k,
   changed: Int
) {
   // The cast throws ClassCastException for any composer that is not an H_2.
   val composerImpl = composer as H_2
   composerImpl.f0(2124157822)
   // When changed and 6 is 0, innerPadding contributes 4 if composerImpl.h reports it and 2
   // otherwise, and the modifier bits 0x30 are always set. Callback and kFunction add 256 or 128,
   // and 2048 or 1024, in the same way through composerImpl.j.
   var dirty = (if ((changed and 6) == 0) ((if (composerImpl.h(innerPadding)) 4 else 2) or changed) else changed) or 0x30
   if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composerImpl.j(callback)) 256 else 128)
   }
   if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composerImpl.j(kFunction)) 2048 else 1024)
   }
   // 0x493 keeps bits 0, 1, 4, 7 and 10, so V's second argument is false only when the masked
   // value equals 1170 (0x492). For example, innerPadding 2 plus modifier 0x10 plus callback 128
   // plus kFunction 1024, with bit 0 clear, gives 2+16+128+1024 = 1170.
   val resolvedModifier: h1.r_2?
   if (composerImpl.V(dirty and 1, (dirty and 0x493) != 1170)) {
      composerImpl.a0()
      // The caller's modifier is kept only when bit 0 of changed is set and E() returns false. In
      // every other case h1.o_2.a replaces it, so a non-null modifier is dropped whenever changed
      // is even.
      if ((changed and 1) != 0 && !composerImpl.E()) {
         composerImpl.Y()
         resolvedModifier = modifier
      } else {
         resolvedModifier = h1.o_2.a
      }
      composerImpl.r()
      // Context and badgeStyle are read on this pass and captured, together with the resolved
      // modifier and innerPadding, by ComposableContentLambda.
      val context = composerImpl.a(AndroidCompositionLocals_androidKt.b) as Context
      val badgeStyle = composerImpl.a(LocalBadgeStyle) as BadgeStyle
      // Provides the controller to the content lambda below.
      Q0.q_2.a(
         LocalNavController.a(callback),
         a1.i_2.d(
            475879102,
            ComposableContentLambda(callback, kFunction, resolvedModifier, badgeStyle, innerPadding, context),
            composerImpl
         ),
         composerImpl,
         56
      )
   } else {
      // When the body is skipped, the modifier argument passes through unchanged, so the restart
      // lambda below receives it rather than h1.o_2.a.
      composerImpl.Y()
      resolvedModifier = modifier
   }
   val scope = composerImpl.u()
   if (scope != null) {
      // The restart lambda gets the original changed rather than dirty, and resolvedModifier in
      // place of the raw argument.
      scope.d = SplashScaffoldRestartLambda(innerPadding, resolvedModifier, callback, kFunction, changed)
   }
}

fun ActionButton(composer: Q0.k, changed: Int) {
   val composerImpl = composer as H_2
   composerImpl.f0(-107977949)
   // The second argument is false only when changed is 0.
   if (composerImpl.V(changed and 1, changed != 0)) {
      // StartupEffect runs before the button is built, on every pass that takes this branch.
      StartupEffect(composerImpl, 0)
      var onClick = composerImpl.S()
      // The handler is created and handed to o0 only when S() yields Q0.j_2.a. Otherwise whatever
      // S() returned is cast to zb.a_2 and used.
      if (onClick === Q0.j_2.a) {
         onClick = io.ktor.client.plugins.auth.e_2(2)
         composerImpl.o0(onClick)
      }
      r4_2.l(onClick as zb.a_2, h0.b_2.x(h1.o_2.a, 16), false, null, null, composableLambda68, composerImpl, 1572918, 60)
   } else {
      composerImpl.Y()
   }
   val scope = composerImpl.u()
   if (scope != null) {
      // ActionButton and SplashContent both reuse ComposableDispatcher with changed plus an index:
      // 14 here and 15 in SplashContent.
      scope.d = ComposableDispatcher(changed, 14)
   }
}

fun SplashContent(composer: Q0.k, changed: Int) {
   val composerImpl = composer as H_2
   composerImpl.f0(99707343)
   if (composerImpl.V(changed and 1, changed != 0)) {
      composerImpl.a(LocalNavController)
      val rootModifier = L_2.v(F0_2.c, "SplashScreen")
      val horizontalAlignment = h1.c_2.G
      val measurePolicy = h0.w_2.a(h0.k.c, horizontalAlignment, composerImpl, 48)
      val compositeKeyHash = composerImpl.T.hashCode()
      val localMap: o0_2 = composerImpl.m()
      val materializedModifier = h1.a_2.c(composerImpl, rootModifier)
      val nodeFactory = J1.g.b
      // Everything from the first h0.b_2.g call through the logo image is emitted after this h0()
      // and before q(true) at the end of the branch. The composerImpl.S property decides between
      // l(nodeFactory) and r0().
      composerImpl.h0()
      if (composerImpl.S) {
         composerImpl.l(nodeFactory)
      } else {
         composerImpl.r0()
      }
      Q0.q_2.J(composerImpl, measurePolicy, J1.g.f)
      Q0.q_2.J(composerImpl, localMap, J1.g.e)
      Q0.q_2.J(composerImpl, compositeKeyHash, J1.g.g)
      Q0.q_2.F(composerImpl, J1.g.h)
      Q0.q_2.J(composerImpl, materializedModifier, J1.g.d)
      val modifier = h1.o_2.a
      h0.b_2.g(composerImpl, F0_2.c(modifier, 0.2f))
      // Rebuilt on every pass; both the remembered highlight brush and the per-pass text brush
      // take these three p1.u_2 colors.
      val gradientColors = com.bumptech.glide.c_2.J(
         arrayOf(p1.u_2(p1.u_2.j), p1.u_2(p1.u_2.h), p1.u_2(p1.u_2.k))
      )
      // Shadow offset (5f, 5f) packed into a single long.
      val shadowOffset = (5.0f.toRawBits().toLong() shl 32) or (5.0f.toRawBits().toLong() and 0xffffffffL)
      var annotatedText = composerImpl.S()
      val empty = Q0.j_2.a
      // The greeting text is built once and remembered.
      if (annotatedText === empty) {
         // The text is assembled from four d segments, and the first and third of them sit between
         // an h call and its matching f call.
         val builder = U1.d_2()
         val highlightBrush = K_2(gradientColors, null, 0L, 9187343241974906880L, 0)
         val unspecifiedUnit = h2.o_2.c
         val unspecifiedColor = p1.u_2.m
         val highlightIndex = builder.h(O_2(highlightBrush, 0.3f, unspecifiedUnit, unspecifiedUnit, unspecifiedColor, null, null))
         // f receives the index that h returned and runs inside finally, so it runs even when d
         // throws. The first segment takes highlightBrush at 0.3f, and the third takes the O_2
         // built with Y1.l_2.x.
         try {
            builder.d("\u8f7b\u677e\n")
         } finally {
            builder.f(highlightIndex)
         }
         builder.d("\u8bb0\u5f55\u666e\u901a\u800c")
         val emphasisIndex = builder.h(
            O_2(0L, 0L, Y1.l_2.x, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
         )
         try {
            builder.d("\u4e0d\u5e73\u51e1")
         } finally {
            builder.f(emphasisIndex)
         }
         builder.d("\u7684\u4f60\uff01\u2764\ufe0f")
         annotatedText = builder.i()
         composerImpl.o0(annotatedText)
      }
      val text = annotatedText as U1.g
      val fontSize = o5.b_2.r(24)
      // Unlike highlightBrush, which exists only inside the remembered block, this brush and the
      // shadow are rebuilt on every pass from the same gradientColors and shadowOffset.
      val brush = K_2(gradientColors, null, 0L, 9187343241974906880L, 0)
      val shadow = W_2(p1.u_2.f, shadowOffset, 3.0f)
      val unspecifiedUnit = h2.o_2.c
      val unspecifiedColor = p1.u_2.m
      val spanStyle = O_2(brush, Float.NaN, fontSize, unspecifiedUnit, unspecifiedColor, shadow, null)
      val paragraphStyle = U1.C_2(0, 0, unspecifiedUnit, null, null, null, 0, 0, null)
      E6.c(
         text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
         Y_2(spanStyle, paragraphStyle, null), composerImpl, 6, 0, 262142
      )
      RandomTextPreview(null, composerImpl, 0)
      h0.b_2.g(composerImpl, F0_2.c(modifier, 0.5f))
      // secondResource.value must be an Oc.e_2, or the cast throws ClassCastException.
      val logoPainter = Oc.n_2.a(ResourceRegistry.secondResource.value as Oc.e_2, composerImpl)
      // This uses a separate S() read from the one for annotatedText but builds the same e_2(2)
      // handler as ActionButton, again only when S() yields Q0.j_2.a.
      var onLogoClick = composerImpl.S()
      if (onLogoClick === empty) {
         onLogoClick = io.ktor.client.plugins.auth.e_2(2)
         composerImpl.o0(onLogoClick)
      }
      val clickableModifier = Z.z_2.m(modifier, false, null, null, onLogoClick as zb.a_2, 15)
      val borderBrush: a0_2 = LogoBorderBrush
      val shapesLocal: a1_2 = T4_2.a
      // The local T4_2.a is read twice, and its .b value goes both to Z.z_2.i, with width 2 and
      // LogoBorderBrush, and to the outer m1.g.b call, so the border and the outer shape always
      // match.
      Z.z_2.c(
         logoPainter,
         null,
         m1.g.b(
            Z.z_2.i(clickableModifier, 2, borderBrush, (composerImpl.a(shapesLocal) as S4_2).b),
            (composerImpl.a(shapesLocal) as S4_2).b
         ),
         null,
         null,
         0.0f,
         null,
         composerImpl,
         u1.d_2.`$stable` or 0x30,
         120
      )
      composerImpl.q(true)
   } else {
      composerImpl.Y()
   }
   val scope = composerImpl.u()
   if (scope != null) {
      scope.d = ComposableDispatcher(changed, 15)
   }
}
