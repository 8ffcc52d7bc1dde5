// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class cj2 { public String a; }
