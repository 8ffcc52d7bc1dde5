// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface w70 { Object b(fy a); }
