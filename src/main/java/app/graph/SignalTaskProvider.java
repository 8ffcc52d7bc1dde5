/*
 * Holds a runner and an Android Context; getTask submits a new ContextTask bound to this provider,
 * and getTaskId always returns 39.
 */
package app.graph;

import android.content.Context;

public final class SignalTaskProvider implements TaskProvider {
   public final TaskRunner runner;
   public final Context context;

   public SignalTaskProvider(TaskRunner runner, Context context) {
      this.runner = runner;
      this.context = context;
   }

   @Override
   public PendingTask getTask() {
      return this.runner.submit(new ContextTask(this, 1));
   }

   @Override
   public int getTaskId() {
      return 39;
   }
}
