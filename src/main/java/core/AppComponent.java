package core;

import android.content.Context;

/**
 * Process-wide component that App creates with its context.
 */
public class AppComponent {

    public final Context context;

    /**
     * The context is held for as long as this component lives.
     */
    public AppComponent(Context context) {
        this.context = context;
    }
}
