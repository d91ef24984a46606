/*
 * Two-argument function that shows the chat send control. It builds a SendMessageAction from the
 * seven captured values and passes it, with a modifier tagged "ChatSend", to AsyncImageHost.show.
 * The action is kept between calls and is rebuilt only when a check on one of its inputs returns
 * true or nothing is stored.
 */
package app.chat.ui;

import semantics.StringResources;

import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.MutableState;
import app.ui2.AsyncImageHost;

import modifier.Modifier2;
import modifier.ModifierCompanion;

import coroutines.CoroutineScope;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import core.Unit;

import android.content.Context;

public final class ChatSendButton implements Function2 {

    public final String text;
    public final boolean enabled;
    public final CoroutineScope onSend;
    public final long minDuration;
    public final long maxDuration;
    public final Function1 onChange;
    public final CoroutineScope onCancel;

    /**
     * Parameters map to fields by position: message to text, isText to enabled, minVoiceDuration
     * and maxVoiceDuration to the durations, onVoiceFile to onChange, and requestVoicePermission
     * to onCancel.
     */
    public ChatSendButton(
            String message,
            boolean isText,
            CoroutineScope onSend,
            long minVoiceDuration,
            long maxVoiceDuration,
            Function1 onVoiceFile,
            CoroutineScope requestVoicePermission,
            MutableState imagePickerLauncher,
            MutableState videoPickerLauncher,
            Context context,
            ChatViewModel viewModel
    ) {
        this.text = message;
        this.enabled = isText;
        this.onSend = onSend;
        this.minDuration = minVoiceDuration;
        this.maxDuration = maxVoiceDuration;
        this.onChange = onVoiceFile;
        this.onCancel = requestVoicePermission;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        boolean needsCompose = (changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // V receives the low bit of changed together with needsCompose, which is false only when
        // changed & 3 equals 2. A false result sends control to Y(), and nothing is shown.
        if (composerImpl.V(changed & 1, needsCompose)) {
            // This e0 key and the q(false) at the end bracket both the action lookup and the show
            // call.
            composerImpl.e0(801755709);
            Modifier2 mod = StringResources.tag(ModifierCompanion.base, "ChatSend");
            boolean ch = composerImpl.h(this.text);
            // The bitwise | runs every check even after an earlier one returns true. g handles the
            // two long durations, i the boolean, j the two CoroutineScope values, and h the string
            // and the Function1.
            ch |= composerImpl.i(this.enabled) | composerImpl.j(this.onSend) | composerImpl.g(this.minDuration) | composerImpl.g(this.maxDuration) | composerImpl.h(this.onChange) | composerImpl.j(this.onCancel);
            Object rem = composerImpl.S();
            Object comp = ComposerEmpty.empty;
            if (ch || rem == comp) {
                rem = new SendMessageAction(this.text, this.enabled, this.onSend, this.minDuration, this.maxDuration, this.onChange, this.onCancel);
                composerImpl.o0(rem);
            }
            // The stored value is cast to Function0, so SendMessageAction must implement that
            // interface.
            AsyncImageHost.show((Function0) rem, mod, false, null, null, null, null, null, null, GroupChatViewModelProvider.groupChatKeyTwo, composer, 805306416, 508);
            composerImpl.q(false);
        } else {
            composerImpl.Y();
        }

        return Unit.a;
    }
}
