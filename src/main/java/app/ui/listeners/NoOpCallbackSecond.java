package app.ui.listeners;

/**
 * Callback that ignores the event.
 */
public final class NoOpCallbackSecond implements s2.b_2 {
    public NoOpCallbackSecond() {
    }

    @Override
    public final void a() {
    }
}
