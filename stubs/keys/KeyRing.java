// Stands in for the mobile-ads / Play-services SDK.
package keys;

public class KeyRing { public KeyRing(Object... a) {} }
