// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface nj2 { int d_5(Object a); }
