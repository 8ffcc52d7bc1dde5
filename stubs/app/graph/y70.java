// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface y70 { java.util.Iterator a(u2.i1_2 a, CharSequence b); }
