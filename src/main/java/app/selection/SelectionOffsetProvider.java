/*
 * Maps a Result and an integer to a packed long offset.
 */
package app.selection;

public interface SelectionOffsetProvider {
    public long calculateOffset(Result var1, int var2);
}
