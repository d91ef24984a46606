/*
 * Mutable holder for a payment's status and memo text, both initialized non-null.
 */
package pay;

public final class PayResult {
    public String resultStatus = "";
    public String resultMemo = "";
}
