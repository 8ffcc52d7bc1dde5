/*
 * Gives each instance of an EventSource subclass its own ListenerRegistry, created when the object
 * is built.
 */
package app.graph;

public abstract class BaseEventSource implements EventSource {
    public final ListenerRegistry listeners = new ListenerRegistry();
}
