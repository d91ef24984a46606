/*
 * Holds two fields, each set from Q0.q_2.A(null); DisposableEffect kind 0 clears both together.
 */
package app.ui3;

public final class StateHolderPair {
    public final Q0.k0_2 first  = Q0.q_2.A(null);
    public final Q0.k0_2 second = Q0.q_2.A(null);
}
