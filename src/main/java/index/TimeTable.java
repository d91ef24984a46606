package index;

import java.util.ArrayList;

/**
 * Holds two raw ArrayList fields, times and values, both null until assigned.
 */
public final class TimeTable {
    public ArrayList times;
    public ArrayList values;
}
