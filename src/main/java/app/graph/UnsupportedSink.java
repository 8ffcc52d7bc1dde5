/*
 * Each put throws, since throw null raises a NullPointerException.
 */
package app.graph;

public final class UnsupportedSink implements IndexedSink, IndexedConsumer {
    @Override
    public void put(int id, Object value) {
        throw null;
    }
}
