/*
 * Click action that hands one of two fixed email addresses to the mailer's c method, then launches
 * a coroutine in the stored scope. Kind 0 uses the job address with JobAddressCopiedLambda; any
 * other kind uses the feedback address with FeedbackAddressCopiedLambda.
 */
package app.settings2;

import K1.j0_2;

import Mb.CoroutineScope;

import kb.Unit;

import zb.Function0;

public final class CopyEmailAction implements Function0 {
    public final int kind;
    public final j0_2 mailer;
    public final CoroutineScope scope;
    public final String address;

    public CopyEmailAction(j0_2 mailer, CoroutineScope coroutineScope, String str, int i) {
        this.kind = i;
        this.mailer = mailer;
        this.scope = coroutineScope;
        this.address = str;
    }

    @Override // zb.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                U1.g input = new U1.g("job@sample.example");
                ((K1.j_2) this.mailer).c(input);
                // The launched lambda receives the stored address field, not the fixed address
                // just given to the mailer.
                JobAddressCopiedLambda copied = new JobAddressCopiedLambda(this.address, null);
                Mb.E_2.A(this.scope, null, null, copied, 3);
                break;
            }
            default: {
                U1.g input = new U1.g("feedback@sample.example");
                ((K1.j_2) this.mailer).c(input);
                FeedbackAddressCopiedLambda copied = new FeedbackAddressCopiedLambda(this.address, null);
                Mb.E_2.A(this.scope, null, null, copied, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
