/*
 * Records one history row for the given content entry under the signed-in user, hands it to the
 * view model, and then reports false through the callback. The user id is read on each invoke.
 * When no id is stored, nothing is saved and the callback is not called. The result is Unit either
 * way.
 */
package app.contentdetail;

import app.config.AppSettings;
import app.entity.ContentUpdateEntity;
import app.entity.HistoryLog;
import app.entity2.ColumnSetSerializer;
import app.entity2.LongColumnE;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Saves a history entry for the current user, then passes false to the callback.
public final class DataSyncTask implements Function0 {
    public final int variant;
    public final ContentUpdateEntity entry;
    public final ContentDetailViewModel store;
    public final Function1 onDone;

    public DataSyncTask(ContentDetailViewModel store, ContentUpdateEntity entry, Function1 onDone, int variant) {
        this.variant = variant;
        this.entry = entry;
        this.store = store;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Object companion = HistoryLog.Companion;
        Long CURRENT_USER_ID = AppSettings.getCurrentUserId();
        if (CURRENT_USER_ID != null) {
            long longValue = CURRENT_USER_ID.longValue();
            ColumnSetSerializer serializer = ColumnSetSerializer.INSTANCE;
            ContentUpdateEntity contentUpdateEntity = this.entry;
            long contentId = contentUpdateEntity.id;
            LongColumnE elementSerializer = LongColumnE.INSTANCE;
            // The position is stored as its decimal text, so position 12 becomes "12".
            String positionText = String.valueOf(contentUpdateEntity.position);
            // Variants 0 and 1 store 300, every other variant 400.
            String amountText = String.valueOf(this.variant == 0 || this.variant == 1 ? 300 : 400);
            // The row carries the user id, the entry's id, the position text and the amount text,
            // and the other slots are null.
            List logs = com.bumptech.glide.c_2.I(new HistoryLog(longValue, serializer, contentId, elementSerializer, null, null, positionText, amountText, null, 3681));
            this.store.saveHistory(logs);
            // The callback fires only after saveHistory returns, and its argument is always false.
            this.onDone.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
