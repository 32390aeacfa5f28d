/*
 * Checks FixedTrackSelection against a three-format video group: a selection pinned to index 2
 * with reason 3 and a data object. The test then asks about length, indexes, format, reason and
 * data, and finally checks that blacklisting and updates cannot move the selection off its single
 * track.
 */
package app.track.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs on a plain Application: the routine needs Android classes, not the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FixedTrackSelectionTest {

    private static Format format(int bitrate) {
        // The formats differ only by average bitrate, so assertSame on the instance tells which
        // one was chosen.
        return new Format.Builder().setSampleMimeType("video/avc").setAverageBitrate(bitrate).build();
    }

    @Test
    public void reportsItsSingleTrack() {
        Format chosen = format(500);
        TrackGroup group = new TrackGroup(format(300), format(800), chosen);
        Object data = new Object();
        // The arguments are the group, the index within it (2, the 500 bitrate format), the reason
        // code, and opaque data that comes back unchanged.
        FixedTrackSelection selection = new FixedTrackSelection(group, 2, 3, data);
        assertSame(group, selection.getTrackGroup());
        assertEquals(1, selection.length());
        assertSame(chosen, selection.getSelectedFormat());
        assertEquals(2, selection.getSelectedIndexInTrackGroup());
        assertEquals(2, selection.getIndexInTrackGroup(0));
        // indexOf maps a group index to a selection index: group index 2 is selection index 0, and
        // any other group index gives -1.
        assertEquals(0, selection.indexOf(2));
        assertEquals(-1, selection.indexOf(1));
        assertEquals(3, selection.getSelectionReason());
        assertSame(data, selection.getSelectionData());
        // The only track cannot be excluded, and updates leave it selected.
        assertFalse(selection.blacklist(0, 1000));
        // An empty chunk list and no iterators are enough, since there is only one track to
        // choose.
        selection.updateSelectedTrack(0, 0, 0, Collections.emptyList(), new app.loader.ChunkIterator[0]);
        assertEquals(0, selection.getSelectedIndex());
    }
}
