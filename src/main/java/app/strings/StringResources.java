/*
 * Collects string-resource descriptors as static o_2 fields, each made by passing an
 * index-selected supplier to d_2.w. CommentStringSupplier and DraftStringSupplier map an index to
 * a key, and ComposeResourceFactory and StringResourceFactory also take an index in their
 * constructors. Java runs the inline field initializers first, in declaration order, then the
 * static block, so every field is assigned during class initialization. The class is abstract and
 * declares only static members. Its getters read a field through getValue and cast the result to
 * G_2.
 */
package app.strings;

import F5.d_2;
import Oc.G_2;
import kb.o_2;

/** Lazily created string resources; entries created without a field are never read back. */
public abstract class StringResources {
    /**
     * Inline initializers like this one run before the static block, in the order written, and
     * each calls d_2.w once during class initialization.
     */
    public static final o_2 composeResource2 = d_2.w(new ComposeResourceFactory(2));
    public static final o_2 composeResource4 = d_2.w(new ComposeResourceFactory(4));
    public static final o_2 composeResource16 = d_2.w(new ComposeResourceFactory(16));
    public static final o_2 composeResource28 = d_2.w(new ComposeResourceFactory(28));
    /**
     * StringResourceFactory takes indices in the same 0 to 29 range as ComposeResourceFactory but
     * is a separate type, so stringResource22 and composeResource22 come from distinct suppliers.
     */
    public static final o_2 stringResource10 = d_2.w(new StringResourceFactory(10));
    public static final o_2 stringResource22 = d_2.w(new StringResourceFactory(22));
    /**
     * Index 4 in CommentStringSupplier selects string:account_cancellation, so field name and
     * chosen case agree; keep both in step if either side is renumbered.
     */
    public static final o_2 accountCancellation = d_2.w(new CommentStringSupplier(4));
    /**
     * Declared without an initializer; the static block assigns this field and every one after it
     * exactly once, as Java requires for static final fields.
     */
    public static final o_2 accountCancellationSuccess;
    public static final o_2 composeResource13;
    public static final o_2 stringResource27;
    public static final o_2 agreeAndEnter;
    public static final o_2 agreeWith;
    public static final o_2 alipayAccount;
    public static final o_2 composeResource3;
    public static final o_2 composeResource5;
    public static final o_2 composeResource6;
    public static final o_2 composeResource7;
    public static final o_2 composeResource8;
    public static final o_2 composeResource9;
    public static final o_2 composeResource12;
    public static final o_2 composeResource15;
    public static final o_2 composeResource17;
    public static final o_2 composeResource18;
    public static final o_2 composeResource19;
    public static final o_2 composeResource20;
    public static final o_2 composeResource21;
    public static final o_2 composeResource22;
    public static final o_2 composeResource23;
    public static final o_2 composeResource25;
    public static final o_2 composeResource26;
    public static final o_2 composeResource27;
    public static final o_2 composeResource29;
    public static final o_2 stringResource0;
    public static final o_2 stringResource2;
    public static final o_2 stringResource3;
    public static final o_2 stringResource4;
    public static final o_2 stringResource6;
    public static final o_2 stringResource7;
    public static final o_2 stringResource8;
    public static final o_2 stringResource9;
    public static final o_2 stringResource11;
    public static final o_2 stringResource12;
    public static final o_2 stringResource13;
    public static final o_2 stringResource14;
    public static final o_2 stringResource15;
    public static final o_2 stringResource18;
    public static final o_2 stringResource19;
    public static final o_2 stringResource20;
    public static final o_2 stringResource21;
    public static final o_2 stringResource23;
    public static final o_2 stringResource24;
    public static final o_2 stringResource25;
    public static final o_2 stringResource26;
    public static final o_2 stringResource28;
    public static final o_2 stringResource29;
    public static final o_2 commentAudioMaxReached;
    public static final o_2 commentAudioPermissionDenied;
    public static final o_2 commentAudioReRecord;
    public static final o_2 commentAudioRecord;
    public static final o_2 commentAudioRecording;
    public static final o_2 commentAudioReplay;
    public static final o_2 commentAudioTooShort;
    public static final o_2 commentCopy;
    public static final o_2 commentCopySuccess;
    public static final o_2 commentDelete;
    public static final o_2 commentModeSwitchConfirm;
    public static final o_2 commentNotEmpty;
    public static final o_2 commentPlaceholder;
    public static final o_2 commentReply;
    public static final o_2 commentReplyDeleted;
    public static final o_2 commentReport;
    public static final o_2 commentSeeLess;
    public static final o_2 commentSeeMore2;
    /**
     * Filled from CommentStringSupplier(29), which has no explicit case and so comes from the
     * default branch returning string:comment_send.
     */
    public static final o_2 commentSend;
    public static final o_2 commit;
    public static final o_2 commitFeedback;
    public static final o_2 communityNorm;
    public static final o_2 complainCommitSuccess;
    public static final o_2 configSingleImage;
    public static final o_2 confirm;
    public static final o_2 confirmPassword;
    public static final o_2 contactMethod;

    static {
        // A call whose result is not assigned still builds a supplier and still runs d_2.w; index
        // 16 here would give string:account_cancellation_error.
        d_2.w(new CommentStringSupplier(16));
        // CommentStringSupplier index 28 maps to string:account_cancellation_success.
        accountCancellationSuccess = d_2.w(new CommentStringSupplier(28));
        // DraftStringSupplier index 10 selects string:activity; the result is not stored in any
        // field.
        d_2.w(new DraftStringSupplier(10));
        composeResource13 = d_2.w(new ComposeResourceFactory(13));
        d_2.w(new ComposeResourceFactory(24));
        d_2.w(new StringResourceFactory(5));
        d_2.w(new StringResourceFactory(16));
        stringResource27 = d_2.w(new StringResourceFactory(27));
        d_2.w(new CommentStringSupplier(8));
        agreeAndEnter = d_2.w(new CommentStringSupplier(19));
        agreeWith = d_2.w(new DraftStringSupplier(0));
        alipayAccount = d_2.w(new DraftStringSupplier(11));
        composeResource3 = d_2.w(new ComposeResourceFactory(3));
        composeResource5 = d_2.w(new ComposeResourceFactory(5));
        composeResource6 = d_2.w(new ComposeResourceFactory(6));
        composeResource7 = d_2.w(new ComposeResourceFactory(7));
        composeResource8 = d_2.w(new ComposeResourceFactory(8));
        composeResource9 = d_2.w(new ComposeResourceFactory(9));
        d_2.w(new ComposeResourceFactory(10));
        d_2.w(new ComposeResourceFactory(11));
        composeResource12 = d_2.w(new ComposeResourceFactory(12));
        d_2.w(new ComposeResourceFactory(14));
        composeResource15 = d_2.w(new ComposeResourceFactory(15));
        composeResource17 = d_2.w(new ComposeResourceFactory(17));
        composeResource18 = d_2.w(new ComposeResourceFactory(18));
        composeResource19 = d_2.w(new ComposeResourceFactory(19));
        composeResource20 = d_2.w(new ComposeResourceFactory(20));
        composeResource21 = d_2.w(new ComposeResourceFactory(21));
        composeResource22 = d_2.w(new ComposeResourceFactory(22));
        composeResource23 = d_2.w(new ComposeResourceFactory(23));
        composeResource25 = d_2.w(new ComposeResourceFactory(25));
        composeResource26 = d_2.w(new ComposeResourceFactory(26));
        composeResource27 = d_2.w(new ComposeResourceFactory(27));
        composeResource29 = d_2.w(new ComposeResourceFactory(29));
        stringResource0 = d_2.w(new StringResourceFactory(0));
        d_2.w(new StringResourceFactory(1));
        stringResource2 = d_2.w(new StringResourceFactory(2));
        stringResource3 = d_2.w(new StringResourceFactory(3));
        stringResource4 = d_2.w(new StringResourceFactory(4));
        stringResource6 = d_2.w(new StringResourceFactory(6));
        stringResource7 = d_2.w(new StringResourceFactory(7));
        stringResource8 = d_2.w(new StringResourceFactory(8));
        stringResource9 = d_2.w(new StringResourceFactory(9));
        stringResource11 = d_2.w(new StringResourceFactory(11));
        stringResource12 = d_2.w(new StringResourceFactory(12));
        stringResource13 = d_2.w(new StringResourceFactory(13));
        stringResource14 = d_2.w(new StringResourceFactory(14));
        stringResource15 = d_2.w(new StringResourceFactory(15));
        d_2.w(new StringResourceFactory(17));
        stringResource18 = d_2.w(new StringResourceFactory(18));
        stringResource19 = d_2.w(new StringResourceFactory(19));
        stringResource20 = d_2.w(new StringResourceFactory(20));
        stringResource21 = d_2.w(new StringResourceFactory(21));
        stringResource23 = d_2.w(new StringResourceFactory(23));
        stringResource24 = d_2.w(new StringResourceFactory(24));
        stringResource25 = d_2.w(new StringResourceFactory(25));
        stringResource26 = d_2.w(new StringResourceFactory(26));
        stringResource28 = d_2.w(new StringResourceFactory(28));
        stringResource29 = d_2.w(new StringResourceFactory(29));
        // Indices 0 and 1 select string:comment and string:comment_audio_failed; neither result is
        // stored, unlike index 2 on the next line.
        d_2.w(new CommentStringSupplier(0));
        d_2.w(new CommentStringSupplier(1));
        commentAudioMaxReached = d_2.w(new CommentStringSupplier(2));
        commentAudioPermissionDenied = d_2.w(new CommentStringSupplier(3));
        commentAudioReRecord = d_2.w(new CommentStringSupplier(5));
        commentAudioRecord = d_2.w(new CommentStringSupplier(6));
        commentAudioRecording = d_2.w(new CommentStringSupplier(7));
        commentAudioReplay = d_2.w(new CommentStringSupplier(9));
        commentAudioTooShort = d_2.w(new CommentStringSupplier(10));
        commentCopy = d_2.w(new CommentStringSupplier(11));
        commentCopySuccess = d_2.w(new CommentStringSupplier(12));
        commentDelete = d_2.w(new CommentStringSupplier(13));
        d_2.w(new CommentStringSupplier(14));
        d_2.w(new CommentStringSupplier(15));
        d_2.w(new CommentStringSupplier(17));
        commentModeSwitchConfirm = d_2.w(new CommentStringSupplier(18));
        commentNotEmpty = d_2.w(new CommentStringSupplier(20));
        commentPlaceholder = d_2.w(new CommentStringSupplier(21));
        commentReply = d_2.w(new CommentStringSupplier(22));
        commentReplyDeleted = d_2.w(new CommentStringSupplier(23));
        commentReport = d_2.w(new CommentStringSupplier(24));
        commentSeeLess = d_2.w(new CommentStringSupplier(25));
        d_2.w(new CommentStringSupplier(26));
        commentSeeMore2 = d_2.w(new CommentStringSupplier(27));
        // Index 29 is the only CommentStringSupplier index used here that reaches the default
        // case, so changing that default branch changes what this field describes.
        commentSend = d_2.w(new CommentStringSupplier(29));
        // DraftStringSupplier indices 1 to 8 are assigned in order from commit to contactMethod,
        // matching cases 1 to 8 of that class one for one.
        commit = d_2.w(new DraftStringSupplier(1));
        commitFeedback = d_2.w(new DraftStringSupplier(2));
        communityNorm = d_2.w(new DraftStringSupplier(3));
        complainCommitSuccess = d_2.w(new DraftStringSupplier(4));
        configSingleImage = d_2.w(new DraftStringSupplier(5));
        confirm = d_2.w(new DraftStringSupplier(6));
        confirmPassword = d_2.w(new DraftStringSupplier(7));
        contactMethod = d_2.w(new DraftStringSupplier(8));
        // Index 9 selects string:content_click_num and is the last call of the block; by this
        // point every static final field has been assigned.
        d_2.w(new DraftStringSupplier(9));
    }

    /**
     * Reads composeResource12 through getValue and casts to G_2; the cast throws
     * ClassCastException if the wrapped value is any other type.
     */
    public static final G_2 getComposeResource12() {
        return (G_2) composeResource12.getValue();
    }

    /**
     * Same read and cast as getComposeResource12, applied to composeResource27.
     */
    public static final G_2 getComposeResource27() {
        return (G_2) composeResource27.getValue();
    }

    /**
     * Same read and cast, applied to composeResource29.
     */
    public static final G_2 getComposeResource29() {
        return (G_2) composeResource29.getValue();
    }

    /**
     * commit wraps DraftStringSupplier(1), whose case 1 returns a G_2 keyed string:commit, and
     * this cast hands that value back to the caller.
     */
    public static final G_2 getCommit() {
        return (G_2) commit.getValue();
    }

    /**
     * confirm wraps DraftStringSupplier(6), so this returns the string:confirm descriptor.
     */
    public static final G_2 getConfirm() {
        return (G_2) confirm.getValue();
    }
}
