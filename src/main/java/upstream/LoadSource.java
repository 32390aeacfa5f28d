package upstream;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes: open() for a {@link LoadSpec}, read() until it returns -1 at the end of the
 * input, then close().
 */
public interface LoadSource extends Closeable {

    long open(LoadSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
