package lines;

import java.io.EOFException;

import jd.h_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vc.u_2;

public final class LineReader {
    public static final Companion Companion = new Companion(null);
    private final h_2 source;
    // Remaining number of characters allowed for all lines read from the source.
    private long limit;
    
    
    public LineReader(h_2 source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // The budget is 256 × 1024 = 262144 characters, shared by every line this reader returns.
        // It is never reset.
        this.limit = 262144L;
    }
    
    
    /**
     * Adds lines until the first empty one. That line ends the headers and is not added.
     */
    public final u_2 readHeaders() throws EOFException {
        u_2.a_2 builder = new u_2.a_2();
        while (true) {
            String line = readLine();
            if (!(line.length() != 0)) {
                return builder.e();
            }
            builder.c(line);
        }
    }
    
    
    public final String readLine() throws EOFException {
        // The source gets only the remaining budget, so earlier lines shrink what later ones may
        // use.
        String line = this.source.I(this.limit);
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
