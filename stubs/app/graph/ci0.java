// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class ci0 { public ci0(Object... a) {} }
