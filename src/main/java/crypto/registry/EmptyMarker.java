/*
 * Empty final class; GlobalRegistry keeps one instance as its marker.
 */
package crypto.registry;

public final class EmptyMarker {}
