/*
 * Declares a choice of tracks from one TrackGroup that a player enables, queries and updates.
 * Positions in the selection and positions in the group are separate index spaces.
 */
package app.track.selection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import app.loader.ChunkIterator;
import app.loader.ChunkLoadable;

import java.util.List;

/**
 * A selection of tracks from one {@link TrackGroup}.
 */
public interface TrackSelection {

    void enable();

    void disable();

    TrackGroup getTrackGroup();

    int length();

    Format getFormat(int index);

    /**
     * Converts a position in this selection (0 up to length - 1) into that track's position in the
     * group.
     */
    int getIndexInTrackGroup(int index);

    /**
     * Converts a position in the group back into a position in this selection.
     */
    int indexOf(int indexInTrackGroup);

    Format getSelectedFormat();

    int getSelectedIndexInTrackGroup();

    int getSelectedIndex();

    int getSelectionReason();

    Object getSelectionData();

    void onPlaybackSpeed(float playbackSpeed);

    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs);

    void onDiscontinuity();

    /**
     * Overload that also receives the queue of loaded chunks and chunk iterators alongside the
     * durations.
     */
    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
           List<? extends ChunkLoadable> queue, ChunkIterator[] chunkIterators);

    /**
     * Exclusion time is in milliseconds.
     */
    boolean blacklist(int index, long exclusionDurationMs);
}
