// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class zo0 { public zo0(Object... a) {} }
