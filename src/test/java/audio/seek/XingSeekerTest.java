/*
 * Feeds XingSeeker a hand-built Xing payload and a fixed MPEG header to check how it maps between
 * time and byte position. The header describes 1152-sample frames at 48 kHz with a 500-byte frame.
 * xing writes flags, a frame count of 1000, a data size of 256000 and a 100-entry table. One test
 * uses flags with the table, the other without, and each checks duration, end position and seek
 * points.
 */
package audio.seek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs on a plain Application: the routine needs Android classes, not the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XingSeekerTest {

    private static MpegAudioUtil.Header header() {
        MpegAudioUtil.Header header = new MpegAudioUtil.Header();
        header.samplesPerFrame = 1152;
        header.sampleRate = 48000;
        // The Xing frame is 500 bytes, so seek positions inside the data are never taken below it:
        // time zero lands at 1000 + 500 = 1500, not on the frame itself.
        header.frameSize = 500;
        return header;
    }

    /** Xing data after the tag: flags, frame count, data size, 100 entries of 2 * i. */
    private static ParsableByteArray xing(int flags) {
        // 112 bytes: three 4-byte ints plus 100 table bytes. Entry i holds 2 * i, so the table
        // rises linearly from 0 to 198 in units of 1/256 of the data size.
        ByteBuffer buffer = ByteBuffer.allocate(112).putInt(flags).putInt(1000).putInt(256000);
        for (int i = 0; i < 100; i++) {
            buffer.put((byte) (2 * i));
        }
        return new ParsableByteArray(buffer.array());
    }

    @Test
    public void tableGivesSeekPositionsAndTimes() {
        // The input length is 257000 and the Xing frame starts at 1000. Flags 7 set the
        // frame-count, byte-count and table bits. The data size 256000 plus 1000 equals the input
        // length, which becomes the end position.
        XingSeeker seeker = XingSeeker.create(257000, 1000, header(), xing(7));
        assertTrue(seeker.isSeekable());
        // 1000 frames of 1152 samples at 48 kHz.
        assertEquals(24000000L, seeker.getDurationUs());
        assertEquals(257000L, seeker.getEndPosition());
        // 42.5 % lies between entries 84 and 86, so 85/256 of the data.
        SeekPoint point = seeker.getSeekPoints(10200000).first;
        assertEquals(10200000L, point.timeUs);
        assertEquals(1000 + 85000L, point.position);
        // The reverse mapping: 86000 minus the start 1000 is 85000 bytes, which is 85/256 of the
        // data. That falls halfway between entries 42 and 43 and maps back to 42.5 % of 24 s.
        assertEquals(10200000L, seeker.getTimeUs(86000));
        assertEquals(1500L, seeker.getSeekPoints(0).first.position);
        // A time past the 24 s duration is clamped to the end, and the offset to the data size
        // minus one, 255999.
        assertEquals(1000 + 255999L, seeker.getSeekPoints(99000000).first.position);
        // A position only 200 bytes past the frame start, still inside the 500-byte Xing frame,
        // maps to time zero.
        assertEquals(0L, seeker.getTimeUs(1200));
    }

    @Test
    public void withoutTableOnlyTheStartIsKnown() {
        // Flags 1 carry only the frame count, so the duration still follows from 1000 frames, but
        // there is no table. An input length of -1 leaves the end position unknown.
        XingSeeker seeker = XingSeeker.create(-1, 1000, header(), xing(1));
        assertFalse(seeker.isSeekable());
        assertEquals(24000000L, seeker.getDurationUs());
        assertEquals(-1L, seeker.getEndPosition());
        // Without a table, every time seeks to the first byte after the Xing frame, 1000 + 500.
        assertEquals(1500L, seeker.getSeekPoints(5000000).first.position);
        // Flags 6 lack the frame-count bit, and without a frame count no seeker is made.
        assertNull(XingSeeker.create(-1, 1000, header(), xing(6)));
    }
}
