/*
 * Passes its source and size unchanged to HandleBase, adding nothing.
 */
package app.graph;

public final class PlaybackHandle extends HandleBase {
   public PlaybackHandle(HandleSource source, int size) {
      super(source, size);
   }
}
