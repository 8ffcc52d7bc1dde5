// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class om0 { public om0(Object... a) {} }
