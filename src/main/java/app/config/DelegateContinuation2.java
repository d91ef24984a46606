/*
 * Continuation bound to one ApkInstaller: invokeSuspend records the resumed value and sets bit 31
 * of label while keeping its low bits. It then calls installer.openApkOutput with itself and
 * returns that call's result.
 */
package app.config;

public final class DelegateContinuation2 extends qb.c_2 {
    public Object result;
    public int label;
    public final ApkInstaller installer;

    public DelegateContinuation2(ApkInstaller installer, qb.c_2 continuation) {
        super(continuation);
        this.installer = installer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption.
        label |= 0x80000000;
        return installer.openApkOutput(this);
    }
}
