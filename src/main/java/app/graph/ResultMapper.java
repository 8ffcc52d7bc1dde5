/*
 * Maps a Payload to a PayloadHolder of its value, or to a holder of null when the payload itself
 * is null.
 */
package app.graph;

import payload.Payload;

public final class ResultMapper implements Mapper {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public final Object map(Object value) {
        Payload it = (Payload) value;
        return it != null ? new PayloadHolder(it.value) : new PayloadHolder(null);
    }
}
