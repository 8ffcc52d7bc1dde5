/*
 * Reads variable-length integers whose first byte's leading zero bits give the number of extra
 * bytes, adding each value's byte length to byteSize.
 */
package app.graph;

import java.io.EOFException;

public final class VarintReader2 {
    public int byteSize;
    /**
     * Holds one value's bytes: the first byte plus up to seven more, since a nonzero first byte
     * has at most seven leading zeros.
     */
    public final ScratchBuffer byteBuf = new ScratchBuffer(8);

    // The count of leading zero bits in the first byte gives the number of extra bytes.
    public final long readVarint(StreamInput input) throws EOFException, InterruptedException {
        input.readFully(this.byteBuf.data, 0, 1);
        int i = this.byteBuf.data[0] & 0xFF;
        if (i == 0) {
            // A zero first byte has no marker bit, so Long.MIN_VALUE is returned without reading
            // further or updating byteSize.
            return Long.MIN_VALUE;
        }
        int i2 = 128;
        int i3 = 0;
        int i4 = 0;
        while ((i & i2) == 0) {
            i2 >>= 1;
            i4++;
        }
        // Clearing the marker bit keeps the rest of the first byte as the top bits. For example,
        // bytes 0x41 0x23 give marker 0x40, one extra byte and value 0x123, and byteSize rises by
        // 2.
        long i5 = i & (~i2);
        input.readFully(this.byteBuf.data, 1, i4);
        while (i3 < i4) {
            i3++;
            i5 = (i5 << 8) + (this.byteBuf.data[i3] & 0xFF);
        }
        this.byteSize += i4 + 1;
        return i5;
    }
}
