/*
 * Keeps the state of one InteractionApi.fetchTimeline call: a label, a saved short and long
 * matching its two parameters, two saved ints, an ApiResult, two Qa.I values and a Na.c_2.
 */
package app.article;

import app.model.ApiResult;

public final class Timeline extends qb.c_2 {
   public int label;
   /**
    * With savedLong, mirrors the (short, long) parameters of fetchTimeline.
    */
   public short savedShort;
   public long savedLong;
   public int savedInt;
   public int otherSavedInt;
   public ApiResult apiResult;
   public Qa.I httpValue;
   public Qa.I otherHttpValue;
   public Na.c_2 response;
   public Object result;
   public final InteractionApi api;

   public Timeline(InteractionApi api, qb.c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark as resumed and re-enter the suspend call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters fetchTimeline with a short cast from 0, 0L and this object.
      return this.api.fetchTimeline((short)0, 0L, this);
   }
}
