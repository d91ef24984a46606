/*
 * A final MainViewModel subclass that adds no members of its own.
 */
package app.publish;

import app.config.MainViewModel;

public final class DefaultSessionModel extends MainViewModel {
}
