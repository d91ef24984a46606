/*
 * Renders one row of a lazy comment list. Given an item scope, an index, a composer and changed
 * flags, it reads the pair at that index from items and draws it with
 * CommentComposablesKt.CommentItem. The badge byte for the row comes from the CommentMarks held in
 * third. Three callbacks are remembered in the composer and rebuilt only when their inputs change.
 * The four MutableState fields are shared with whoever built the renderer: first, second and
 * fourth feed the text-button content, and third supplies the marks.
 */
package app.notifications;

import app.cache.relation.CommentWithUser;
import app.core.ArgsHolder;
import app.core.Unit;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.EmptySlot;
import app.crop.MutableState;
import app.entity.Comment;
import app.entity.Notification;
import app.functions.FlowCollectorFunction;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;
import app.lazy.layout.LazyItemScope;
import app.nav.NavHelper;
import app.reflect.FunctionAdapter;

import java.util.List;

public final class ItemRenderer implements FlowCollectorFunction {
    /**
     * Each element is an ArgsHolder whose first is a Notification and whose second is a
     * CommentWithUser; the index given to renderItem must fall inside this list.
     */
    public final List items;
    public final CommentWithUser itemSource;
    public final FunctionAdapter callback;
    public final PlaybackViewModel viewModel;
    public final NavHelper theme;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;

    public ItemRenderer(List items, CommentWithUser itemSource, FunctionAdapter function1, PlaybackViewModel viewModel, NavHelper modifier2, MutableState second, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.items = items;
        this.itemSource = itemSource;
        this.callback = function1;
        this.viewModel = viewModel;
        this.theme = modifier2;
        this.first = second;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
    }

    @Override
    public final Object renderItem(Object object, Object object2, Object object3, Object object4) {
        LazyItemScope lazyItemScope = (LazyItemScope)object;
        int n2 = ((Number)object2).intValue();
        Composer composer = (Composer)object3;
        int n3 = ((Number)object4).intValue();
        int n;
        // When bits 6 are zero the caller has not said whether the scope changed, so the composer
        // is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((n3 & 6) == 0) {
            n = (((ComposerImpl)composer).changed(lazyItemScope) ? 4 : 2) | n3;
        } else {
            n = n3;
        }
        // Does the same for the index in bits 0x30: 32 if it changed, 16 if not.
        if ((n3 & 0x30) == 0) {
            n |= ((ComposerImpl)composer).changedInt(n2) ? 32 : 16;
        }
        // The body may be skipped only when the masked bits equal 146 (0x92), meaning scope and
        // index unchanged, bit 0x80 set and bit 1 clear. For example, unchanged scope (2) plus
        // unchanged index (16) plus 0x80 gives 146, and any other combination forces the body to
        // run.
        boolean shouldRun = (n & 0x93) != 146;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if (composerImpl.shouldExecute(n & 1, shouldRun)) {
            ArgsHolder args = (ArgsHolder)this.items.get(n2);
            // This replace group must be closed by end(false) after CommentItem; without that the
            // composer's group structure would be unbalanced.
            composerImpl.startReplaceGroup(841770593);
            Notification notification = (Notification)args.first;
            CommentWithUser commentWithUser = (CommentWithUser)args.second;
            Comment comment = commentWithUser.comment;
            long l = comment.targetId;
            // Looks up the comment's id in the marks map. A missing id gives null, which is passed
            // on as the badge.
            Byte by = (Byte)((CommentMarks)this.third.getValue()).byId.get(comment.id);
            Function1 function1 = (Function1)this.callback;
            PlaybackViewModel playbackViewModel = this.viewModel;
            // The non-short-circuit | evaluates both checks so the composer records each input.
            // The lambda is rebuilt when the view model instance or the comment changes, or when
            // nothing has been remembered yet.
            boolean bl = composerImpl.changedInstance(playbackViewModel) | composerImpl.changed(comment);
            Object z2 = composerImpl.rememberedValue();
            EmptySlot emptySlot = ComposerEmpty.EMPTY;
            if (bl || z2 == emptySlot) {
                z2 = new CommentCallbackLambda(0, playbackViewModel, comment);
                composerImpl.updateRememberedValue(z2);
            }
            Function2 function2 = (Function2)z2;
            NavHelper navHelper = this.theme;
            boolean bl2 = composerImpl.changedInstance(navHelper) | composerImpl.changed(comment);
            Object action = composerImpl.rememberedValue();
            if (bl2 || action == emptySlot) {
                action = new MultiAction(1, navHelper, comment);
                composerImpl.updateRememberedValue(action);
            }
            Function0 function0 = (Function0)action;
            MutableState block = this.first;
            boolean bl3 = composerImpl.changed(block);
            MutableState object5 = this.second;
            boolean bl4 = bl3 | composerImpl.changed(object5);
            Object content = composerImpl.rememberedValue();
            if (bl4 || content == emptySlot) {
                // Only first and second decide whether this content is rebuilt; fourth is
                // captured, but a change to fourth alone reuses the remembered content.
                content = new TextButtonContent2(block, this.fourth, object5, 1);
                composerImpl.updateRememberedValue(content);
            }
            Function3 function3 = (Function3)content;
            // Passes null in the eighth position and 0 and 128 as the two trailing int arguments.
            CommentComposablesKt.CommentItem(notification, l, commentWithUser, this.itemSource, function1, by, function2, null, function0, function3, composer, 0, 128);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
