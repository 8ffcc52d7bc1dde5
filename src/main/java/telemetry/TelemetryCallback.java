/*
 * A callback that implements nine interfaces and carries one untyped target plus a mode. Each
 * interface method casts the target to the type it needs. The parcel-based method sends telemetry
 * data over Binder, one method dispatches on mode, and one assembles an asynchronous request from
 * config values. The others delegate or post delayed work. Callers must supply a target matching
 * the method that will be called, or the cast throws ClassCastException.
 */
package telemetry;

import android.os.Parcel;

import e4.h_2;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import k3.j_2;

import l3.p_2;

import app.graph.ad0;
import app.graph.ak1;
import app.graph.bq;
import app.graph.df0;
import app.graph.dy;
import app.graph.ee1;
import app.graph.ey;
import app.graph.fe1;
import app.graph.fp0;
import app.graph.fy;
import app.graph.ge1;
import app.graph.hq0;
import app.graph.hx1;
import app.graph.jm;
import app.graph.jp;
import app.graph.kl;
import app.graph.lo0;
import app.graph.lp;
import app.graph.ml;
import app.graph.mx;
import app.graph.ni0;
import app.graph.nm0;
import app.graph.om0;
import app.graph.op2;
import app.graph.qn;
import app.graph.rn;
import app.graph.sf2;
import app.graph.sx1;
import app.graph.tx;
import app.graph.up;
import app.graph.w70;
import app.graph.xj1;
import app.graph.xw1;
import app.graph.z70;
import app.graph.zh1;
import app.graph.zo2;

import u2.m_2;
import u2.r2_2;
import u2.u3_2;

import w2.o1_2;

public final class TelemetryCallback implements j_2, zo2, ad0, z70, fp0, jm, xw1, zh1, hq0 {
    /**
     * Read only by d_4; the other methods ignore it and cast the target directly.
     */
    public final int mode;
    public final Object target;

    public TelemetryCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void c(Object client, Object completion) {
        try {
            p_2 telemetryData = (p_2) this.target;
            l3.b_2 service = (TelemetryService) client;
            h_2 task = (h_2) completion;
            w3.a_2 stub = (TelemetryStub) service.v();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(stub.i);
            int ignored = w3.c_2.a;
            // Null data is written as a 0 marker with no body, and non-null data as 1 followed by
            // its parcel form, the usual Parcelable null convention.
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and no reply
                // parcel is needed.
                stub.h.transact(1, obtain, null, 1);
            } finally {
                // The finally block recycles the parcel even when transact throws.
                obtain.recycle();
            }
            // Runs only after a successful transact and passes null to the completion object.
            task.b(null);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as RemoteException escape a method that does
            // not declare them.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void d_4(Object value) {
        // Modes 3, 4 and 7 each hand the value to the target or the target to the value; any other
        // mode, including 0, 2 and 9, does nothing.
        switch (this.mode) {
            case 3:
                ((w70) this.target).b((fy) value);
                return;
            case 4:
                xj1 listener = (xj1) this.target;
                ((lo0) value).K(listener);
                return;
            case 7:
                kl event = (kl) this.target;
                ((ml) value).D0(event);
                return;
            default:
                return;
        }
    }

    @Override
    public final sx1 zza_2() {
        ge1 source = (ge1) this.target;
        String str = source.a;
        jp hideFlag = up.w5;
        m_2 config = m_2.d;
        // The config flag read under up.w5 decides the name. For example, if it is true and
        // source.a is "banner", the name sent is "UNKNOWN".
        String name = ((Boolean) config.c.a(hideFlag)).booleanValue() ? "UNKNOWN" : str;
        df0 builder = source.f.m();
        nm0 requestInfo = new nm0();
        requestInfo.a = source.d;
        ak1 adRequest = new ak1();
        adRequest.c = "adUnitId";
        adRequest.a = source.e.d;
        adRequest.b = new u3_2();
        requestInfo.b = adRequest.a();
        builder.i = new om0(requestInfo);
        ni0 extras = new ni0();
        extras.i = name;
        builder.j = new c3.d_2(extras);
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        final hx1 future = hx1.r(builder.a().a());
        lp timeoutFlag = up.x5;
        // The future, a duration read from config under up.x5 interpreted in milliseconds, and
        // source.c are passed to bq.s.
        final hx1 withTimeout = (hx1) bq.s(future, (Long) config.c.a(timeoutFlag), TimeUnit.MILLISECONDS, source.c);
        // The result is mapped by ee1.a on source.b, and any Exception is routed to fe1.a on the
        // same executor.
        return bq.k(bq.q(withTimeout, ee1.a, source.b), Exception.class, fe1.a, source.b);
    }

    @Override
    public final long a(long value) {
        return ((op2) this.target).b(value);
    }

    @Override
    public final void j(qn builder) {
        String str = (String) this.target;
        // Because j is cleared after k(), k() runs at most once before the string is written into
        // builder.i through rn.A.
        if (builder.j) {
            builder.k();
            builder.j = false;
        }
        rn.A((rn) builder.i, str);
    }

    @Override
    public final void zza() {
        r2_2 parts = (r2_2) this.target;
        ey first = (ey) parts.a;
        dy second = (dy) parts.b;
        mx third = (mx) parts.c;
        // The three parts are read from the r2_2 target and posted together, running 10000 ms (10
        // seconds) later on o1_2.i.
        o1_2.i.postDelayed(new tx(first, second, third), 10000L);
    }

    /**
     * Mode 9 is not a case in d_4, so through that method this instance does nothing.
     */
    public TelemetryCallback(sf2 source) {
        this.mode = 9;
        this.target = source;
    }

    /**
     * Mode 2 also falls to d_4's default; zza casts the target back to r2_2.
     */
    public TelemetryCallback(r2_2 parts) {
        this.mode = 2;
        this.target = parts;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown unchanged; the
        // declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
