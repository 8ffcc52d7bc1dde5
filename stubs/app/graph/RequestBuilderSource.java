// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface RequestBuilderSource { df0 m(); }
