/*
 * uploadImage passes an UploadImageJob, built from the kind, credential, login record and text, to
 * Mb.E_2.A together with androidx.lifecycle.X_2.h(this). It then registers CompletionHandler(15,
 * this) through b0 on the returned value.
 */
package app.action;

import app.entity.LoginRecord;
import app.entity.UserCredential;

import app.config.MainViewModel;

import handlers.CompletionHandler;

import kinds.KindV2;

public final class ImageUploadViewModel extends MainViewModel {
    public final void uploadImage(KindV2 kind, UserCredential credential, LoginRecord record, String text) {
        Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, new UploadImageJob(this, kind, credential, record, text, null), 3)
                .b0(new CompletionHandler(15, this));
    }
}
