/*
 * An empty final class with no members and no behaviour of its own.
 */
package app.flow;

public final class Marker {
}
