/*
 * Binder connection to the client telemetry service. It supplies the interface descriptor and the
 * start action, turns the service binder into a TelemetryStub, and puts the api option into the
 * connection bundle.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import k3.i_2;

import l3.f_2;
import l3.q_2;

public final class TelemetryService extends f_2 {
    public final q_2 options;

    public TelemetryService(Context context, Looper looper, l3.c_2 settings, q_2 options, k3.c_2 callbacks, i_2 listener) {
        super(context, looper, 270, settings, callbacks, listener);
        this.options = options;
    }

    @Override
    public final int e() {
        return 203400000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder gives a null interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A TelemetryStub found through the local interface is reused in the same process;
        // otherwise a new stub wraps the remote binder.
        return queryLocalInterface instanceof TelemetryStub ? (TelemetryStub) queryLocalInterface : new TelemetryStub(iBinder);
    }

    @Override
    public final i3.d_2[] r() {
        return w3.d_2.b;
    }

    @Override
    public final Bundle t() {
        q_2 currentOptions = this.options;
        // Throws NullPointerException here if the service was built with null options.
        Objects.requireNonNull(currentOptions);
        Bundle bundle = new Bundle();
        String str = currentOptions.b;
        // The api entry is added only when set, otherwise the bundle goes out empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String w() {
        // Must match the descriptor queried in o, or the local interface lookup never succeeds.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String x() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean y() {
        return true;
    }
}
