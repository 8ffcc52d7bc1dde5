// Stands in for the mobile-ads / Play-services SDK.
package l3;

public interface c_2 {}
