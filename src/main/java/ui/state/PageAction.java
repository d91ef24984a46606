/*
 * Empty abstract base for page actions, implementing the shared Constants interface.
 */
package ui.state;

public abstract class PageAction implements Constants {
}
