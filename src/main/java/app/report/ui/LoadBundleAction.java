/*
 * For the comment in many, builds one HistoryLog of a byte value change by the current user,
 * launches a coroutine built from Holder with it, then calls ReportActions.decodeFifth; when
 * UserSession has no current user id it does nothing.
 */
package app.report.ui;

import app.coroutines.CoroutineLauncher;

import app.cache.relation.CommentWithUser;
import app.config.UserSession;
import app.crop.MutableState;
import app.entity.HistoryLog;
import app.entity2.IntColumnA;
import app.entity2.UserColumnsSerializer;
import app.lang.Unit;
import app.util3.TraceId;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

public final class LoadBundleAction implements app.functions.Function0 {
    public final ChatViewModel viewModel;
    public final CommentWithUser many;
    public final  Byte byteType;
    public final  List items;
    public final MutableState valueSource;


    @Override
    public final Object invoke() {
        Object companion = HistoryLog.Companion;
        Long l = UserSession.currentUserId();
        if (l != null) {
            long longValue = l.longValue();
            UserColumnsSerializer target = UserColumnsSerializer.INSTANCE;
            CommentWithUser chatMessage = many;
            long id = chatMessage.comment.id;
            IntColumnA intColumnA = IntColumnA.INSTANCE;
            Byte b = byteType;
            // A byteType of 5 becomes "5"; a null byteType stays null.
            String name = b != null ? String.valueOf(b.byteValue()) : null;
            // valueSource must hold a Byte or null, else the cast throws; its value is turned into
            // text the same way.
            Byte value = (Byte) valueSource.getValue();
            String name2 = value != null ? String.valueOf(value.byteValue()) : null;
            // The log holds the user id, the comment's id, the IntColumnA column and the two byte
            // texts; the other object slots are null.
            HistoryLog<UserColumnsSerializer> historyLog = new HistoryLog<>(longValue, target, id, intColumnA, null, null, name, name2, null, 3681);

            ChatViewModel chatViewModel = viewModel;
            // launch returns without waiting, so decodeFifth below can run before the coroutine
            // has finished.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(chatViewModel), new TraceId(), null, new Holder(chatViewModel, com.bumptech.glide.c_2.I(historyLog), null), 2);

            ReportActions.decodeFifth(chatViewModel, items, chatMessage);
        }
        return Unit.INSTANCE;
    }

    public LoadBundleAction(ChatViewModel viewModel, CommentWithUser many, Byte byteType, MutableState valueSource, List items) {
        this.viewModel = viewModel;
        this.many = many;
        this.byteType = byteType;
        this.valueSource = valueSource;
        this.items = items;
    }
}
