// Stands in for the mobile-ads / Play-services SDK.
package config;

public class Options { public int level; }
