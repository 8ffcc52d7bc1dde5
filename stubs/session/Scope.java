// Stands in for the mobile-ads / Play-services SDK.
package session;

public class Scope { public Object deviceInfo; }
