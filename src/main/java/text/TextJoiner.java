package text;

/**
 * String helper of the workout player.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    /**
     * Returns a followed by b, as the seance player builds the same message with plain
     * concatenation.
     */
    public static String join(String a, String b) {
        // A null argument becomes the text "null", as with plain +.
        return a + b;
    }
}
