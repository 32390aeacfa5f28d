/*
 * Serializes an ExoPlayer EventMessage into bytes: the scheme id and value as zero-terminated
 * strings, then duration and id as four-byte big-endian unsigned integers, then the message data
 * as is. Every encode call resets and reuses one buffer, so calls on an instance must not overlap.
 */
package emsg;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EventMessageEncoder {

    /**
     * Reused buffer, starting at 512 bytes and growing as needed; toByteArray copies its contents
     * out, so returned arrays stay valid after the next reset.
     */
    private final ByteArrayOutputStream byteArrayOutputStream;
    private final DataOutputStream dataOutputStream;

    /**
     * Creates a new instance.
     */
    public EventMessageEncoder() {
        byteArrayOutputStream = new ByteArrayOutputStream(512);
        dataOutputStream = new DataOutputStream(byteArrayOutputStream);
    }

    /**
     * Returns the encoded form of an {@link EventMessage}.
     */
    public byte[] encode(EventMessage eventMessage) {
        byteArrayOutputStream.reset();
        try {
            // A null schemeIdUri makes writeBytes throw NullPointerException.
            writeNullTerminatedString(dataOutputStream, eventMessage.schemeIdUri);
            // A null value is written as an empty string, which is just the 0 terminator.
            String value = eventMessage.value != null ? eventMessage.value : "";
            writeNullTerminatedString(dataOutputStream, value);
            writeUnsignedInt(dataOutputStream, eventMessage.durationMs);
            writeUnsignedInt(dataOutputStream, eventMessage.id);
            // The payload has no length prefix, so a reader takes whatever follows the id as
            // message data.
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Should never happen.
            throw new RuntimeException(e);
        }
    }

    private static void writeNullTerminatedString(DataOutputStream dataOutputStream, String value)
            throws IOException {
        // writeBytes emits the low eight bits of each char, one byte per char, so "ab" plus the
        // terminator takes three bytes.
        dataOutputStream.writeBytes(value);
        dataOutputStream.writeByte(0);
    }

    private static void writeUnsignedInt(DataOutputStream dataOutputStream, long value)
            throws IOException {
        // Keeps the low 32 bits, most significant byte first: 300 (0x12C) becomes 00 00 01 2C, and
        // 2^32 + 1 becomes 00 00 00 01.
        dataOutputStream.writeByte((int) (value >>> 24) & 0xFF);
        dataOutputStream.writeByte((int) (value >>> 16) & 0xFF);
        dataOutputStream.writeByte((int) (value >>> 8) & 0xFF);
        dataOutputStream.writeByte((int) value & 0xFF);
    }

}
