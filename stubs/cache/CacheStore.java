// Stands in for the mobile-ads / Play-services SDK.
package cache;

public class CacheStore { public CacheStore(Object... a) {} }
