// Stand-in for the Play billing library's internal string helper.
package text;

/**
 * String building for ShopActivity's inlined purchase flow.
 */
public final class Strings {

    private Strings() {
    }

    /** Appends first and second to builder and returns the text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
