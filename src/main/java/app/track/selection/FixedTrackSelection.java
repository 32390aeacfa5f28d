package app.track.selection;

import com.google.android.exoplayer2.source.TrackGroup;

import app.loader.ChunkIterator;
import app.loader.ChunkLoadable;

import java.util.List;

/**
 * A {@link BaseTrackSelection} consisting of a single track.
 */
public final class FixedTrackSelection extends BaseTrackSelection {

    private final int reason;
    private final Object data;

    /**
     * @param group The {@link TrackGroup}. Must not be null.
     * @param track The index of the selected track within the {@link TrackGroup}.
     * @param reason The value returned by {@link #getSelectionReason()}.
     * @param data Optional data associated with the selection, returned by {@link #getSelectionData()}.
     */
    public FixedTrackSelection(TrackGroup group, int track, int reason,
                               Object data) {
        // With exactly one track, length() is 1 and the only valid index is 0.
        super(group, track);
        this.reason = reason;
        this.data = data;
    }

    @Override
    public int getSelectedIndex() {
        // The single track is always the selected one.
        return 0;
    }

    @Override
    public int getSelectionReason() {
        return reason;
    }

    @Override
    public Object getSelectionData() {
        return data;
    }

    /**
     * Overriding with an empty body means the inherited forwarding to the form without a queue,
     * which throws, is never reached through this one.
     */
    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
                  long availableDurationUs, List queue,
                  ChunkIterator[] chunkIterators) {
        // Do nothing
    }

}
