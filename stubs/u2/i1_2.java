// Stands in for the mobile-ads / Play-services SDK.
package u2;

public interface i1_2 {}
