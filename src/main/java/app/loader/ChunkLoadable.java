/*
 * Base for loads of one indexed media chunk, with the data type fixed to media and a non-null
 * track format required.
 */
package app.loader;

import upstream.LoadSource;
import upstream.LoadSpec;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.util.Assertions;

public abstract class ChunkLoadable extends Loadable {
    public final long chunkIndex;

    public ChunkLoadable(LoadSpec dataSpec, LoadSource dataSource, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSpec, dataSource, C.DATA_TYPE_MEDIA, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        Assertions.checkNotNull(trackFormat);
        this.chunkIndex = chunkIndex;
    }

    public long getNextChunkIndex() {
        long chunkIndex = this.chunkIndex;
        // An unset index stays unset rather than becoming C.INDEX_UNSET + 1; otherwise index 7
        // gives 8.
        if (chunkIndex != C.INDEX_UNSET) {
            return 1 + chunkIndex;
        }
        return C.INDEX_UNSET;
    }
}
