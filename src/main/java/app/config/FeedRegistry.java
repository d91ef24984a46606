/*
 * Holds a static object from F5.d_2.w and a flag fixed to true; getRegistry casts that object's
 * value to PlayerViewModel.
 */
package app.config;

public abstract class FeedRegistry {
   public static final kb.o_2 registryLazy;
   public static final boolean enabled;

   static {
      registryLazy = F5.d_2.w(new LazyValueFactory(6));
      enabled = true;
   }

   public static final PlayerViewModel getRegistry() {
      Object value = registryLazy.getValue();
      return (PlayerViewModel)value;
   }
}
