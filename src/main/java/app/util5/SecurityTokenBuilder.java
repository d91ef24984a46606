/*
 * Builds a comma-separated string from a 17-digit timestamp, the device model, deviceId, a fixed
 * SDK tag, and the business, extra and session tokens in that order. Each token is cut to at most
 * 20 characters.
 */
package app.util5;

import Fc.g;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SecurityTokenBuilder {
    public String bizToken;
    public String deviceId;
    public String extraToken;
    public String sessionToken;

    @Override
    public final String toString() {
        String tSession = this.sessionToken;
        String otherTempStr = this.extraToken;

        // The timestamp uses the default time zone and has millisecond precision, for example
        // 20240102030405678 in layout.
        StringBuffer sb = new StringBuffer((new SimpleDateFormat("yyyyMMddHHmmssSSS"))
                .format(Calendar.getInstance().getTime()));
        sb.append("," + Build.MODEL);
        sb.append("," + this.deviceId);
        sb.append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202507280853");
        // 将业务数据的Token追加到安全TOKEN串的末尾，每段截取最多前20字符
        // 如果tmpStr超过20个字，则截取前20个字
        String tmpStr = this.bizToken;
        // A token of exactly 20 characters passes the >= test, and substring(0, 20) leaves it
        // unchanged. Shorter tokens skip the cut.
        if (!g.c(tmpStr) && tmpStr.length() >= 20) {
            tmpStr = tmpStr.substring(0, 20);
        }
        // Concatenation turns a null token into the text null.
        sb.append("," + tmpStr);
        if (!g.c(otherTempStr) && otherTempStr.length() >= 20) {
            otherTempStr = otherTempStr.substring(0, 20);
        }
        // The extra token follows the business token, even though it was read first above.
        sb.append("," + otherTempStr);
        if (!g.c(tSession) && tSession.length() >= 20) {
            tSession = tSession.substring(0, 20);
        }
        sb.append("," + tSession);
        return sb.toString();
    }
}
