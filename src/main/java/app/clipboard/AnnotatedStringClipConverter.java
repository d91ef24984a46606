/*
 * Turns a text value with style spans into plain-text clipboard data. Each span's set style fields
 * go into a parcel as a tag byte followed by the value, the parcel bytes are Base64-encoded, and
 * that string is attached as an Annotation over the span's range. Unset fields are skipped, so a
 * reader has to dispatch on each tag byte rather than on position. With no spans the text is
 * copied without annotations.
 */
package app.clipboard;

import clip.Bitmap2;
import clip.ParcelEncoder;

import richtext.CacheEntryFactory2;
import richtext.StyleSpan;
import richtext.TextLayoutInfo;

import fonts.Color2;
import fonts.FontStyle;
import fonts.TextDecoration;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import styles.ComposeBindings;
import styles.ContentFetchBlock;
import styles.PackedUnit;
import styles.ReportCommentCard;

import java.util.List;

import collections.EmptyList;

import graphics.ColorTokens;
import graphics.DrawStyle;

public abstract class AnnotatedStringClipConverter {

    /**
     * Zero-length array; since it has no elements, one instance can be shared.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * Returns null for null input, otherwise wraps the built ClipData in a Bitmap2; a null spans
     * list is treated as empty, giving unannotated text.
     */
    public static final Bitmap2 toClipData(TextLayoutInfo textLayoutInfo) {
        ClipData newPlainText;
        if (textLayoutInfo == null) {
            return null;
        }
        List list = textLayoutInfo.spans;
        CharSequence charSequence = textLayoutInfo.text;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        if (!list.isEmpty()) {
            SpannableString spannableString = new SpannableString(charSequence);
            // One encoder is reused across all spans; its parcel is swapped for a new one at the
            // start of every span.
            ParcelEncoder encoder = new ParcelEncoder(1);
            encoder.parcel = Parcel.obtain();
            List list2 = textLayoutInfo.spans;
            if (list2 == null) {
                list2 = EmptyList.INSTANCE;
            }
            int size = list2.size();
            for (int i = 0; i < size; i++) {
                CacheEntryFactory2 range = (CacheEntryFactory2) list2.get(i);
                StyleSpan styleSpan = (StyleSpan) range.item;
                int start = range.start;
                int end = range.end;
                // Recycling the previous parcel and obtaining a fresh one keeps one span's fields
                // out of the next span's bytes; on the first pass this releases the parcel
                // obtained before the loop.
                encoder.parcel.recycle();
                encoder.parcel = Parcel.obtain();
                PackedUnit fontSize = styleSpan.fontSize;
                long letterSpacing = styleSpan.letterSpacing;
                long background = styleSpan.background;
                // b starts at 1 and is cleared below unless the font style value is exactly 1:
                // value 1 writes 1, while 0 or 5 both write 0.
                byte b = 1;
                long textIndent = styleSpan.textIndent;
                // Font size is written only when its value differs from ColorTokens.UNSET, whereas
                // textIndent and letterSpacing are compared with density.PackedUnit.UNSET.
                if (!ColorTokens.same(fontSize.value(), ColorTokens.UNSET)) {
                    encoder.writeByte((byte) 1);
                    long fontSize2 = styleSpan.fontSize.value();
                    encoder.parcel.writeLong(fontSize2);
                }
                long unsetUnit = density.PackedUnit.UNSET;
                if (!density.PackedUnit.same(textIndent, unsetUnit)) {
                    encoder.writeByte((byte) 2);
                    encoder.writePacked(textIndent);
                }
                Color2 brush = styleSpan.brush;
                if (brush != null) {
                    encoder.writeByte((byte) 3);
                    int brushValue = brush.value;
                    encoder.parcel.writeInt(brushValue);
                }
                FontStyle fontStyle = styleSpan.fontStyle;
                if (fontStyle != null) {
                    int styleValue = fontStyle.value;
                    encoder.writeByte((byte) 4);
                    if (styleValue == 0) {
                        b = 0;
                    } else if (styleValue != 1) {
                        b = 0;
                    }
                    encoder.writeByte(b);
                }
                TextDecoration textDecoration = styleSpan.textDecoration;
                if (textDecoration != null) {
                    int decorationValue = textDecoration.value;
                    encoder.writeByte((byte) 5);
                    // Maps decoration values 0 to 0, 0xFFFF to 1, 1 to 2 and 2 to 3; any other
                    // value also writes 0, the same as 0.
                    encoder.writeByte((byte) (decorationValue == 0 ? 0 : decorationValue == 0xFFFF ? 1 : decorationValue == 1 ? 2 : decorationValue == 2 ? 3 : 0));
                }
                String featureSettings = styleSpan.fontFeatureSettings;
                if (featureSettings != null) {
                    encoder.writeByte((byte) 6);
                    encoder.parcel.writeString(featureSettings);
                }
                if (!density.PackedUnit.same(letterSpacing, unsetUnit)) {
                    encoder.writeByte((byte) 7);
                    encoder.writePacked(letterSpacing);
                }
                ReportCommentCard shadow = styleSpan.shadow;
                if (shadow != null) {
                    float shadowValue = shadow.value;
                    encoder.writeByte((byte) 8);
                    encoder.writeFloat(shadowValue);
                }
                ContentFetchBlock offset = styleSpan.offset;
                if (offset != null) {
                    encoder.writeByte((byte) 9);
                    encoder.writeFloat(offset.x);
                    encoder.writeFloat(offset.y);
                }
                if (!ColorTokens.same(background, ColorTokens.UNSET)) {
                    encoder.writeByte((byte) 10);
                    encoder.parcel.writeLong(background);
                }
                ComposeBindings lineBreak = styleSpan.lineBreak;
                if (lineBreak != null) {
                    encoder.writeByte((byte) 11);
                    encoder.parcel.writeInt(lineBreak.value);
                }
                DrawStyle drawStyle = styleSpan.drawStyle;
                if (drawStyle != null) {
                    encoder.writeByte((byte) 12);
                    long color = drawStyle.color;
                    encoder.parcel.writeLong(color);
                    long offsetPacked = drawStyle.offsetPacked;
                    // Splits the packed offset: the high 32 bits become the first float and the
                    // low 32 bits the second, so 0x3F800000_40000000 yields 1.0 then 2.0.
                    int high = (int) (offsetPacked >> 32);
                    encoder.writeFloat(Float.intBitsToFloat(high));
                    encoder.writeFloat(Float.intBitsToFloat((int) (offsetPacked & 0xffffffffL)));
                    encoder.writeFloat(drawStyle.blurRadius);
                }
                // Flag 0 is Base64.DEFAULT; the string carries this span's whole marshalled
                // parcel.
                String base64SpanStyle = Base64.encodeToString(encoder.parcel.marshall(), 0);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                // does not widen the annotation.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", base64SpanStyle), start, end, 33);
            }
            // The annotated text goes into a ClipData labelled as plain text.
            newPlainText = ClipData.newPlainText("plain text", spannableString);
        } else {
            newPlainText = ClipData.newPlainText("plain text", charSequence);
        }
        return new Bitmap2(newPlainText);
    }
}
