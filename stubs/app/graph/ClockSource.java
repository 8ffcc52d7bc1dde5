// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface ClockSource {}
