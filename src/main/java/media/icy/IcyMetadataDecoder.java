/*
 * Turns an ICY metadata block into ExoPlayer Metadata: the bytes are decoded as UTF-8, or as
 * ISO-8859-1 if that fails, then scanned for key='value'; pairs, and the StreamTitle and StreamUrl
 * values land in an IcyInfo alongside a copy of the raw bytes. Each decoder is reset and the
 * buffer rewound after every attempt, so the next decode and the final byte copy start from
 * position zero.
 */
package media.icy;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends SimpleMetadataDecoder {

    /**
     * Lazy groups and DOTALL let values hold newlines; "StreamTitle='A - B';StreamUrl='u';" gives
     * two matches.
     */
    public static final Pattern metadataPattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    public final CharsetDecoder primaryDecoder = Charsets.UTF_8.newDecoder();
    public final CharsetDecoder fallbackDecoder = Charsets.ISO_8859_1.newDecoder();

    @Override
    protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        String rawMetadata;
        CharsetDecoder fallback = fallbackDecoder;
        CharsetDecoder primary = primaryDecoder;
        try {
            rawMetadata = primary.decode(buffer).toString();
            primary.reset();
            buffer.rewind();
        } catch (CharacterCodingException e) {
            primary.reset();
            buffer.rewind();
            try {
                rawMetadata = fallback.decode(buffer).toString();
            } catch (CharacterCodingException ignored) {
                rawMetadata = null;
            } catch (Throwable t) {
                fallback.reset();
                buffer.rewind();
                throw t;
            }
            fallback.reset();
            buffer.rewind();
        } catch (Throwable t) {
            primary.reset();
            buffer.rewind();
            throw t;
        }
        // Copies from the rewound buffer up to its limit, so the raw bytes are kept whatever the
        // decoding result.
        byte[] bytes = new byte[buffer.limit()];
        buffer.get(bytes);
        // This is null only when both decoders failed; the info then carries just the bytes.
        if (rawMetadata == null) {
            IcyInfo textInfo = new IcyInfo(bytes, null, null);
            return new Metadata(textInfo);
        }
        Matcher matcher = metadataPattern.matcher(rawMetadata);
        int start = 0;
        String url = null;
        String title = null;
        while (matcher.find(start)) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                // Keys compare case-insensitively; other keys are ignored, and a repeated key
                // keeps its last value.
                String normalizedKey = Ascii.toLowerCase(key);
                switch (normalizedKey) {
                    case "streamtitle":
                        title = value;
                        break;
                    case "streamurl":
                        url = value;
                        break;
                }
            }
            // Resuming at the previous match's end keeps the scan moving forward through the
            // string.
            start = matcher.end();
        }
        IcyInfo info = new IcyInfo(bytes, title, url);
        return new Metadata(info);
    }
}
