/*
 * Adds integer values to a running total and folds them into a single flag; the other counters and
 * flags are plain public fields.
 */
package app.graph;

public final class FlagAccumulator {
    public int totalCount;
    public boolean hasFlagA;
    public boolean hasFlagB;
    public int countB;
    public boolean hasFlagC;
    public int countC;
    public SourceBuffer sourceBuffer;

    public FlagAccumulator(SourceBuffer buffer) {
        this.sourceBuffer = buffer;
    }

    public final void accumulate(int value) {
        // The flag becomes true only when the old flag bit OR the value equals 1. A value of 1
        // sets it, 0 keeps it, and 2 clears it, since both 0|2 and 1|2 differ from 1.
        this.hasFlagA = ((this.hasFlagA ? 1 : 0) | value) == 1;
        this.totalCount += value;
    }
}
