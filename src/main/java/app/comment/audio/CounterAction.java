/*
 * For kind 0 it calls holder.counter.h with counter.g() plus 3, so a reading of 4 leads to h(7).
 * Every other kind calls counter.h(0).
 */
package app.comment.audio;

import Q0.h0_2;

import zb.Function0;

public final class CounterAction implements Function0 {
    public final int kind;
    public final CounterHolder holder;

    public CounterAction(CounterHolder counterHolder, int i) {
        this.kind = i;
        this.holder = counterHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                h0_2 counter = this.holder.counter;
                counter.h(counter.g() + 3);
                return kb.z_2.a;
            default:
                this.holder.counter.h(0);
                return kb.z_2.a;
        }
    }
}
