// Stands in for the mobile-ads / Play-services SDK.
package core;

public class Registry { public Registry(Object... a) {} }
