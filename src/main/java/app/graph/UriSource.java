/*
 * Holds a URI with a list of items and an option list, and defines equals and hashCode over these
 * three.
 */
package app.graph;

import android.net.Uri;

import java.util.List;

public class UriSource {
    public final List items;
    public final OptionList options;
    public final Uri uri;

    public UriSource(Uri uri, List values, OptionList options) {
        this.uri = uri;
        this.items = values;
        this.options = options;
        OptionListBuilder builder = OptionList.builder();
        if (options.size() > 0) {
            LinkOption option = (LinkOption) options.get(0);
            throw null;
        }
        builder.build();
    }

    /**
     * Returns true at once for the same object and false for anything that is not a UriSource,
     * before comparing any fields.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UriSource)) {
            return false;
        }
        UriSource linkSource = (UriSource) other;
        return this.uri.equals(linkSource.uri) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && this.items.equals(linkSource.items) && Equality.equal(null, null) && this.options.equals(linkSource.options) && Equality.equal(null, null);
    }

    public final int hashCode() {
        // Combines the three field hashes with powers of 31, where 923521 is 31^4 and 961 is 31^2.
        // With a uri hash of 0, an items hash of 1 and an options hash of 2, the result is (2 +
        // 961) * 31 = 29853; larger inputs wrap in int arithmetic.
        int hash = this.uri.hashCode() * 923521;
        int combined = (this.items.hashCode() + hash) * 961;
        return (this.options.hashCode() + combined) * 31;
    }
}
