// Stands in for the mobile-ads / Play-services SDK.
package u2;

public class u3_2 { public u3_2(Object... a) {} }
