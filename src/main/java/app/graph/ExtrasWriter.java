/*
 * Writes a stored payload into a target chosen by kind. Kind 0 puts a Bundle into the target
 * Bundle under "shared_pref"; any other kind joins a List into "eid" on a target JSONObject.
 */
package app.graph;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import logging.SdkLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtrasWriter implements PayloadWriter {
    public final int kind;

    public final Object payload;

    @Override
    public final void writeTo(final Object obj) {
         switch (kind) {
        case 0: {
        Bundle prefs = (Bundle) payload;
        (( Bundle ) obj).putBundle("shared_pref", prefs);
        return;
        }
        default: {
            // A wrong target type throws ClassCastException uncaught, while JSONException is only
            // logged; e.g. payload [3, 7] stores "3,7".
            try {
                (( JSONObject ) obj).put("eid", TextUtils.join(",", (List) payload));
            } catch (JSONException e) {
                SdkLog.warn("Failed putting experiment ids.");
            }
        }
        }
    }

    public ExtrasWriter(final Object list, final int metrics2) {
        kind = metrics2;
        payload = list;
    }
}
