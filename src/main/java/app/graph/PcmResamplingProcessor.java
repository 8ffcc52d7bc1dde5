/*
 * Converts queued byte buffers in three accepted input encodings into two output bytes per sample;
 * encoding 2 is also accepted but leaves isActive false. configure records the format, queueInput
 * fills a reused direct buffer, and getOutput hands that buffer over once. isEnded becomes true
 * after queueEndOfStream once the last output has been taken. flush drops pending output and the
 * end flag, and reset also forgets the format and the buffer.
 */
package app.graph;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PcmResamplingProcessor implements AudioProcessor {
    public boolean inputEnded;
    public int sampleRateHz = -1;
    public int channelCount = -1;
    public int encoding = 0;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer = buffer = AudioProcessor.EMPTY_BUFFER;

    @Override
    public int getOutputChannelCount() {
        return this.channelCount;
    }

    @Override
    public boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnsupportedAudioFormatException {
        // Only these four encoding values are accepted. Any other value throws before the stored
        // format changes, so a failed call keeps the previous configuration.
        if (encoding != 3 && encoding != 2 && encoding != Integer.MIN_VALUE && encoding != 1073741824) {
            throw new UnsupportedAudioFormatException(sampleRateHz, channelCount, encoding);
        }
        // Returning false tells the caller nothing changed; passing the same triple twice returns
        // true and then false.
        if (this.sampleRateHz == sampleRateHz && this.channelCount == channelCount && this.encoding == encoding) {
            return false;
        }
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.encoding = encoding;
        // Encoding 2 is not converted here, so the scratch buffer is replaced by the empty buffer.
        if (encoding == 2) {
            this.buffer = AudioProcessor.EMPTY_BUFFER;
        }
        return true;
    }

    @Override
    public boolean isActive() {
        // Encoding 0 is the unconfigured value, set by the field default and by reset.
        return (this.encoding == 0 || this.encoding == 2) ? false : true;
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        int resampledSize;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        switch (this.encoding) {
            case 3:
                // Output length per input length: one byte becomes two, four become two, and three
                // become two. For example, 12 input bytes give 24, 6 or 8 output bytes.
                resampledSize = size + size;
                break;
            case 1073741824:
                resampledSize = size / 2;
                break;
            case Integer.MIN_VALUE:
                resampledSize = (size / 3) * 2;
                break;
            default:
                throw new IllegalStateException();
        }
        // The direct buffer is reused when it is large enough. Because outputBuffer is that same
        // object, output taken from getOutput must be consumed before the next queueInput clears
        // and overwrites it.
        if (this.buffer.capacity() < resampledSize) {
            this.buffer = ByteBuffer.allocateDirect(resampledSize).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        // Converts the input samples to 16-bit output samples.
        switch (this.encoding) {
            case 3:
                for (int i = position; i < limit; i++) {
                    this.buffer.put((byte) 0);
                    // Each byte becomes a zero byte followed by the byte shifted down by 128. For
                    // example, input 0xFF gives 0x00 and then 127, and input 0x00 gives 0x00 and
                    // then -128.
                    this.buffer.put((byte) ((byteBuffer.get(i) & 255) - 128));
                }
                break;
            case 1073741824:
                for (int i = position; i < limit; i += 4) {
                    // From each group of four bytes, only the bytes at offsets 2 and 3 are kept,
                    // in input order.
                    this.buffer.put(byteBuffer.get(i + 2));
                    this.buffer.put(byteBuffer.get(i + 3));
                }
                break;
            case Integer.MIN_VALUE:
                for (int i = position; i < limit; i += 3) {
                    // From each group of three bytes, only the bytes at offsets 1 and 2 are kept,
                    // in input order.
                    this.buffer.put(byteBuffer.get(i + 1));
                    this.buffer.put(byteBuffer.get(i + 2));
                }
                break;
            default:
                throw new IllegalStateException();
        }
        // The whole input counts as consumed in one call.
        byteBuffer.position(byteBuffer.limit());
        // Flipping sets the limit to the bytes written and the position to zero, so the reader
        // starts at the first converted byte.
        this.buffer.flip();
        this.outputBuffer = this.buffer;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // The output is handed over once. Later calls return the empty buffer until more input is
        // queued, which is what lets isEnded turn true.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isEnded() {
        // This is an identity check against the empty buffer, so ending requires both end of
        // stream and getOutput having taken the last output.
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public void queueEndOfStream() {
        this.inputEnded = true;
    }

    @Override
    public void flush() {
        // Keeps the format and the scratch buffer, unlike reset.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
    }

    @Override
    public void reset() {
        flush();
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        this.sampleRateHz = -1;
        this.channelCount = -1;
        this.encoding = 0;
    }

    @Override
    public void release() {
    }
}
