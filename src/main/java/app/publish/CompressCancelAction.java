/*
 * Cancels a running compression when invoked. It calls c() on the compressor, reports false
 * through onCancelled, deletes the temporary file and then sends a status message through
 * onMessage. Both branches run these steps in this order and return kb.z_2.a.
 */
package app.publish;

import java.io.File;

public final class CompressCancelAction implements zb.a_2 {
    public final int mode;
    public final p4.k0_2 compressor;
    public final zb.c_2 onCancelled;
    public final File tempFile;
    public final zb.c_2 onMessage;

    public CompressCancelAction(p4.k0_2 compressor, zb.c_2 onCancelled, File tempFile, zb.c_2 onMessage, int mode) {
        this.mode = mode;
        this.compressor = compressor;
        this.onCancelled = onCancelled;
        this.tempFile = tempFile;
        this.onMessage = onMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.compressor.c();
                this.onCancelled.invoke(Boolean.FALSE);
                zb.c_2 messageCallback = this.onMessage;
                StringBuilder message = new StringBuilder("视频压缩取消成功,临时文件删除");
                // File.delete returns false when the file is already gone or cannot be removed, so
                // a missing temp file picks the second suffix. The message is built only after the
                // delete has been tried, so the suffix always reflects that attempt.
                message.append(this.tempFile.delete() ? "成功" : "失败");
                messageCallback.invoke(message.toString());
                break;
            }
            default: {
                this.compressor.c();
                this.onCancelled.invoke(Boolean.FALSE);
                zb.c_2 messageCallback = this.onMessage;
                StringBuilder message = new StringBuilder("视频压缩取消成功,临时文件删除");
                message.append(this.tempFile.delete() ? "成功" : "失败");
                messageCallback.invoke(message.toString());
                break;
            }
        }
        return kb.z_2.a;
    }
}
