/*
 * Maps an integer kind to one value built from the column and entity objects of this package. The
 * class keeps no state beyond kind, so the value is built fresh inside each invoke call. Six kinds
 * build a whole column hierarchy from its subtype classes plus one entry per subtype object. Every
 * other kind returns a single entry: either one column subtype object or one entity object.
 */
package app.entity2

/**
 * Builds the serializers of the column and entity objects on demand; [kind] selects which one is returned.
 */
class ColumnRegistry(val kind: Int) : zb.a_2<Any> {
  /**
   * The return type is Any, so a caller must cast the result to whatever it expects for the kind
   * it passed. The numbering is positional, so callers' numbers must match these branches exactly.
   */
  override fun invoke(): Any {
    // Kinds come in blocks: a hierarchy kind is followed by one kind per subtype, in the same
    // order as its lists. For example, 2 is ContentColumn and 3 through 9 are its Content through
    // Title. The entity kinds 10, 13, 18 and 21 sit just before their column blocks, and 24–28
    // plus else come after.
    when (kind) {
      // The class array and the entry array list the same subtypes in matching order, and each
      // entry name joins owner and member with a dot. Keep both arrays aligned when adding a
      // subtype.
      0 -> return jc.f_2("CommentColumn", CommentColumn::class, arrayOf(CommentColumn.State::class), arrayOf(
        app.dispatch.Z_2("CommentColumn.State", CommentColumn.State, arrayOf<Annotation>())
      )).apply {
          // b is assigned on the built value from an empty Annotation array before the value is
          // returned. Hierarchy kinds 0, 2, 11, 14, 19 and 22 all do this in the same way.
          b = lb.k.D(arrayOf<Annotation>(
          ))
      }
      // A single-entry kind passes the entry's name, the object itself and an empty Annotation
      // array, the same three arguments used inside the hierarchy lists.
      1 -> return app.dispatch.Z_2("CommentColumn.State", CommentColumn.State, arrayOf<Annotation>())
      // ContentColumn is the largest hierarchy in this class, with seven subtypes, and each
      // subtype is also reachable alone as kinds 3 to 9.
      2 -> return jc.f_2("ContentColumn", ContentColumn::class, arrayOf(ContentColumn.Content::class, ContentColumn.Cover::class, ContentColumn.Original::class, ContentColumn.RewardState::class, ContentColumn.State::class, ContentColumn.Subtitle::class, ContentColumn.Title::class), arrayOf(
        app.dispatch.Z_2("ContentColumn.Content", ContentColumn.Content, arrayOf<Annotation>()), 
        app.dispatch.Z_2("ContentColumn.Cover", ContentColumn.Cover, arrayOf<Annotation>()), 
        app.dispatch.Z_2("ContentColumn.Original", ContentColumn.Original, arrayOf<Annotation>()), 
        app.dispatch.Z_2("ContentColumn.RewardState", ContentColumn.RewardState, arrayOf<Annotation>()), 
        app.dispatch.Z_2("ContentColumn.State", ContentColumn.State, arrayOf<Annotation>()), 
        app.dispatch.Z_2("ContentColumn.Subtitle", ContentColumn.Subtitle, arrayOf<Annotation>()), 
        app.dispatch.Z_2("ContentColumn.Title", ContentColumn.Title, arrayOf<Annotation>())
      )).apply {
          b = lb.k.D(arrayOf<Annotation>(
          ))
      }
      3 -> return app.dispatch.Z_2("ContentColumn.Content", ContentColumn.Content, arrayOf<Annotation>())
      4 -> return app.dispatch.Z_2("ContentColumn.Cover", ContentColumn.Cover, arrayOf<Annotation>())
      5 -> return app.dispatch.Z_2("ContentColumn.Original", ContentColumn.Original, arrayOf<Annotation>())
      6 -> return app.dispatch.Z_2("ContentColumn.RewardState", ContentColumn.RewardState, arrayOf<Annotation>())
      7 -> return app.dispatch.Z_2("ContentColumn.State", ContentColumn.State, arrayOf<Annotation>())
      8 -> return app.dispatch.Z_2("ContentColumn.Subtitle", ContentColumn.Subtitle, arrayOf<Annotation>())
      9 -> return app.dispatch.Z_2("ContentColumn.Title", ContentColumn.Title, arrayOf<Annotation>())
      // Entity entries use an upper-case string as their name rather than the Owner.Member form;
      // for example, kind 10 pairs FEEDBACK with FeedbackEntity.
      10 -> return app.dispatch.Z_2("FEEDBACK", app.entity2.FeedbackEntity, arrayOf<Annotation>())
      11 -> return jc.f_2("FeedbackColumn", FeedbackColumn::class, arrayOf(FeedbackColumn.State::class), arrayOf(
        app.dispatch.Z_2("FeedbackColumn.State", FeedbackColumn.State, arrayOf<Annotation>())
      )).apply {
          b = lb.k.D(arrayOf<Annotation>(
          ))
      }
      12 -> return app.dispatch.Z_2("FeedbackColumn.State", FeedbackColumn.State, arrayOf<Annotation>())
      13 -> return app.dispatch.Z_2("INTERACTION", app.entity2.InteractionEntity, arrayOf<Annotation>())
      // InteractionColumn has three subtypes, which are reachable alone as kinds 15, 16 and 17 in
      // the same order.
      14 -> return jc.f_2("InteractionColumn", InteractionColumn::class, arrayOf(InteractionColumn.Favorite::class, InteractionColumn.Like::class, InteractionColumn.Reward::class), arrayOf(
        app.dispatch.Z_2("InteractionColumn.Favorite", InteractionColumn.Favorite, arrayOf<Annotation>()), 
        app.dispatch.Z_2("InteractionColumn.Like", InteractionColumn.Like, arrayOf<Annotation>()), 
        app.dispatch.Z_2("InteractionColumn.Reward", InteractionColumn.Reward, arrayOf<Annotation>())
      )).apply {
          b = lb.k.D(arrayOf<Annotation>(
          ))
      }
      15 -> return app.dispatch.Z_2("InteractionColumn.Favorite", InteractionColumn.Favorite, arrayOf<Annotation>())
      16 -> return app.dispatch.Z_2("InteractionColumn.Like", InteractionColumn.Like, arrayOf<Annotation>())
      17 -> return app.dispatch.Z_2("InteractionColumn.Reward", InteractionColumn.Reward, arrayOf<Annotation>())
      18 -> return app.dispatch.Z_2("MESSAGE", app.entity2.MessageEntity, arrayOf<Annotation>())
      19 -> return jc.f_2("MessageColumn", MessageColumn::class, arrayOf(MessageColumn.State::class), arrayOf(
        app.dispatch.Z_2("MessageColumn.State", MessageColumn.State, arrayOf<Annotation>())
      )).apply {
          b = lb.k.D(arrayOf<Annotation>(
          ))
      }
      20 -> return app.dispatch.Z_2("MessageColumn.State", MessageColumn.State, arrayOf<Annotation>())
      21 -> return app.dispatch.Z_2("REWARD_RECORD", app.entity2.RewardRecordEntity, arrayOf<Annotation>())
      22 -> return jc.f_2("RewardRecordColumn", RewardRecordColumn::class, arrayOf(RewardRecordColumn.State::class), arrayOf(
        app.dispatch.Z_2("RewardRecordColumn.State", RewardRecordColumn.State, arrayOf<Annotation>())
      )).apply {
          b = lb.k.D(arrayOf<Annotation>(
          ))
      }
      23 -> return app.dispatch.Z_2("RewardRecordColumn.State", RewardRecordColumn.State, arrayOf<Annotation>())
      // Kinds 24 to 28 and the else branch cover the user entities, and none of them has a
      // hierarchy kind here. The user column subtypes appear only in EntityColumnHolder's list.
      24 -> return app.dispatch.Z_2("USER", app.entity2.UserEntity, arrayOf<Annotation>())
      25 -> return app.dispatch.Z_2("USER_ACCOUNT", app.entity2.UserAccountEntity, arrayOf<Annotation>())
      26 -> return app.dispatch.Z_2("USER_BALANCE", app.entity2.UserBalanceEntity, arrayOf<Annotation>())
      27 -> return app.dispatch.Z_2("USER_CASH_OUT", app.entity2.UserCashOutEntity, arrayOf<Annotation>())
      // The else branch after this case catches every kind outside 0 to 28, so kind 29, any
      // negative kind or 99 all return the USER_REVENUE entry instead of failing.
      28 -> return app.dispatch.Z_2("USER_RELATION", app.entity2.UserRelationEntity, arrayOf<Annotation>())
      else -> return app.dispatch.Z_2("USER_REVENUE", app.entity2.UserRevenueEntity, arrayOf<Annotation>())
    }
  }
}
