package callback;

/** Type of CaptionsSource, the pairing of a subtitle view with its source URL; it adds no members. */
public interface StartCardClickListener {
}
