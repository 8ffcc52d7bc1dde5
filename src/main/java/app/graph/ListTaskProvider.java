/*
 * Holds a runner and a list; getTask submits a new ListTask bound to this provider, and getTaskId
 * always returns 48.
 */
package app.graph;

import java.util.List;

public final class ListTaskProvider implements TaskProvider {
   public final TaskRunner runner;
   public final List items;

   public ListTaskProvider(TaskRunner runner, List list) {
      this.runner = runner;
      this.items = list;
   }

   @Override
   public PendingTask getTask() {
      return this.runner.submit(new ListTask(this, 1));
   }

   @Override
   public int getTaskId() {
      return 48;
   }
}
