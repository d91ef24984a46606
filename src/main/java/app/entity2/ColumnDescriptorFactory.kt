// ObjectSerializer and the annotation-taking constructors are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.entity2

import app.cache.relation.ContentSimpleWithAuthorsSimpleSerializer
import entity.feed.FeedItemSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the serializer selected by caseIndex: a sealed column hierarchy, one of its object members or a list serializer.
public class ColumnDescriptorFactory(private val caseIndex: Int) : () -> Any {
    /**
     * Each call builds a new serializer and caches nothing, so a caller that needs one shared
     * instance must keep the result. The return type is Any, so the caller has to cast it. Cases
     * are positional: each sealed base comes first, followed by its object members in the same
     * order as its subclasses array. Inserting a case therefore renumbers every later index for
     * whoever constructs this class.
     */
    override operator fun invoke(): Any = when (caseIndex) {
        // Case 0: subclasses and subclassSerializers pair up by position and must be the same
        // length. The member's serial name here must stay identical to the one in case 1. The
        // empty annotation arrays leave every descriptor in this class without class annotations.
        0 -> SealedClassSerializer(
            serialName = "UserAccountColumn",
            baseClass = ScalarColumn::class,
            subclasses = arrayOf(ScalarColumnA::class),
            subclassSerializers = arrayOf(
                ObjectSerializer(serialName = "UserAccountColumn.State", objectInstance = ScalarColumnA, classAnnotations = arrayOf<Annotation>())),
            classAnnotations = arrayOf<Annotation>())
        // Standalone serializer for the only member of case 0. Encoding writes an empty structure
        // with no fields, and decoding always returns the ScalarColumnA instance itself.
        1 -> ObjectSerializer(serialName = "UserAccountColumn.State", objectInstance = ScalarColumnA, classAnnotations = arrayOf<Annotation>())
        // Case 2 has two members: ScalarColumnC maps to the first serializer and ScalarColumnE to
        // the second. These match cases 3 and 4 in that order.
        2 -> SealedClassSerializer(
            serialName = "UserBalanceColumn",
            baseClass = UserBalanceColumn::class,
            subclasses = arrayOf(ScalarColumnC::class, ScalarColumnE::class),
            subclassSerializers = arrayOf(
                ObjectSerializer(serialName = "UserBalanceColumn.Amount", objectInstance = ScalarColumnC, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserBalanceColumn.State", objectInstance = ScalarColumnE, classAnnotations = arrayOf<Annotation>())),
            classAnnotations = arrayOf<Annotation>())
        // Uses the same serial name as the first subclassSerializers entry of case 2.
        3 -> ObjectSerializer(serialName = "UserBalanceColumn.Amount", objectInstance = ScalarColumnC, classAnnotations = arrayOf<Annotation>())
        // Uses the same serial name as the second subclassSerializers entry of case 2.
        4 -> ObjectSerializer(serialName = "UserBalanceColumn.State", objectInstance = ScalarColumnE, classAnnotations = arrayOf<Annotation>())
        // Case 5 serializes ListColumn values. Its two members appear again on their own as cases
        // 6 and 7, in the same order.
        5 -> SealedClassSerializer(
            serialName = "UserCashOutColumn",
            baseClass = ListColumn::class,
            subclasses = arrayOf(ListColumnA::class, ListColumnB::class),
            subclassSerializers = arrayOf(
                ObjectSerializer(serialName = "UserCashOutColumn.Amount", objectInstance = ListColumnA, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserCashOutColumn.State", objectInstance = ListColumnB, classAnnotations = arrayOf<Annotation>())),
            classAnnotations = arrayOf<Annotation>())
        // Mirrors the first subclassSerializers entry of case 5.
        6 -> ObjectSerializer(serialName = "UserCashOutColumn.Amount", objectInstance = ListColumnA, classAnnotations = arrayOf<Annotation>())
        // Mirrors the second subclassSerializers entry of case 5.
        7 -> ObjectSerializer(serialName = "UserCashOutColumn.State", objectInstance = ListColumnB, classAnnotations = arrayOf<Annotation>())
        // Case 8 is the largest hierarchy, with 15 object members. Array position p corresponds to
        // standalone case p + 9, so position 0 (IndexedColumnK) is case 9 and position 14
        // (IndexedColumnZ) is case 23. A new member has to go in at the same position in both
        // arrays and also needs its own case.
        8 -> SealedClassSerializer(
            serialName = "UserColumn",
            baseClass = IndexedColumn::class,
            subclasses = arrayOf(IndexedColumnK::class, IndexedColumnL::class, IndexedColumnM::class, IndexedColumnN::class, IndexedColumnP::class, IndexedColumnQ::class, IndexedColumnR::class, IndexedColumnS::class, IndexedColumnT::class, IndexedColumnU::class, IndexedColumnV::class, IndexedColumnW::class, IndexedColumnX::class, IndexedColumnY::class, IndexedColumnZ::class),
            subclassSerializers = arrayOf(
                ObjectSerializer(serialName = "UserColumn.Avatar", objectInstance = IndexedColumnK, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.AvatarState", objectInstance = IndexedColumnL, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.Birthday", objectInstance = IndexedColumnM, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.CommentPrivilegeState", objectInstance = IndexedColumnN, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.Gender", objectInstance = IndexedColumnP, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.Intro", objectInstance = IndexedColumnQ, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.IntroState", objectInstance = IndexedColumnR, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.Nickname", objectInstance = IndexedColumnS, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.NicknameState", objectInstance = IndexedColumnT, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.OpenId", objectInstance = IndexedColumnU, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.PublishPrivilegeState", objectInstance = IndexedColumnV, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.RewardPrivilegeState", objectInstance = IndexedColumnW, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.State", objectInstance = IndexedColumnX, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.Voice", objectInstance = IndexedColumnY, classAnnotations = arrayOf<Annotation>()),
                ObjectSerializer(serialName = "UserColumn.VoiceState", objectInstance = IndexedColumnZ, classAnnotations = arrayOf<Annotation>())),
            classAnnotations = arrayOf<Annotation>())
        // Cases 9 to 23 follow the arrays of case 8 in order. For example, caseIndex 17 is
        // position 17 − 9 = 8, which is IndexedColumnT with serial name UserColumn.NicknameState.
        9 -> ObjectSerializer(serialName = "UserColumn.Avatar", objectInstance = IndexedColumnK, classAnnotations = arrayOf<Annotation>())
        10 -> ObjectSerializer(serialName = "UserColumn.AvatarState", objectInstance = IndexedColumnL, classAnnotations = arrayOf<Annotation>())
        11 -> ObjectSerializer(serialName = "UserColumn.Birthday", objectInstance = IndexedColumnM, classAnnotations = arrayOf<Annotation>())
        12 -> ObjectSerializer(serialName = "UserColumn.CommentPrivilegeState", objectInstance = IndexedColumnN, classAnnotations = arrayOf<Annotation>())
        13 -> ObjectSerializer(serialName = "UserColumn.Gender", objectInstance = IndexedColumnP, classAnnotations = arrayOf<Annotation>())
        14 -> ObjectSerializer(serialName = "UserColumn.Intro", objectInstance = IndexedColumnQ, classAnnotations = arrayOf<Annotation>())
        15 -> ObjectSerializer(serialName = "UserColumn.IntroState", objectInstance = IndexedColumnR, classAnnotations = arrayOf<Annotation>())
        16 -> ObjectSerializer(serialName = "UserColumn.Nickname", objectInstance = IndexedColumnS, classAnnotations = arrayOf<Annotation>())
        17 -> ObjectSerializer(serialName = "UserColumn.NicknameState", objectInstance = IndexedColumnT, classAnnotations = arrayOf<Annotation>())
        18 -> ObjectSerializer(serialName = "UserColumn.OpenId", objectInstance = IndexedColumnU, classAnnotations = arrayOf<Annotation>())
        19 -> ObjectSerializer(serialName = "UserColumn.PublishPrivilegeState", objectInstance = IndexedColumnV, classAnnotations = arrayOf<Annotation>())
        20 -> ObjectSerializer(serialName = "UserColumn.RewardPrivilegeState", objectInstance = IndexedColumnW, classAnnotations = arrayOf<Annotation>())
        21 -> ObjectSerializer(serialName = "UserColumn.State", objectInstance = IndexedColumnX, classAnnotations = arrayOf<Annotation>())
        22 -> ObjectSerializer(serialName = "UserColumn.Voice", objectInstance = IndexedColumnY, classAnnotations = arrayOf<Annotation>())
        // This is the last member of case 8; the next index starts a new hierarchy.
        23 -> ObjectSerializer(serialName = "UserColumn.VoiceState", objectInstance = IndexedColumnZ, classAnnotations = arrayOf<Annotation>())
        // Case 24 is a single-member hierarchy over UserRelationColumn, and its member follows at
        // case 25. In polymorphic encoding, the serial name UserRelationColumn.Follow is what
        // identifies the subclass, so renaming it changes the encoded form.
        24 -> SealedClassSerializer(
            serialName = "UserRelationColumn",
            baseClass = UserRelationColumn::class,
            subclasses = arrayOf(TextColumnA::class),
            subclassSerializers = arrayOf(ObjectSerializer(serialName = "UserRelationColumn.Follow", objectInstance = TextColumnA, classAnnotations = arrayOf<Annotation>())),
            classAnnotations = arrayOf<Annotation>())
        // Uses the same serial name as the only entry of case 24.
        25 -> ObjectSerializer(serialName = "UserRelationColumn.Follow", objectInstance = TextColumnA, classAnnotations = arrayOf<Annotation>())
        // Case 26 covers BlobColumn with a single member, which is paired with case 27.
        26 -> SealedClassSerializer(
            serialName = "UserRevenueColumn",
            baseClass = BlobColumn::class,
            subclasses = arrayOf(BlobColumnA::class),
            subclassSerializers = arrayOf(ObjectSerializer(serialName = "UserRevenueColumn.State", objectInstance = BlobColumnA, classAnnotations = arrayOf<Annotation>())),
            classAnnotations = arrayOf<Annotation>())
        // Uses the same serial name as the only entry of case 26.
        27 -> ObjectSerializer(serialName = "UserRevenueColumn.State", objectInstance = BlobColumnA, classAnnotations = arrayOf<Annotation>())
        // Case 28 passes FeedItemSerializer and 0 to nc.d_2. The else branch does the same with
        // ContentSimpleWithAuthorsSimpleSerializer and receives every other index, including
        // negative ones and anything above 28. An out-of-range caseIndex therefore yields that
        // serializer rather than an error.
        28 -> nc.d_2(FeedItemSerializer, 0)
        else -> nc.d_2(ContentSimpleWithAuthorsSimpleSerializer, 0)
    }
}
