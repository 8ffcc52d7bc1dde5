// Stand-in for the old support library's android.support.v4.view.ViewCompat (GraphView calls it).
package android.support.v4.view;

import android.view.View;

/**
 * The one ViewCompat call GraphView makes, handed on to the platform View.
 */
public class ViewCompat {

    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
