// Stands in for the mobile-ads / Play-services SDK.
package scheduling;

public class Schedulers { public static app.graph.Scheduler defaultScheduler; }
