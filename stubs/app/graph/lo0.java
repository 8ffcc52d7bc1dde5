// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface lo0 { void K(xj1 a); }
