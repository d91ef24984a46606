/*
 * Captures every input for a video compression call and runs VideoPublishScreens.compressVideo
 * with them when invoked. Both modes pass the same eighteen stored values. They differ only in the
 * final integer: 0 for mode 0 and -100 for any other mode.
 */
package app.publish;

import android.content.Context;
import app.article.MultiLambda;
import app.config.PlayerViewModel;
import app.entity.ContentConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import request.PublishRequest;

public final class ScreenAction implements Function0<Unit> {
    public final int mode;
    /**
     * Fields are named by their position in the compressVideo call, with two exceptions. The
     * player view model fills position 1 there, and the Context, stored as arg1, is passed last.
     */
    public final String arg0;
    public final Context arg1;
    public final String arg2;
    public final VideoViewModel arg3;
    public final String arg4;
    public final boolean arg5;
    public final boolean arg6;
    public final PublishRequest arg7;
    public final ContentConfig arg8;
    public final String arg9;
    public final String arg10;
    public final Function1 arg11;
    public final CoroutineScope arg12;
    public final Function1 arg13;
    public final Function1 arg14;
    public final Function1 arg15;
    public final MultiLambda arg16;
    public final PlayerViewModel paramPlayerViewModel;

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                VideoPublishScreens.compressVideo(this.arg0, this.paramPlayerViewModel, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, this.arg14, this.arg15, this.arg16, this.arg1, 0);
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 lands here, so any non-zero mode passes -100.
                VideoPublishScreens.compressVideo(this.arg0, this.paramPlayerViewModel, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, this.arg14, this.arg15, this.arg16, this.arg1, -100);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameters follow the compressVideo order, with the Context placed after the MultiLambda and
     * the mode at the end.
     */
    public ScreenAction(String str, PlayerViewModel playerViewModel, String str2, VideoViewModel videoViewModel, String str3, boolean z, boolean z2, PublishRequest publishRequest, ContentConfig contentConfig, String str4, String str5, Function1 function1, CoroutineScope coroutineScope, Function1 function12, Function1 function13, Function1 function14, MultiLambda multiLambda, Context context, int i) {
        this.mode = i;
        this.arg0 = str;
        this.paramPlayerViewModel = playerViewModel;
        this.arg2 = str2;
        this.arg3 = videoViewModel;
        this.arg4 = str3;
        this.arg5 = z;
        this.arg6 = z2;
        this.arg7 = publishRequest;
        this.arg8 = contentConfig;
        this.arg9 = str4;
        this.arg10 = str5;
        this.arg11 = function1;
        this.arg12 = coroutineScope;
        this.arg13 = function12;
        this.arg14 = function13;
        this.arg15 = function14;
        this.arg16 = multiLambda;
        this.arg1 = context;
    }
}
