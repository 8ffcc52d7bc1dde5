/*
 * Reads big-endian varints whose total length, one to eight bytes, is marked by the highest set
 * bit of the first byte. readVarint fills the shared 8-byte buffer, and decodeVarint joins those
 * bytes into a long that is never negative, so it cannot collide with -1 or -2.
 */
package app.graph;

import java.io.EOFException;

public final class VarintReader {

    public static final long[] LENGTH_MASKS = {
            1L << 7,
            1L << 6,
            1L << 5,
            1L << 4,
            1L << 3,
            1L << 2,
            1L << 1,
            1L << 0
    };

    public final byte[] buffer = new byte[8];

    /**
     * readState and length survive a thrown read of the remaining bytes, so a retry skips the
     * already consumed first byte and reads only the rest.
     */
    public int readState;
    public int length;

    // Returns -1 when the input ends before the first byte, -2 when the length exceeds maxLength.
    public long readVarint(ByteInput input, boolean allowEof, boolean removeLengthMask, int maxLength)
            throws EOFException, InterruptedException {
        if (readState == 0) {
            if (!input.readFully(buffer, 0, 1, allowEof)) {
                return -1L;
            }
            length = firstSetBitIndex(buffer[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            readState = 1;
        }

        // When -2 is returned, only the first byte has been read; the rest of that varint is left
        // in the input.
        if (length > maxLength) {
            readState = 0;
            return -2L;
        }

        if (length != 1) {
            input.readFully(buffer, 1, length - 1, false);
        }

        readState = 0;
        return decodeVarint(buffer, length, removeLengthMask);
    }

    // The position of the highest set bit in the first byte gives the total length in bytes.
    public static int firstSetBitIndex(int value) {
        // A zero byte has no set bit and yields -1, which readVarint turns into an
        // IllegalStateException.
        for (int i = 0; i < 8; i++) {
            if ((value & LENGTH_MASKS[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public static long decodeVarint(byte[] bytes, int length, boolean removeLengthMask) {
        long result = bytes[0] & 0xFFL;
        if (removeLengthMask) {
            // Example: bytes 0x40 0x05 give length 2. Clearing 0x40 leaves 0, then (0 << 8) | 5 =
            // 5; if the mask is kept, the result is 0x4005 = 16389.
            result &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            result = (result << 8) | (bytes[i] & 0xFFL);
        }
        return result;
    }
}
