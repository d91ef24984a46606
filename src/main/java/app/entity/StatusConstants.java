package app.entity;

// Fixed switch mapping values
public abstract class StatusConstants {
    /**
     * Values must stay distinct; switch cases compare against them directly.
     */
    public static final int FIRST = 1;
    public static final int SECOND = 2;
}
