/*
 * Records a target buffer size and a fixed pool of recycled allocation slots, with both methods
 * holding the instance lock. Lowering the target trims the pool so that it keeps no more slots
 * than the new target allows, less the retained count. Raising the target only stores the new
 * value.
 */
package app.playback;

import network.MathUtil;

import java.util.Arrays;

public final class BufferAllocator {

    public final boolean recycleEnabled = true;
    public final int individualAllocationSize = 65536;
    public int retainedBytes;
    public int targetBufferSize;
    public int allocatedCount;
    public Allocation[] recycledAvailableAllocations;

    public BufferAllocator() {
        allocatedCount = 0;
        // The pool array is fixed at 100 slots; allocatedCount marks how many leading slots are in
        // use.
        recycledAvailableAllocations = new Allocation[100];
    }

    public final synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean targetBufferSizeReduced = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        // Only a shrinking target can leave surplus slots, so growth skips trim.
        if (targetBufferSizeReduced) {
            trim();
        }
    }

    public final synchronized void trim() {
        // Takes MathUtil.ceilDivide of the target size by 65536, subtracts retainedBytes and
        // floors the result at zero, so a large retainedBytes gives a target of 0 slots.
        int targetAllocationCount = Math.max(0, MathUtil.ceilDivide(targetBufferSize, individualAllocationSize)
                - retainedBytes);
        if (targetAllocationCount >= allocatedCount) {
            // Nothing to do.
            return;
        }
        // Slots from the new count up to the old count are nulled. For example, a count of 3 with
        // 5 in use clears slots 3 and 4.
        Arrays.fill(recycledAvailableAllocations, targetAllocationCount, allocatedCount, null);
        allocatedCount = targetAllocationCount;
    }
}
