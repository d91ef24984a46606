package app.stream.icy;

import F5.d_2;

import e3.K_2;
import e3.L_2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends d_2 {

    // 定义正则表达式，用于匹配 ICY 标签格式的字符串，如 StreamTitle='...';
    public static final Pattern METADATA_PATTERN =
            Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    /**
     * Both decoders are shared by every call and hold state, so each is reset after use and one
     * instance serves one decode at a time.
     */
    public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    /**
     * Decodes an ICY metadata message.
     *
     * <p>The charset is determined from the first valid sequence out of:
     *
     * <ul>
     *   <li>{@link StandardCharsets#UTF_8}
     *   <li>{@link StandardCharsets#ISO_8859_1}
     * </ul>
     *
     * @param buffer The metadata to decode.
     * @return The decoded message.
     */
    @Override
    public final L_2 o(N3.a_2 inputBuffer, ByteBuffer buffer) {
        // Try and decode the obtained message using UTF-8.
        String messageString = null;
        try {
            messageString = utf8Decoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            // Try the next one.
        } finally {
            utf8Decoder.reset();
            // Decoding moves the position to the limit; rewinding lets the next attempt and the
            // raw copy read from byte zero.
            buffer.rewind();
        }
        if (messageString == null) {
            // Try ISO-8859-1.
            try {
                messageString = latin1Decoder.decode(buffer).toString();
            } catch (CharacterCodingException e) {
                // Leave messageString null.
            } finally {
                latin1Decoder.reset();
                buffer.rewind();
            }
        }

        // Copies everything up to the limit, whichever charset succeeded.
        byte[] rawMetadata = new byte[buffer.limit()];
        buffer.get(rawMetadata);

        // With no usable charset, the entry keeps only the raw bytes; title and url are null.
        if (messageString == null) {
            final K_2[] entries = { new IcyMetadata(null, null, rawMetadata)};
            return new L_2(entries);
        }

        String streamTitle = null;
        String streamUrl = null;
        // 使用正则表达式从消息中匹配出所有的 "key='value';" 格式的字符串。
        Matcher matcher = METADATA_PATTERN.matcher(messageString);
        // 遍历所有匹配到的结果。
        for (int searchFromIndex = 0; matcher.find(searchFromIndex); ) {
            String key = matcher.group(1);
            String value = matcher.group(2);

            // 判断 key 是 StreamTitle 还是 StreamUrl。
            if (key != null) {
                // Keys not matching either case are ignored; a repeated key overwrites the earlier
                // value.
                switch (d_2.A(key)) {
                    case "streamtitle":
                        streamTitle = value;
                        break;
                    case "streamurl":
                        streamUrl = value;
                        break;
                }
            }

            // 更新 searchFromIndex，以便下一次循环从上一次匹配结果的末尾开始查找。
            searchFromIndex = matcher.end();
        }

        final K_2[] entries = {new IcyMetadata(streamTitle, streamUrl, rawMetadata)};
        return new L_2(entries);
    }
}
