// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class oj2 { public static java.util.regex.Pattern a; }
