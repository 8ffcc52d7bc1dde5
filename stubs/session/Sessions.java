// Stands in for the mobile-ads / Play-services SDK.
package session;

public class Sessions { public static app.graph.SessionManager MANAGER; }
