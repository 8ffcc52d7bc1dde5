package app.ui.listeners;

/**
 * Callback that ignores the event.
 */
public final class NoOpCallback implements s2.b_2 {
    public NoOpCallback() {
    }

    @Override
    public final void a() {
    }
}
