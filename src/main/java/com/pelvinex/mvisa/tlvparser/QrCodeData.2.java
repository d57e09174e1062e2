package com.pelvinex.mvisa.tlvparser;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class QrCodeData implements Serializable {
    private static char[] charBuffer;
    private static long keyMultiplier;

    // Fills the character buffer and the key multiplier from encoded data.
    static {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1"));
            char[] buffer1 = new char[1392];
            buffer.asCharBuffer().get(buffer1, 0, buffer1.length);
            charBuffer = buffer1;
            keyMultiplier = 4252807488154223196L;
        } catch (Throwable t$) {
            throw rethrow$(t$);
        }
    }
}
