/*
 * Runnable that installs a new completer on an m0_2 control and, when the control's flag a is set,
 * starts a follow-up step tied to the control's executor e. Both kind values run the same steps.
 */
package camera.control;

import A.l_2;

import E.i_2;

import F.k;

import l3.m0_2;

import m2.h_2;

import n3.c_2;

import app.ui.screens.f_2;

public final class CaptureOptionsUpdate implements Runnable {
    public final int kind;
    public final m0_2 control;
    public final h_2 options;

    public CaptureOptionsUpdate(m0_2 camera2CameraControl, h_2 completer, int kind) {
        this.kind = kind;
        this.control = camera2CameraControl;
        this.options = completer;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                control.b = true;
                // The exception is built on every run, even when no earlier completer is held.
                l_2 requestException = new l_2("Camera2CameraControl was updated with new options.");
                // the pending completer is failed before being replaced
                h_2 previous = (h_2) control.g;
                if (previous != null) {
                    previous.b(requestException);
                    control.g = null;
                }
                // g holds a single completer, so the newest options replace any earlier one.
                control.g = options;
                // When a is false, b stays true after the run, because it is cleared only in this
                // branch.
                if (control.a) {
                    t.l_2 cameraControl = (t.l_2) control.d;
                    // The f_2 callback is bound to the control and registered together with
                    // executor e.
                    k.d(U0.a_2.u(new c_2(5, cameraControl))).a(new f_2(1, control), (i_2) control.e);
                    control.b = false;
                }
                return;
            }
            default: {
                control.b = true;
                l_2 requestException = new l_2("Camera2CameraControl was updated with new options.");
                h_2 previous = (h_2) control.g;
                if (previous != null) {
                    previous.b(requestException);
                    control.g = null;
                }
                control.g = options;
                if (control.a) {
                    t.l_2 cameraControl = (t.l_2) control.d;
                    k.d(U0.a_2.u(new c_2(5, cameraControl))).a(new f_2(1, control), (i_2) control.e);
                    control.b = false;
                }
                return;
            }
        }
    }
}
