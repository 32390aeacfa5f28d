/*
 * Reads a whole data source into a growing byte array and passes the bytes to a subclass when
 * reading ends. load opens the source and reads in steps of up to 16384 bytes until end of input
 * or until cancelLoad sets the volatile flag, possibly from another thread. It then calls
 * onDataRead only if the load was not canceled, and it closes the source in every case.
 */
package app.loader;

import upstream.LoadSource;
import upstream.LoadSpec;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayLoadable extends Loadable {

    private byte[] dataBuffer;
    private volatile boolean loadCanceled;

    protected abstract void onDataRead(byte[] data, int limit);

    public ByteArrayLoadable(LoadSpec dataSpec, LoadSource dataSource, int type, Format trackFormat, int trackSelectionReason, Object trackSelectionData, byte[] data) {
        super(dataSpec, dataSource, type, trackFormat, trackSelectionReason, trackSelectionData, C.TIME_UNSET, C.TIME_UNSET);
        this.dataBuffer = data;
    }

    @Override // app.loader.Loadable
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override // app.loader.Loadable
    public final void load() throws IOException {
        int limit = 0;
        try {
            this.dataSource.open(this.dataSpec);
            int bytesRead = 0;
            while (bytesRead != -1 && !this.loadCanceled) {
                ensureBufferCapacity(limit);
                // Each read asks for at most 16384 bytes at offset limit, which
                // ensureBufferCapacity has just made room for; for example, after 16384 bytes the
                // 16384-byte buffer grows to 32768.
                bytesRead = this.dataSource.read(this.dataBuffer, limit, 16384);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            if (!this.loadCanceled) {
                onDataRead(this.dataBuffer, limit);
            }
        } finally {
            Util.closeQuietly(this.dataSource);
        }
    }

    // Allocates the buffer or grows it so that another 16384 bytes fit after limit.
    private void ensureBufferCapacity(int limit) {
        byte[] buffer = this.dataBuffer;
        if (buffer == null) {
            this.dataBuffer = new byte[16384];
        } else if (buffer.length < limit + 16384) {
            this.dataBuffer = Arrays.copyOf(buffer, buffer.length + 16384);
        }
    }

    public byte[] getDataBuffer() {
        return this.dataBuffer;
    }
}
