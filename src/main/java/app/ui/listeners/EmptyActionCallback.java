package app.ui.listeners;

/**
 * s2.b_2 callback whose a() does nothing.
 */
public final class EmptyActionCallback implements s2.b_2 {
    @Override
    public final void a() {
    }
}
