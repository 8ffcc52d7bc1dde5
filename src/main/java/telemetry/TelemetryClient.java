/*
 * Client for sending telemetry. A static block registers an API named "ClientTelemetry.API" with
 * TelemetryClientFactory as its builder. sendTelemetry wraps the data in a mode 0
 * TelemetryCallback, whose parcel-based method performs the Binder call.
 */
package telemetry;

import android.content.Context;

import e4.g_2;

import k3.k_2;

import l3.p_2;
import l3.q_2;

public final class TelemetryClient extends j3.c_2<q_2> {
    public static final TelemetryClientFactory clientBuilder;
    public static final j3.a_2<q_2> API;

    static {
        j3.a_2.f_2 clientKey = new j3.a_2.f_2<>();
        clientBuilder = new TelemetryClientFactory();
        // The factory and API are static and set once when the class loads, so every client
        // instance shares them.
        API = new j3.a_2<>("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, q_2.c, j3.c_2.a_2.b);
    }

    public final g_2<Void> sendTelemetry(p_2 telemetryData) {
        k_2.a_2 builder = new k_2.a_2();
        builder.c = new i3.d_2[]{w3.d_2.a};
        builder.b = false;
        // The data becomes the callback's target, and that is where the parcel-writing method
        // reads it.
        builder.a = new TelemetryCallback(telemetryData, 0);
        return c(2, builder.a());
    }
}
