// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface ad0 { long a(long a); }
