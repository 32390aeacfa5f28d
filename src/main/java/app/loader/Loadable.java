/*
 * Abstract chunk of media to load. It holds what to fetch (a LoadSpec), where to fetch it from (a
 * LoadSource), the track format and selection data, and the chunk's start and end times.
 * Subclasses implement load, which may throw IOException, and cancelLoad.
 */
package app.loader;

import com.google.android.exoplayer2.Format;

import upstream.LoadSource;
import upstream.LoadSpec;

import java.io.IOException;

/** A chunk of media that is loaded from a {@link LoadSource}. */
public abstract class Loadable {

    public final LoadSpec dataSpec;
    public final int type;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    /**
     * dataSource is protected, so only subclasses reach it; every other field is public and final.
     */
    protected final LoadSource dataSource;

    public Loadable(LoadSpec dataSpec, LoadSource dataSource, int type, Format trackFormat,
                    int trackSelectionReason, Object trackSelectionData, long startTimeUs,
                    long endTimeUs) {
        this.dataSpec = dataSpec;
        this.dataSource = dataSource;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    public abstract void cancelLoad();

    public abstract void load() throws IOException;
}
