/*
 * Holds a static object from F5.d_2.w with LazyValueFactory(5); getInstance reads its value on
 * each call and casts it to PlayerController.
 */
package app.config;

public abstract class ServiceLocator {
   public static final kb.o_2 instanceLazy;

   static {
      instanceLazy = F5.d_2.w(new LazyValueFactory(5));
   }

   public static final PlayerController getInstance() {
      Object value = instanceLazy.getValue();
      return (PlayerController)value;
   }
}
