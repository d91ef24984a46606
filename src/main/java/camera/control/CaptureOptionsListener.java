/*
 * Adapts an m0_2 control to the i_2 callback: j queues a CaptureOptionsUpdate on the control's
 * executor and returns a text label naming the operation.
 */
package camera.control;

import l3.m0_2;

import m2.h_2;

import m2.i_2;

public final class CaptureOptionsListener implements i_2 {
    public final int kind;
    public final m0_2 control;

    public CaptureOptionsListener(m0_2 camera2CameraControl, int kind) {
        this.kind = kind;
        this.control = camera2CameraControl;
    }

    @Override
    public Object j(h_2 completer) {
        switch (kind) {
            case 0:
                ((E.i_2) control.e).execute(new CaptureOptionsUpdate(control, completer, 1));
                // Kind 0 queues update kind 1, and any other kind queues update kind 0. The
                // returned string only names the operation.
                return "addCaptureRequestOptions";
            default:
                ((E.i_2) control.e).execute(new CaptureOptionsUpdate(control, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
