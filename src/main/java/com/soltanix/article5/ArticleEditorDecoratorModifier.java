/*
 * Holds an editor, its manager and keyboard options as fixed values. b() builds a new
 * ArticleEditorDecoratorNode from them, and c() copies the same three values onto a node that
 * already exists instead of building a new one. equals and hashCode both use these three fields,
 * so two instances with equal fields compare equal and hash alike.
 */
package com.soltanix.article5;

import Oa.k;

import X0.r_2;

import decorator.ArticleEditorDecoratorNode;

import editor.Editor;

import k0.j0_2;

import state.EditorManager;

import y1.a0_2;

public final class ArticleEditorDecoratorModifier extends a0_2 {
   public final Editor editor;
   public final EditorManager manager;
   public final j0_2 keyboardOptions;
   /**
    * Each argument goes through k.f with its name before it is stored. The fields are final, so an
    * instance keeps its values after construction.
    */
   public ArticleEditorDecoratorModifier(final Editor editor, final EditorManager manager, final j0_2 keyboardOptions) {
    super();
    k.f(editor, "editor");
    k.f(manager, "manager");
    k.f(keyboardOptions, "keyboardOptions");
    this.editor = editor;
    this.manager = manager;
    this.keyboardOptions = keyboardOptions;
   }
   @Override
   public final r_2 b() {
      final EditorManager manager = this.manager;
      final j0_2 keyboardOptions = this.keyboardOptions;
      final Editor editor = this.editor;
      return new ArticleEditorDecoratorNode(editor, manager, keyboardOptions);
   }
   @Override
   public final void c(final r_2 node) {
      // The cast throws ClassCastException if the node passed in is not an
      // ArticleEditorDecoratorNode.
      ArticleEditorDecoratorNode decoratorNode = (ArticleEditorDecoratorNode) node;
      k.f(decoratorNode, "node");
      final Editor editor = this.editor;
      k.f(editor, "editor");
      k.f(this.keyboardOptions, "keyboardOptions");
      // On update, the editor, manager and keyboardOptions are all written to the existing node.
      decoratorNode.editor = editor;
      decoratorNode.manager = this.manager;
      decoratorNode.keyboardOptions = this.keyboardOptions;
   }
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ArticleEditorDecoratorModifier)) {
         return false;
      } else {
         ArticleEditorDecoratorModifier modifier = (ArticleEditorDecoratorModifier)other;
         // Fields are compared with k.b in the order editor, manager, keyboardOptions, and the
         // first mismatch returns false.
         return !k.b(this.editor, modifier.editor) ? false : (!k.b(this.manager, modifier.manager) ? false : (!k.b(this.keyboardOptions, modifier.keyboardOptions) ? false : true));
      }
   }
   @Override
   public final int hashCode() {
      // Worked example: if editor, manager and keyboardOptions hash to 1, 2 and 3, the result is
      // ((31 + 2) * 31 + 3) * 31 = 1026 * 31 = 31806.
      int editorHash = this.editor.hashCode() * 31;
      int managerHash = this.manager.hashCode();
      return ((editorHash + managerHash) * 31 + this.keyboardOptions.hashCode()) * 31;
   }
   @Override
   public final String toString() {
      Editor editor = this.editor;
      EditorManager manager = this.manager;
      j0_2 keyboardOptions = this.keyboardOptions;
      // keyboardActionHandler is not a field of this class, so the text always ends with
      // keyboardActionHandler=null.
      return "ArticleEditorDecoratorModifier(editor=" + editor + ", manager=" + manager + ", keyboardOptions=" + keyboardOptions + ", keyboardActionHandler=null)";
   }
}
