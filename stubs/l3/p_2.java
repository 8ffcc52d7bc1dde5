// Stands in for the mobile-ads / Play-services SDK.
package l3;

public interface p_2 { void writeToParcel(android.os.Parcel a, int b); }
