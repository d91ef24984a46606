/*
 * Opens a request fragment through one of two fragment APIs, chosen by dialogType. Type 0 uses the
 * platform android.app FragmentManager, and any other value uses the J_2 manager. Both paths put
 * the items and a generated request code into the fragment's arguments. Both retain the fragment
 * across configuration changes, mark its state active, set the adapter as its callback and add it
 * under its toString() tag.
 */
package ui.dialog;

import V2.J_2;
import V2.x_2;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import codes.RequestCodes;
import app.media.MultiTypeDelegate;
import request.RequestHelper;

import java.util.List;

public final class DialogOpener extends RequestHelper {
    public final int dialogType;

    public DialogOpener(Activity context, Object fragmentManager, int dialogType) {
        super(5, context, fragmentManager);
        this.dialogType = dialogType;
    }

    @Override
    public final void dispatchRequest(List items, int height, MultiTypeDelegate adapter) {
        switch (this.dialogType) {
            case 0: {
                // A height of 1 picks the alternate fragment class, and every other value picks
                // the default one.
                platform.RequestFragment dialog = height == 1 ? new platform.AlternateRequestFragment() : new platform.DefaultRequestFragment();
                Bundle args = RequestHelper.buildArguments(RequestCodes.generate(65535), items);
                dialog.setArguments(args);
                dialog.setRetainInstance(true);
                dialog.getState().active = true;
                dialog.getState().callback = adapter;
                FragmentManager manager = (FragmentManager) this.fragmentManager;
                // With no manager, the fragment is built but never added, so nothing opens.
                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(dialog, dialog.toString());
                    transaction.commitAllowingStateLoss();
                }
                return;
            }
            default: {
                compat.RequestFragment dialog = height == 1 ? new compat.AlternateRequestFragment() : new compat.DefaultRequestFragment();
                // Request codes are generated under a 16-bit mask by default. Only an
                // IllegalArgumentException from the cast below narrows the mask to 0xFF. Any other
                // exception is ignored and leaves 0xFFFF.
                int flags = 0xFFFF;
                if (height == 1) {
                    try {
                        x_2 host = (x_2) ((Activity) activity);
                        host.getClass();
                    } catch (IllegalArgumentException e) {
                        flags = 0xFF;
                    } catch (Exception e) {
                    }
                }
                Bundle args = RequestHelper.buildArguments(RequestCodes.generate(flags), items);
                dialog.setArguments(args);
                dialog.setRetainInstance(true);
                dialog.getState().active = true;
                dialog.getState().callback = adapter;
                // This path needs fragmentManager to be a J_2, just as type 0 needs an android.app
                // FragmentManager; a mismatched object throws ClassCastException here.
                J_2 manager = (J_2) this.fragmentManager;
                if (manager != null) {
                    V2.a_2 transaction = new V2.a_2(manager);
                    transaction.e(0, dialog, dialog.toString());
                    transaction.d(true);
                }
            }
        }
    }
}
