// Stands in for the mobile-ads / Play-services SDK.
package c3;

public class d_2 { public d_2(Object... a) {} }
