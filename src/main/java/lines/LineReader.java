/*
 * Reads header lines from an okio source, with a single budget of 262144 characters shared by
 * every line read through one reader. readHeaders collects lines into okhttp Headers until it
 * reaches an empty line.
 */
package lines;

import java.io.IOException;

import okio.BufferedSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;

public final class LineReader {
    public static final Companion Companion = new Companion(null);
    private final BufferedSource source;
    // Remaining number of characters allowed for all lines read from the source.
    private long limit;
    
    
    public LineReader(BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        this.limit = 262144L;
    }
    
    
    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readLine();
            // An empty line ends the header block. builder.add throws IllegalArgumentException for
            // a line without a colon.
            if (line.length() == 0) {
                return builder.build();
            }
            builder.add(line);
        }
    }
    
    
    public final String readLine() throws IOException {
        // readUtf8LineStrict throws EOFException if the source ends first or no line end appears
        // within the remaining limit. Only the line's own length is subtracted, so line
        // terminators are not charged to the budget.
        String line = this.source.readUtf8LineStrict(this.limit);
        this.limit -= (long) line.length();
        return line;
    }
    
    
    public static final class Companion{
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        private Companion() {}
    }
}
