package app.codec;

import com.mixpanel.android.java_websocket.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * Stateless utilities for converting between UTF-8 byte buffers and Java Strings.
 */
public final class Utf8Codec {

    /**
     * Malformed or unmappable input is reported as a CharacterCodingException,
     * which is caught below and wrapped with InvalidDataException.
     */
    public static final CodingErrorAction errorAction;

    static {
        // REPORT makes the decoder throw on bad input instead of substituting replacement
        // characters, which is what lets decode() reject it.
        errorAction = CodingErrorAction.REPORT;
    }

    /**
     * Decodes a ByteBuffer into a String.
     *
     * @param buf the ByteBuffer
     * @return    the decoded String
     */
    public static String decode(ByteBuffer buf)
            throws InvalidDataException {
        // A new decoder per call, because CharsetDecoder keeps state and must not be shared
        // between threads.
        CharsetDecoder dec = Charset.forName("UTF8").newDecoder();
        // Set explicitly so that malformed or unmappable bytes throw rather than being replaced.
        dec.onMalformedInput(errorAction);
        dec.onUnmappableCharacter(errorAction);
        try {
            // mark/reset leaves the buffer's position where it was before decoding
            ((Buffer) buf).mark();
            // Consumes every byte from position to limit; the reset on the next line restores the
            // position afterwards.
            String decodedString = dec.decode(buf).toString();
            ((Buffer) buf).reset();
            return decodedString;
        } catch (CharacterCodingException e) {
            // 1007: close code for data that is not valid UTF-8
            throw new InvalidDataException(1007, e);
        }
    }

    /**
     * Encodes a String into a byte array.
     *
     * @param s   the String
     * @return    the encoded byte array
     */
    public static byte[] encode(String s) {
        try {
            return s.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available as a charset.
            throw new RuntimeException(e);
        }
    }
}
