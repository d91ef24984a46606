/*
 * A MainViewModel subtype with no members of its own; ResetStateSuspend takes it as its view
 * model.
 */
package app.action;

import app.config.MainViewModel;

public final class PublishViewModel extends MainViewModel {}
