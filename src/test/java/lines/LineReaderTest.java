/*
 * Reads okhttp headers and plain lines from an okio Buffer through LineReader. All lines read by
 * one reader share a single length budget of 262144 bytes (256 KiB).
 */
package lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.EOFException;

import okhttp3.Headers;
import okio.Buffer;

import org.junit.Test;

public class LineReaderTest {

    @Test
    public void readsHeadersUpToTheBlankLine() throws Exception {
        Buffer source = new Buffer().writeUtf8("Content-Type: text/plain\r\nX-Id: 7\r\n\r\nbody\n");
        LineReader reader = new LineReader(source);
        // The header lines end in CRLF, and reading stops at the empty line, so the next readLine
        // gives "body" with its line end removed.
        Headers headers = reader.readHeaders();
        assertEquals(2, headers.size());
        assertEquals("text/plain", headers.get("Content-Type"));
        assertEquals("7", headers.get("X-Id"));
        assertEquals("body", reader.readLine());
    }

    @Test
    public void linesShareOneBudgetOf256KiB() throws Exception {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < 262144; i++) {
            line.append('a');
        }
        // The first line alone is 262144 bytes, the whole budget, so the short line "b" after it
        // cannot be read: readLine throws EOFException although input remains.
        LineReader reader = new LineReader(new Buffer().writeUtf8(line + "\nb\n"));
        assertEquals(262144, reader.readLine().length());
        try {
            reader.readLine();
            fail();
        } catch (EOFException expected) {
        }
    }
}
