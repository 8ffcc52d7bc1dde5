// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class AdUnitInfo { public Object d; }
