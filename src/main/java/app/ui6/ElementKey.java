package app.ui6;

/**
 * Stateless ContextKey, shared through the single INSTANCE field.
 */
public final class ElementKey implements ContextKey {
    public static final ElementKey INSTANCE = new ElementKey();
}
