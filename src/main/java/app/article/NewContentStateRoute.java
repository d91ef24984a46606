/*
 * Keeps the state of one InteractionApi.fetchNewContentState call: an ApiResult, two Qa.I values,
 * a Na.c_2, two saved ints, a label and the resumed value.
 */
package app.article;

import app.model.ApiResult;

public final class NewContentStateRoute extends qb.c_2 {
   public ApiResult apiResult;
   public Qa.I httpValue;
   public Qa.I otherHttpValue;
   public Na.c_2 response;
   public int savedInt;
   public int otherSavedInt;
   public Object result;
   /**
    * invokeSuspend ORs in the sign bit, so 2 becomes Integer.MIN_VALUE + 2.
    */
   public int label;
   public final InteractionApi api;

   public NewContentStateRoute(InteractionApi api, qb.c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark as resumed and re-enter the suspend call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters fetchNewContentState with null and this object.
      return this.api.fetchNewContentState(null, this);
   }
}
