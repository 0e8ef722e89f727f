/*
 * A mutable holder that a callback writes flag bits into for a matched span.
 */
package textmatch;

/** The flags a MatchCallback may set on a matched span. */
public class MatchMetadata {
    public int flags;
}
