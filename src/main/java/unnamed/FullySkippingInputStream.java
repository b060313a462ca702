package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullySkippingInputStream extends FilterInputStream {

    /**
     * Creates a {@code FilterInputStream}
     * by assigning the  argument {@code in}
     * to the field {@code this.in} so as
     * to remember it for later use.
     *
     * @param in the underlying input stream, or {@code null} if
     *           this instance is to be created without an underlying stream.
     */
    public FullySkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long n1 = n;
        while (n1 > 0) {
            long n2 = in.skip(n1);
            if (n2 != 0) {
                n1 -= n2;
            } else if (read() < 0) {
                break;
            }else {
                n1--;
            }
        }
        return n - n1;
    }
}
