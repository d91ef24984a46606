/*
 * Keeps the state of one InteractionApi.complainNickname call: a label, the resumed value, two
 * saved ints, an ApiResult, two Qa.I values and a Na.c_2.
 */
package app.article;

import app.model.ApiResult;

public final class NicknameComplainRoute extends qb.c_2 {
   public int savedInt;
   public int otherSavedInt;
   public ApiResult apiResult;
   public Qa.I httpValue;
   public Qa.I otherHttpValue;
   public Na.c_2 response;
   public Object result;
   /**
    * invokeSuspend ORs in the sign bit while keeping the low bits, so 3 becomes Integer.MIN_VALUE
    * + 3.
    */
   public int label;
   public final InteractionApi api;

   public NicknameComplainRoute(InteractionApi api, qb.c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark as resumed and re-enter the suspend call.
      this.label |= Integer.MIN_VALUE;
      return this.api.complainNickname(this);
   }
}
