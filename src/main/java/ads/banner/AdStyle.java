/*
 * Immutable pair that says which single-app banner layout to build and whether it takes the
 * options' theme.
 */
package ads.banner;

/**
 * A single-app banner design: kind picks the layout (0, 1 and 3 the row layouts, 2 the image
 * alone, others the tall layout); expanded designs take the options' colour theme index.
 */
public final class AdStyle {
    public final int kind;
    public final boolean expanded;

    public AdStyle(int kind, boolean expanded) {
        this.kind = kind;
        this.expanded = expanded;
    }
}
