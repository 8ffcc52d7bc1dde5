// Stands in for the mobile-ads / Play-services SDK.
package u2;

public interface FlagReader { Object a(Object a); }
