/*
 * Defines a packed sentinel size whose width and height halves both hold 0x80000000. AlignedNode
 * uses it to mark lastSize as unset.
 */
package layout;

public abstract class Constants {
  public static final long unspecifiedSize;

  static {
    long width = 0x80000000L;
    long height = 0x80000000L;
    unspecifiedSize = ((height << 32) | (width & 0xFFFFFFFFL));
  }
}
