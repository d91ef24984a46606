/*
 * Continuation that stores the state of a suspended ya.c_2.H call on an engine and re-enters H
 * when resumed.
 */
package net.brasanix.okhttp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import n.d1_2;

public final class OkHttpEngineContinuation extends ContinuationImpl {
    public d1_2 state;
    public Object result;
    public int label;
    public final za.h_2 engine;

    public OkHttpEngineContinuation(za.h_2 engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, so label 1 becomes 0x80000001 before H is
        // called again.
        this.label |= Integer.MIN_VALUE;
        return ya.c_2.H(this.engine, null, this);
    }
}
