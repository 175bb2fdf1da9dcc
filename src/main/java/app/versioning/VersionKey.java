/*
 * Version entry ordered by major number, then by minor number. Label and path play no part, so two
 * keys with equal numbers compare as 0.
 */
package app.versioning;

public final class VersionKey implements Comparable {
    public final int major;
    public final int minor;
    public final String label;
    public final String path;

    public VersionKey(int major, int minor, String label, String path) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.path = path;
    }

    @Override
    public final int compareTo(Object other) {
        VersionKey versionKey = (VersionKey) other;
        // For 2.5 against 2.3 the major difference is 0, so the minor difference, 2, is returned.
        int majorDifference = this.major - versionKey.major;
        return majorDifference == 0 ? this.minor - versionKey.minor : majorDifference;
    }
}
