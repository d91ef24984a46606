/*
 * Keeps the state of one InteractionApi.fetchPackedUnits call; besides a label, the resumed value,
 * saved ints, a Qa.I and a Na.c_2, it holds a text, an ApiSuccessResponse, an ArrayList and two
 * objects.
 */
package app.article;

import app.model.ApiSuccessResponse;
import java.util.ArrayList;

public final class PackedUnit extends qb.c_2 {
   public Object result;
   /**
    * invokeSuspend ORs in the sign bit, so a label of 1 becomes Integer.MIN_VALUE + 1.
    */
   public int label;
   public String savedText;
   public ApiSuccessResponse successResponse;
   public Object savedObject;
   public ArrayList list;
   public Object otherSavedObject;
   public Qa.I httpValue;
   public Na.c_2 response;
   public int savedInt;
   public int otherSavedInt;
   public final InteractionApi api;

   public PackedUnit(InteractionApi api, qb.c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark as resumed and re-enter the suspend call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters fetchPackedUnits with two nulls and this object, returning its result unchanged.
      return this.api.fetchPackedUnits(null, null, this);
   }
}
