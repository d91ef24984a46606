/*
 * Base type whose subclasses produce a text summary through summarize.
 */
package app.feed;

public abstract class ItemSummary {
    public abstract String summarize();
}
