/*
 * Reads a sample-size header from a box's byte stream: it skips 12 bytes, reads two ints, and
 * leaves the stream positioned for per-sample reads.
 */
package app.graph;

public final class IndexedBoxReader implements SampleSizeBox {
    public final ByteReader stream;
    public final int sampleCount;
    public final int sampleSize;

    public IndexedBoxReader(ContainerBox box) {
        this.stream = box.data;
        this.stream.skip(12);
        this.sampleCount = this.stream.readInt();
        this.sampleSize = this.stream.readInt();
    }

    @Override
    public final int readSampleSize() {
        // When the first header int is non-zero it is returned for every sample. When it is zero,
        // each call reads the next int from the stream, so calls must follow sample order.
        int size = this.sampleCount;
        if (size == 0) {
            return this.stream.readInt();
        }
        return size;
    }

    @Override
    public final boolean hasFixedSize() {
        return this.sampleCount != 0;
    }

    /**
     * Returns the second header int.
     */
    @Override
    public final int getSampleCount() {
        return this.sampleSize;
    }
}
