/*
 * Keeps the state of one InteractionApi.sendCommand call: a label, a saved byte, saved ints, an
 * ApiResult, two Qa.I values, a Na.c_2 and the resumed value.
 */
package app.article;

import app.model.ApiResult;

public final class Command extends qb.c_2 {
   public int label;
   public ApiResult apiResult;
   public Qa.I httpValue;
   public Qa.I otherHttpValue;
   public Na.c_2 response;
   /**
    * Its type matches the byte parameter of sendCommand.
    */
   public byte savedByte;
   public int savedInt;
   public int otherSavedInt;
   public Object result;
   public final InteractionApi api;

   public Command(InteractionApi api, qb.c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark as resumed and re-enter the suspend call.
      this.label |= Integer.MIN_VALUE;
      // The byte argument is cast from 0; the result of sendCommand is returned unchanged.
      return this.api.sendCommand(null, (byte)0, this);
   }
}
