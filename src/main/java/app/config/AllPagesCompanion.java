/*
 * Stateless companion whose serializer() always returns the shared AllPagesSerializer.INSTANCE.
 */
package app.config;

public final class AllPagesCompanion {
    public final jc.a_2 serializer() {
        return AllPagesSerializer.INSTANCE;
    }

    public AllPagesCompanion() {
    }
}
