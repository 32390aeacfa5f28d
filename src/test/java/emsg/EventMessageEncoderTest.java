package emsg;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs on a plain Application: the routine needs Android classes, not the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventMessageEncoderTest {

    @Test
    public void encodesSchemeValueDurationIdAndData() {
        EventMessageEncoder encoder = new EventMessageEncoder();
        byte[] first = encoder.encode(new EventMessage("urn:a", "1", 3000, 300, new byte[] {7, 8}));
        assertArrayEquals(new byte[] {
                'u', 'r', 'n', ':', 'a', 0, '1', 0,
                0, 0, 0x0B, (byte) 0xB8, 0, 0, 0x01, 0x2C, 7, 8}, first);
        // A null value is an empty string; nothing of the first message is left over.
        byte[] second = encoder.encode(new EventMessage("x", null, 0x1_0000_0001L, 1, new byte[0]));
        assertArrayEquals(new byte[] {'x', 0, 0, 0, 0, 0, 1, 0, 0, 0, 1}, second);
    }
}
