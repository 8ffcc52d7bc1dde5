/*
 * Casts each result to ResultValue, which throws on other types.
 */
package app.graph;

public final class ResultListener implements ResultCallback {
   @Override
   public void onResult(Object result) {
      ResultValue value = (ResultValue)result;
   }
}
