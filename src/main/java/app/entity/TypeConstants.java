package app.entity;

// Fixed switch mapping value
public abstract class TypeConstants {
   /**
    * Declared as byte, so comparisons happen against a byte value.
    */
   public static final byte TYPE = 1;
}
