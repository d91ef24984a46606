/*
 * Builds one value covering the whole EntityColumn hierarchy, with 36 column subtypes across
 * twelve owners from CommentColumn to UserRevenueColumn. It is the single combined counterpart to
 * the per-owner values built by ColumnRegistry, and unlike ColumnRegistry it also lists the user
 * column subtypes. The object holds no fields, so each serializer call rebuilds the value.
 */
package app.entity2

import jc.a_2
import jc.f_2
import app.dispatch.Z_2

/**
 * Serializer of the sealed EntityColumn hierarchy.
 */
object EntityColumnHolder {

        /**
         * The return type ties the result to EntityColumn, so callers need no cast, unlike
         * ColumnRegistry.invoke, which returns Any.
         */
        fun serializer():  a_2<EntityColumn>{
            // The arguments are a fixed name string, the base class, then 36 subtype classes and
            // 36 matching entries. The string is a literal, so renaming EntityColumn or moving its
            // package leaves it unchanged. Both lists are sorted by owner then member (for
            // example, UserCashOutColumn before UserColumn, and Avatar before AvatarState) and
            // kept in the same order as each other, so a new subtype belongs at the same sorted
            // position in both. The seven ContentColumn entries match ColumnRegistry kind 2 in
            // order.
            return f_2("com.soltanix.entity.common.EntityColumn", EntityColumn::class, arrayOf(CommentColumn.State::class,ContentColumn.Content::class,ContentColumn.Cover::class,ContentColumn.Original::class,ContentColumn.RewardState::class,ContentColumn.State::class,ContentColumn.Subtitle::class,ContentColumn.Title::class,FeedbackColumn.State::class,InteractionColumn.Favorite::class,InteractionColumn.Like::class,InteractionColumn.Reward::class, MessageColumn.State::class, RewardRecordColumn.State::class,UserAccountColumn.State::class,UserBalanceColumn.Amount::class,UserBalanceColumn.State::class,UserCashOutColumn.Amount::class,UserCashOutColumn.State::class,UserColumn.Avatar::class,UserColumn.AvatarState::class,UserColumn.Birthday::class,UserColumn.CommentPrivilegeState::class,UserColumn.Gender::class,UserColumn.Intro::class,UserColumn.IntroState::class,UserColumn.Nickname::class,UserColumn.NicknameState::class,UserColumn.OpenId::class,UserColumn.PublishPrivilegeState::class,UserColumn.RewardPrivilegeState::class,UserColumn.State::class,UserColumn.Voice::class,UserColumn.VoiceState::class,UserRelationColumn.Follow::class,UserRevenueColumn.State::class), arrayOf(
                Z_2("CommentColumn.State", CommentColumn.State, arrayOf<Annotation>()),
                Z_2("ContentColumn.Content", ContentColumn.Content, arrayOf<Annotation>()),
                Z_2("ContentColumn.Cover", ContentColumn.Cover, arrayOf<Annotation>()),
                Z_2("ContentColumn.Original", ContentColumn.Original, arrayOf<Annotation>()),
                Z_2("ContentColumn.RewardState", ContentColumn.RewardState, arrayOf<Annotation>()),
                Z_2("ContentColumn.State", ContentColumn.State, arrayOf<Annotation>()),
                Z_2("ContentColumn.Subtitle", ContentColumn.Subtitle, arrayOf<Annotation>()),
                Z_2("ContentColumn.Title", ContentColumn.Title, arrayOf<Annotation>()),
                Z_2("FeedbackColumn.State", FeedbackColumn.State, arrayOf<Annotation>()),
                Z_2("InteractionColumn.Favorite", InteractionColumn.Favorite, arrayOf<Annotation>()),
                Z_2("InteractionColumn.Like", InteractionColumn.Like, arrayOf<Annotation>()),
                Z_2("InteractionColumn.Reward", InteractionColumn.Reward, arrayOf<Annotation>()),
                Z_2("MessageColumn.State", MessageColumn.State, arrayOf<Annotation>()),
                Z_2("RewardRecordColumn.State", RewardRecordColumn.State, arrayOf<Annotation>()),
                Z_2("UserAccountColumn.State", UserAccountColumn.State, arrayOf<Annotation>()),
                Z_2("UserBalanceColumn.Amount", UserBalanceColumn.Amount, arrayOf<Annotation>()),
                Z_2("UserBalanceColumn.State", UserBalanceColumn.State, arrayOf<Annotation>()),
                Z_2("UserCashOutColumn.Amount", UserCashOutColumn.Amount, arrayOf<Annotation>()),
                Z_2("UserCashOutColumn.State", UserCashOutColumn.State, arrayOf<Annotation>()),
                Z_2("UserColumn.Avatar", UserColumn.Avatar, arrayOf<Annotation>()),
                Z_2("UserColumn.AvatarState", UserColumn.AvatarState, arrayOf<Annotation>()),
                Z_2("UserColumn.Birthday", UserColumn.Birthday, arrayOf<Annotation>()),
                Z_2("UserColumn.CommentPrivilegeState", UserColumn.CommentPrivilegeState, arrayOf<Annotation>()),
                Z_2("UserColumn.Gender", UserColumn.Gender, arrayOf<Annotation>()),
                Z_2("UserColumn.Intro", UserColumn.Intro, arrayOf<Annotation>()),
                Z_2("UserColumn.IntroState", UserColumn.IntroState, arrayOf<Annotation>()),
                Z_2("UserColumn.Nickname", UserColumn.Nickname, arrayOf<Annotation>()),
                Z_2("UserColumn.NicknameState", UserColumn.NicknameState, arrayOf<Annotation>()),
                Z_2("UserColumn.OpenId", UserColumn.OpenId, arrayOf<Annotation>()),
                Z_2("UserColumn.PublishPrivilegeState", UserColumn.PublishPrivilegeState, arrayOf<Annotation>()),
                Z_2("UserColumn.RewardPrivilegeState", UserColumn.RewardPrivilegeState, arrayOf<Annotation>()),
                Z_2("UserColumn.State", UserColumn.State, arrayOf<Annotation>()),
                Z_2("UserColumn.Voice", UserColumn.Voice, arrayOf<Annotation>()),
                Z_2("UserColumn.VoiceState", UserColumn.VoiceState, arrayOf<Annotation>()),
                Z_2("UserRelationColumn.Follow", UserRelationColumn.Follow, arrayOf<Annotation>()),
                Z_2("UserRevenueColumn.State", UserRevenueColumn.State, arrayOf<Annotation>())
            )).apply {
                    // As in ColumnRegistry's hierarchy kinds, b is set on the built value from an
                    // empty Annotation array. apply then hands back that same value, which is what
                    // serializer returns.
                    b = lb.k.D(arrayOf<Annotation>(
                    ))
            }
        }

}
