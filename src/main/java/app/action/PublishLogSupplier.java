/*
 * Supplies a value built from hashTagId. Kind 0 passes the id's text to Q0.q_2.A, and any other
 * kind returns a fixed-text message with the id inserted.
 */
package app.action;

public final class PublishLogSupplier implements zb.a_2 {
    public final int kind;
    public final Long hashTagId;

    public PublishLogSupplier(int kind, Long hashTagId) {
        this.kind = kind;
        this.hashTagId = hashTagId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Object hashTagId = this.hashTagId;
                    // A null id becomes the empty string, while 42 becomes "42". The default
                    // branch's concatenation would print null instead.
                    return Q0.q_2.A(String.valueOf(hashTagId == null ? "" : hashTagId));
                }
            default:
                return "publishSingleImage 校验通过 hashTagId=" + this.hashTagId
                        + "，委托 publishArticle";
        }
    }
}
