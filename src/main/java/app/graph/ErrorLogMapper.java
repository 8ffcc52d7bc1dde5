/*
 * Logs a received error, cast to Exception, through ErrorLog and maps it to a MappedResult holding
 * null.
 */
package app.graph;

public final class ErrorLogMapper implements ResultFunction {

    public static final ErrorLogMapper INSTANCE = new ErrorLogMapper();

    @Override
    public Object apply(Object error) {
        ErrorLog.error("", (Exception) error);
        return new MappedResult(null);
    }
}
