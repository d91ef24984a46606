/*
 * Keeps the state of one InteractionApi.fetchHolder call: a label, a saved long matching its
 * parameter, two saved ints, an ApiResult, two Qa.I values and a Na.c_2.
 */
package app.article;

import app.model.ApiResult;

public final class Holder extends qb.c_2 {
   public int label;
   /**
    * Same type as fetchHolder's long parameter.
    */
   public long savedLong;
   public int savedInt;
   public int otherSavedInt;
   public ApiResult apiResult;
   public Qa.I httpValue;
   public Qa.I otherHttpValue;
   public Na.c_2 response;
   public Object result;
   public final InteractionApi api;

   public Holder(InteractionApi api, qb.c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark as resumed and re-enter the suspend call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters fetchHolder with 0L and this object and returns its result.
      return this.api.fetchHolder(0L, this);
   }
}
