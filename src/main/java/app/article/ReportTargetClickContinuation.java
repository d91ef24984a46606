/*
 * Keeps the state of one InteractionApi.reportTargetClick call: a saved short, long and boolean
 * whose types match its three leading parameters, plus a label, the resumed value, saved ints, an
 * ApiResult, Qa.I values and a Na.c_2.
 */
package app.article;

import app.model.ApiResult;

public final class ReportTargetClickContinuation extends qb.c_2 {
   public Object result;
   public int label;
   /**
    * With savedLong and savedBoolean, mirrors the (short, long, boolean) parameters of
    * reportTargetClick.
    */
   public short savedShort;
   public long savedLong;
   public boolean savedBoolean;
   public int savedInt;
   public int otherSavedInt;
   public ApiResult apiResult;
   public Qa.I httpValue;
   public Qa.I otherHttpValue;
   public Na.c_2 response;
   public final InteractionApi api;

   public ReportTargetClickContinuation(InteractionApi api, qb.c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark as resumed and re-enter the suspend call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters reportTargetClick with a short cast from 0, 0L, false and this object, returning
      // its result unchanged.
      return this.api.reportTargetClick((short)0, 0L, false, this);
   }
}
