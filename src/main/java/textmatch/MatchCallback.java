/*
 * handleMatch is offered each span along with its metadata, and getResult returns what the
 * callback built.
 */
package textmatch;

/** A callback that is offered spans of text and says whether matching goes on. */
public interface MatchCallback {
    Object getResult();

    boolean handleMatch(CharSequence text, int start, int end, MatchMetadata metadata);
}
