/*
 * Task whose kind chooses both the work and the callback type. Kind 0 loads through
 * RoomFlows.loadEntry and delivers to a SwitchHolder; any other kind opens through
 * RoomFlows.openEntry and delivers to a CallExecutor. onComplete casts its result to
 * CacheEntryFactory and unregisters the task from FlowDelegate before delivering.
 */
package app.util4;

import app.async.CallExecutor;
import app.compat.SwitchHolder;
import app.listener.Callback;
import app.util3.RoomFlows;

import entry.CacheEntryFactory;

import task.FlowDelegate;
import task.TaskBase;

import android.content.Context;

public final class LoadFileTask extends TaskBase {

    public final int kind;
    public final Context context;
    public final String path;
    /**
     * Must be a SwitchHolder when kind is 0 and a CallExecutor otherwise, or the cast in
     * onComplete throws ClassCastException.
     */
    public final Callback callback;

    public LoadFileTask(Context context, String path, Callback callback, int kind) {
        super();
        this.kind = kind;
        this.context = context;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0:
                return RoomFlows.loadEntry(this.context, this.path);
            default:
                return RoomFlows.openEntry(this.context, this.path);
        }
    }

    @Override
    public final void onComplete(Object result) {
        switch (this.kind) {
            case 0: {
                CacheEntryFactory entry = (CacheEntryFactory) result;
                // Unregistering comes before the callback, so the task is already removed when the
                // callback runs.
                FlowDelegate.unregister(this);
                ((SwitchHolder) this.callback).onResult(entry);
                break;
            }
            default: {
                CacheEntryFactory entry = (CacheEntryFactory) result;
                FlowDelegate.unregister(this);
                ((CallExecutor) this.callback).handle(entry);
                break;
            }
        }
    }
}
