// Stand-in for the Play billing library's internal logger and response-bundle reader.
package logging;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs billing messages and reads a service answer's "RESPONSE_CODE" and "DEBUG_MESSAGE".
 */
public final class BillingLogger {

    /** Play's code for an answer that could not be read. */
    public static final int ERROR = 6;

    private BillingLogger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    /** The answer's response code: 0 if it has none, ERROR if there is no answer or no int. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return ERROR;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        warn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return ERROR;
    }

    /** The answer's debug message, or "" if there is none. */
    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
