/*
 * Empty abstract base for page events, implementing the shared Constants interface.
 */
package ui.state;

public abstract class PageEvent implements Constants {
}
