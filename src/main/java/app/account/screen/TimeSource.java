/*
 * An abstract pair of a text label and a millisecond value for subclasses to supply.
 */
package app.account.screen;

public abstract class TimeSource {

    abstract public String getLabel();

    abstract public long getMillis();

}
