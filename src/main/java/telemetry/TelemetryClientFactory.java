/*
 * Factory registered with the telemetry API. Its b builds a TelemetryService from the given
 * context, looper, settings and callbacks, casting the options object to q_2.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import k3.i_2;

import l3.q_2;

public final class TelemetryClientFactory extends j3.a_2.a_3 {
    @Override
    public final j3.a_2.e_2 b(Context context, Looper looper, l3.c_2 settings, Object obj, k3.c_2 callbacks, i_2 listener) {
        return new TelemetryService(context, looper, settings, (q_2) obj, callbacks, listener);
    }
}
