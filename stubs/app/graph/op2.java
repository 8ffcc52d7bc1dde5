// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface op2 { long b(long a); }
