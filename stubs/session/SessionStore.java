// Stands in for the mobile-ads / Play-services SDK.
package session;

public class SessionStore { public SessionStore(Object... a) {} }
