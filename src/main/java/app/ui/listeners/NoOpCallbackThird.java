package app.ui.listeners;

public final class NoOpCallbackThird implements s2.b_2 {
    public NoOpCallbackThird() {
    }

    @Override
    public final void a() {
    }
}
