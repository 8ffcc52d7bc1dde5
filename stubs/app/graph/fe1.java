// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class fe1 { public static Object a; }
