/*
 * Holds one KeyEventOwner as a d0_2 implementation.
 */
package app.article.image;

import q0.d0_2;

public final class KeyEventOwnerHolder implements d0_2 {
  public final KeyEventOwner owner;

  public KeyEventOwnerHolder(KeyEventOwner owner) {
    this.owner = owner;
  }
}
