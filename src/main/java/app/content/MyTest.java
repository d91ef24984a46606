/*
 * Constant-valued object. Any MyTest equals any other MyTest, the hash is a fixed number, and
 * toString returns fixed text.
 */
package app.content;

public final class MyTest {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MyTest)) {
                return false;
            }
            ((MyTest) obj).getClass();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(1L) * 31 + 3480451) * 31;
    }

    @Override
    public final String toString() {
        return "MyTest(id=1, nickname=demo_user, des=null)";
    }
}
