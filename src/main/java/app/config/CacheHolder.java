/*
 * Stores, once per class load, the object F5.d_2.w returns for LazyValueFactory(11).
 */
package app.config;

public abstract class CacheHolder {
   public static final kb.o_2 cacheLazy;

   static {
      cacheLazy = F5.d_2.w(new LazyValueFactory(11));
   }
}
