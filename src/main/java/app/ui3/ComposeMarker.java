/*
 * Marker interface with no members; implementers gain only the type.
 */
package app.ui3;

public interface ComposeMarker {
}
