package app.track.selection;

import android.os.SystemClock;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import app.loader.ChunkIterator;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Base class for {@link TrackSelection} implementations.
 */
public abstract class BaseTrackSelection implements TrackSelection {

    /**
     * The selected {@link TrackGroup}.
     */
    protected final TrackGroup trackGroup;
    /**
     * The number of selected tracks within the {@link TrackGroup}. Always greater than zero.
     */
    protected final int trackCount;
    /**
     * The indices of the selected tracks in {@link #trackGroup}, in the order of the sorted formats.
     */
    protected final int[] trackIndices;

    private final Format[] formats;
    private final long[] excludeUntilTimes;

    private int hashCodeCache;

    /**
     * @param group The {@link TrackGroup}. Must not be null.
     * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
     *               null or empty. May be in any order.
     */
    public BaseTrackSelection(TrackGroup group, int... tracks) {
        // An empty track list is rejected here, so trackCount is always at least 1.
        Assertions.checkArgument(tracks.length > 0);
        this.trackGroup = Assertions.checkNotNull(group);
        this.trackCount = tracks.length;
        // Set the formats, sorted in decreasing order.
        formats = new Format[trackCount];
        for (int i = 0; i < tracks.length; i++) {
            formats[i] = group.getFormat(tracks[i]);
        }
        // Sorting reorders formats, so position i in the selection need not match position i in
        // tracks. For example, bitrates 300, 800 and 500 end up as 800, 500, 300.
        Arrays.sort(formats, new BitrateComparator());
        // Set the format indices in the same order.
        trackIndices = new int[trackCount];
        for (int i = 0; i < trackCount; i++) {
            // trackIndices is filled from the sorted formats, so trackIndices[i] and formats[i]
            // always describe the same track.
            trackIndices[i] = group.indexOf(formats[i]);
        }
        // All entries start at 0. Because SystemClock.elapsedRealtime() is never negative, no
        // track starts out excluded.
        excludeUntilTimes = new long[trackCount];
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return trackGroup;
    }

    @Override
    public final int length() {
        return trackIndices.length;
    }

    @Override
    public final Format getFormat(int index) {
        return formats[index];
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return trackIndices[index];
    }

    /**
     * Formats are matched by reference, not equals(). An equal Format that is a different instance
     * gives -1.
     */
    public final int indexOf(Format format) {
        for (int i = 0; i < trackCount; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        // Whatever getSelectedIndex() returns must lie in 0..length()-1, or this throws
        // ArrayIndexOutOfBoundsException.
        return trackIndices[getSelectedIndex()];
    }

    @Override
    public final Format getSelectedFormat() {
        return formats[getSelectedIndex()];
    }

    /**
     * Maps an index within the TrackGroup back to its position in this selection. Returns -1 when
     * that track is not selected.
     */
    @Override
    public final int indexOf(int track) {
        for (int i = 0; i < trackCount; i++) {
            if (trackIndices[i] == track) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean blacklist(int index, long exclusionDurationMs) {
        // Exclusion is refused when it would leave no track available. It is allowed when the
        // track is already excluded, which only extends the time, or when some other track is not
        // excluded.
        long nowMs = SystemClock.elapsedRealtime();
        boolean canExclude = isBlacklisted(index, nowMs);
        for (int i = 0; i < trackCount && !canExclude; i++) {
            canExclude = i != index && !isBlacklisted(i, nowMs);
        }
        if (!canExclude) {
            return false;
        }
        // max() means a shorter duration never cuts an existing exclusion short. With now 1000, a
        // stored value of 5000 and a duration of 2000, the value stays 5000.
        excludeUntilTimes[index] =
                Math.max(
                        excludeUntilTimes[index],
                        Util.addWithOverflowDefault(nowMs, exclusionDurationMs, Long.MAX_VALUE));
        return true;
    }

    /**
     * Returns whether the track at the specified index in the selection is blacklisted.
     *
     * @param index The index of the track in the selection.
     * @param nowMs The current time in the timebase of {@link SystemClock#elapsedRealtime()}.
     */
    protected final boolean isBlacklisted(int index, long nowMs) {
        // The check is strict, so a track becomes usable again at exactly
        // excludeUntilTimes[index].
        return excludeUntilTimes[index] > nowMs;
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed", so a hash that really is 0 is recomputed on every call.
        // Caching is valid because both inputs are final.
        if (hashCodeCache == 0) {
            // identityHashCode matches the reference comparison of trackGroup in equals().
            int result = System.identityHashCode(trackGroup);
            result = 31 * result + Arrays.hashCode(trackIndices);
            hashCodeCache = result;
        }
        return hashCodeCache;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() means instances of two different subclasses are never equal, even
        // with the same tracks.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) o;
        return trackGroup == other.trackGroup && Arrays.equals(trackIndices, other.trackIndices);
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public void onPlaybackSpeed(float speed) {
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs) {
        // This always throws, and the form with a queue forwards to it. A subclass must therefore
        // override one of the two updateSelectedTrack forms before either is called.
        TrackSelections.updateSelectionUnsupported(this, playbackPositionUs, bufferedDurationUs,
                availableDurationUs);
    }

    @Override
    public void onDiscontinuity() {
        TrackSelections.reset(this);
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                  List queue, ChunkIterator[] chunkIterators) {
        TrackSelections.updateSelection(this, playbackPositionUs, bufferedDurationUs,
                availableDurationUs, queue, chunkIterators);
    }

    /**
     * Sorts {@link Format}s in decreasing order.
     */
    private static final class BitrateComparator implements Comparator<Format> {

        @Override
        public int compare(Format a, Format b) {
            // A larger bitrate gives a negative result, so it sorts first. For a.bitrate=500 and
            // b.bitrate=300 the result is -200, placing a before b.
            return b.bitrate - a.bitrate;
        }

    }

}
