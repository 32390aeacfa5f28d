package app.track.selection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import app.loader.ChunkIterator;
import app.loader.ChunkLoadable;

import java.util.List;

/**
 * A selection of tracks from one {@link TrackGroup}: h() the group, k()/m() the format and group
 * index at a selection index, v() the selection index of a group index, i()/n()/o() the selected
 * track, p()/s() the selection reason and data, j() excludes a track for a time, g()/l() enable
 * and disable, q() the playback speed, r()/u() update the selected track, t() a discontinuity.
 */
public interface TrackSelection {

    void g();

    void l();

    TrackGroup h();

    int length();

    Format k(int index);

    int m(int index);

    int v(int indexInTrackGroup);

    Format o();

    int n();

    int i();

    int p();

    Object s();

    void q(float playbackSpeed);

    void r(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs);

    void t();

    void u(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
           List<? extends ChunkLoadable> queue, ChunkIterator[] chunkIterators);

    boolean j(int index, long exclusionDurationMs);
}
