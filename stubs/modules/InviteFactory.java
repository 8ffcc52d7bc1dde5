// Stands in for the mobile-ads / Play-services SDK.
package modules;

public interface InviteFactory {}
