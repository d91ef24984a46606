/*
 * Turns a hashtag timeline query into named string parameters: invoke always writes hashTagId,
 * relationType, limit and sortBy, then adds each of the six nullable Long filters only when it is
 * non-null.
 */
package app.article;

import app.util.StringFormat;

public final class HashTagTimelineParams implements zb.c_2 {
   public final long hashTagId;

   public final int relationType;

   public final int limit;

   public final String sortBy;

   public final Long cursor;

   public final Long cursorId;

   public final Long dateStart;

   public final Long dateEnd;

   public final Long anchor;

   public final Long authorId;

   public HashTagTimelineParams(long hashTagId, int relationType, int limit, String sortBy, Long cursor, Long cursorId, Long dateStart, Long dateEnd, Long anchor, Long authorId) {
      this.hashTagId = hashTagId;
      this.relationType = relationType;
      this.limit = limit;
      this.sortBy = sortBy;
      this.cursor = cursor;
      this.cursorId = cursorId;
      this.dateStart = dateStart;
      this.dateEnd = dateEnd;
      this.anchor = anchor;
      this.authorId = authorId;
   }

   @Override
   public final Object invoke(Object parameters) {
      // The argument must be a Qa.N_2, or the cast throws ClassCastException before anything is
      // written.
      Qa.N_2 builder = (Qa.N_2)parameters;
      StringFormat.appendLong(builder, "$this$parameters", this.hashTagId, "hashTagId");
      builder.e("relationType", String.valueOf(this.relationType));
      builder.e("limit", String.valueOf(this.limit));
      // sortBy goes to builder.e as it is, with no null check, unlike the Long filters below.
      builder.e("sortBy", this.sortBy);
      // One local is reused for each optional Long, and longValue is called only after the null
      // check, so an absent filter is skipped instead of throwing; a cursor of 1200 adds "cursor"
      // = "1200", while a null dateEnd adds nothing.
      Long value = this.cursor;
      if(value != null) {
         builder.e("cursor", String.valueOf(value.longValue()));
      }

      value = this.cursorId;
      if(value != null) {
         builder.e("cursorId", String.valueOf(value.longValue()));
      }

      value = this.dateStart;
      if(value != null) {
         builder.e("dateStart", String.valueOf(value.longValue()));
      }

      value = this.dateEnd;
      if(value != null) {
         builder.e("dateEnd", String.valueOf(value.longValue()));
      }

      value = this.anchor;
      if(value != null) {
         builder.e("anchor", String.valueOf(value.longValue()));
      }

      value = this.authorId;
      if(value != null) {
         builder.e("authorId", String.valueOf(value.longValue()));
      }

      return kb.z_2.a;
   }
}
