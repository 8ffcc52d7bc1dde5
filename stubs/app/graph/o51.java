// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class o51 { public static int a; }
