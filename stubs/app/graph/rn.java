// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class rn { public static void A(rn a, String b) { } }
