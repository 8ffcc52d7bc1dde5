// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface fp0 { void d_4(Object a); }
