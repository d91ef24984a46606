/*
 * Listener contract for receiving an event with a unit to exclude, and for resetting state.
 */
package app.axis;

import units.PackedUnit;

import nodes.BaseListener;

public interface EventSink extends BaseListener {

    void notifyEvent(
            ItemScopeCache itemScopeCache,
            PackedUnit unitToExclude);

    void clearState();

}
