/*
 * Routes evaluate and execute to one of two targets chosen by type. Both paths unwrap the request
 * with EntityUpdateAdapter and resolve it on the target, through the PublishRecord's composition
 * or on the LayoutNode itself. evaluate then returns an int from lookup or measure, while execute
 * applies the resolved value as a change or a placement.
 */
package app.ui4;

import factories.CacheEntryFactory2;

import adapters.EntityUpdateAdapter;

import app.slots.Composition;
import app.slots.LayoutNode;
import app.slots.PublishRecord;
import app.slots.SlotRequest;
import app.slots.SlotResult;

public final class DispatchAdapter extends CacheEntryFactory2 {
    // 0 selects the PublishRecord path, anything else the LayoutNode path
    public final int type;

    // A PublishRecord when type is 0, otherwise a LayoutNode
    public final Object target;

    /**
     * Type and target are not checked here; a mismatched pair fails with ClassCastException only
     * once evaluate or execute runs.
     */
    public DispatchAdapter(int type, Object target) {
        super(6);
        this.type = type;
        this.target = target;
    }

    /**
     * The record path resolves through the record's composition but asks the record itself for the
     * lookup; the node path resolves and measures on the same node.
     */
    @Override
    public final int evaluate(SlotRequest input) {
        switch (type) {
            case 0: {
                PublishRecord measurer = (PublishRecord) target;
                return measurer.lookup(measurer.composition.resolve(EntityUpdateAdapter.unwrap(input)));
            }
            default: {
                LayoutNode coordinator = (LayoutNode) target;
                return coordinator.measure(coordinator.resolve(EntityUpdateAdapter.unwrap(input)));
            }
        }
    }

    /**
     * Applies the resolved value for its side effect and always returns null.
     */
    @Override
    public final SlotResult execute(SlotRequest input) {
        switch (type) {
            case 0: {
                Composition composition = ((PublishRecord) target).composition;
                composition.applyChange(composition.resolve(EntityUpdateAdapter.unwrap(input)));
                break;
            }
            default: {
                LayoutNode coordinator = (LayoutNode) target;
                coordinator.applyPlacement(coordinator.resolve(EntityUpdateAdapter.unwrap(input)));
                break;
            }
        }
        return null;
    }
}
