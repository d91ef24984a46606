package app.entity;

// Fixed switch mapping value
public abstract class DefaultConstants {
   /**
    * Zero is the fallback case value when no other mapping matches.
    */
   public static final int DEFAULT = 0;
}
