/*
 * Carries a source center, a magnifier center provider and a style. b() builds a MagnifierNode
 * from them, and c() pushes new values onto an existing node. c() saves the node's old style, view
 * and density before overwriting them, then compares them with the current ones. When a magnifier
 * already exists and the check finds a difference, it recreates the magnifier, and it then calls
 * updateMagnifier.
 */
package com.soltanix.copy.foundation;

import G1.w_2;

import H0.B_2;

import Oa.k;

import X0.r_2;

import android.view.View;

import magnifier.MagnifierKeys;
import magnifier.MagnifierNode;
import magnifier.MagnifierStyle;

import state.CenterProvider;

import y1.a0_2;
import y1.f_2;

public final class MagnifierElement extends a0_2 {
   public final B_2 sourceCenter;
   public final CenterProvider magnifierCenter;
   public final MagnifierStyle style;
   public MagnifierElement(final B_2 sourceCenter, final CenterProvider magnifierCenter, final MagnifierStyle style) {
    super();
    this.sourceCenter = sourceCenter;
    this.magnifierCenter = magnifierCenter;
    this.style = style;
   }
   @Override
   public final r_2 b() {
      return new MagnifierNode(this.sourceCenter, this.magnifierCenter, this.style);
   }
   @Override
   public final void c(final r_2 node) {
      MagnifierNode magnifierNode = (MagnifierNode) node;
      k.f(magnifierNode, "node");
      // The old values must be read before the assignments below, or the comparison would always
      // see the new ones.
      MagnifierStyle previousStyle = magnifierNode.style;
      View previousView = magnifierNode.view;
      W1.c_2 previousDensity = magnifierNode.density;
      magnifierNode.sourceCenter = this.sourceCenter;
      magnifierNode.magnifierCenter = this.magnifierCenter;
      MagnifierStyle style = this.style;
      magnifierNode.style = style;
      View view = f_2.z(magnifierNode);
      W1.c_2 density = f_2.x(magnifierNode).f0;
      // With no magnifier yet, the recreate check is skipped entirely.
      if (magnifierNode.magnifier != null) {
         w_2 semanticsKey = MagnifierKeys.semanticsKey;
         // Recreate the magnifier when its style, view or density changed
         if ((!Float.isNaN(Float.NaN) || !Float.isNaN(Float.NaN)) && !style.isZoomSupported() || !W1.f_2.a(Float.NaN, Float.NaN)
                 || !W1.f_2.a(Float.NaN, Float.NaN) || !style.equals(previousStyle) || !view.equals(previousView) || !k.b(density, previousDensity)) {
            magnifierNode.recreateMagnifier();
         }
      }
      // updateMagnifier runs on every call to c(), whether or not the magnifier was recreated and
      // even when magnifier is null.
      magnifierNode.updateMagnifier();
   }
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof MagnifierElement) {
         B_2 otherSourceCenter = ((MagnifierElement) other).sourceCenter;
      }
      return false;
   }
   @Override
   public final int hashCode() {
      int hash = B.e_2.j(B.e_2.h(Float.NaN,
              B.e_2.h(Float.NaN,
              B.e_2.i(B.e_2.j(B.e_2.h(Float.NaN, this.sourceCenter.hashCode() * 961, 31), 31, true), 31, 9205357640488583168L), 31),
              31), 31, true);
      // Worked example: if the sourceCenter-based part is h, magnifierCenter hashes to m and style
      // hashes to s, the result is (m + h) * 31 + s.
      int combined = (this.magnifierCenter.hashCode() + hash) * 31;
      return this.style.hashCode() + combined;
   }
}
