// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class hx1 { public static hx1 r(Object a) { return null; } }
