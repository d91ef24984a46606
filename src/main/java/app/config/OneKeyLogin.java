/*
 * Serializable value holding a long phoneNum and an int phoneArea, compared and hashed on both. It
 * has only the seen-mask constructor, so instances come from that path with both fields present.
 */
package app.config;

@kotlinx.serialization.Serializable
public final class OneKeyLogin {
    public static final OneKeyLoginCompanion Companion = new OneKeyLoginCompanion();
    public final long phoneNum;
    public final int phoneArea;

    /**
     * The argument order is (seen, phoneArea, phoneNum), the reverse of the field order.
     * throwMissingFieldException always throws, e.g. for seen=2, so the throw null after it is
     * never reached.
     */
    public OneKeyLogin(int seen, int phoneArea, long phoneNum) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, OneKeyLoginSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phoneNum = phoneNum;
        this.phoneArea = phoneArea;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneKeyLogin)) {
            return false;
        }
        OneKeyLogin otherLogin = (OneKeyLogin) other;
        if (this.phoneNum != otherLogin.phoneNum) {
            return false;
        }
        return this.phoneArea == otherLogin.phoneArea;
    }

    @Override
    public int hashCode() {
        // Example: phoneNum=5 and phoneArea=1 give 5*31+1 = 156.
        int result = Long.hashCode(this.phoneNum);
        return (result * 31) + Integer.hashCode(this.phoneArea);
    }

    @Override
    public String toString() {
        return "OneKeyLogin(phoneNum=" + this.phoneNum + ", phoneArea=" + this.phoneArea + ")";
    }
}
