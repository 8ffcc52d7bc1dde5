// Stands in for the mobile-ads / Play-services SDK.
package androidx.appcompat.widget;

public class o { public static Object k; }
