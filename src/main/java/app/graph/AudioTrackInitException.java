/*
 * Checked exception for a failed audio track setup that keeps the error code, AudioConfig and
 * recoverable flag as public fields, chains the cause, and appends " (recoverable)" to its message
 * only when the flag is set.
 */
package app.graph;

public final class AudioTrackInitException extends Exception {
   public final int errorCode;
   public final boolean recoverable;
   public final AudioConfig config;

   public AudioTrackInitException(int errorCode, int sampleRate, int channelConfig, int audioFormat, AudioConfig config, boolean recoverable, Exception cause) {
      super(androidx.recyclerview.widget.o.a("AudioTrack init failed ", errorCode, " Config(", sampleRate, ", ").append(channelConfig)
            .append(", ").append(audioFormat).append(")").append(recoverable ? " (recoverable)" : "").toString(), cause);
      this.errorCode = errorCode;
      this.recoverable = recoverable;
      this.config = config;
   }
}
