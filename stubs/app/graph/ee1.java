// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class ee1 { public static Object a; }
