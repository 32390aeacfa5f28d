package app.track.selection;


import app.loader.ChunkIterator;

import java.util.List;

/**
 * Static helpers shared by {@link TrackSelection} implementations.
 */
public abstract class TrackSelections {

    /**
     * Default implementation of {@link TrackSelection#onDiscontinuity()}; does nothing.
     */
    public static void reset(TrackSelection selection) {
        // Do nothing.
    }

    /**
     * Forwards to {@link TrackSelection#updateSelectedTrack(long, long, long)}, ignoring the queue
     * and the chunk iterators.
     */
    public static void updateSelection(TrackSelection selection, long playbackPositionUs,
                                    long bufferedDurationUs, long availableDurationUs, List queue,
                                    ChunkIterator[] chunkIterators) {
        // For BaseTrackSelection subclasses that keep the inherited form without a queue, this call
        // ends in UnsupportedOperationException.
        selection.updateSelectedTrack(
                playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }

    /**
     * @deprecated Must not be used.
     * @throws UnsupportedOperationException Always thrown.
     */
    @Deprecated
    public static void updateSelectionUnsupported(TrackSelection selection, long playbackPositionUs,
                                                  long bufferedDurationUs,
                                                  long availableDurationUs) {
        // Every call throws, whatever the arguments.
        throw new UnsupportedOperationException();
    }
}
