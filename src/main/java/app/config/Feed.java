/*
 * Serializable value with one text field, section, which defaults to "Recommend". Equality and
 * hash follow section alone.
 */
package app.config;

import kotlinx.serialization.Serializable;

@Serializable
public final class Feed {
   public final String section;
   public static final FeedRouteSerializers Companion = new FeedRouteSerializers();

   public Feed() {
      super();
      this.section = "Recommend";
   }

   public Feed(int seen1, String section) {
      super();
      // Bit 0 of seen1 marks section as present, so seen1 0 yields "Recommend" while seen1 1 keeps
      // the passed value.
      if ((seen1 & 1) == 0) {
         section = "Recommend";
      }

      this.section = section;
   }

   public String toString() {
      return "Feed(section=" + this.section + ")";
   }

   public int hashCode() {
      return section.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Feed.class == other.getClass()) {
         return this.section.equals(((Feed) other).section);
      } else {
         return false;
      }
   }
}
