/*
 * Keeps the state of one InteractionApi.fetchHistory call: a label, a saved int argument, two
 * saved ints, an ApiResult, two Qa.I values, a Na.c_2 and the resumed value.
 */
package app.article;

import app.model.ApiResult;

public final class FetchHistoryContinuation extends qb.c_2 {
   public int label;
   /**
    * Same type as the int that fetchHistory takes first.
    */
   public int savedArgument;
   public int savedInt;
   public int otherSavedInt;
   public ApiResult apiResult;
   public Qa.I httpValue;
   public Qa.I otherHttpValue;
   public Na.c_2 response;
   public Object result;
   public final InteractionApi api;

   public FetchHistoryContinuation(InteractionApi api, qb.c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark as resumed and re-enter the suspend call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters fetchHistory with 0, null and this object and returns whatever it returns.
      return this.api.fetchHistory(0, null, this);
   }
}
