/*
 * Immutable four-slot holder for one single-app banner's content. The slots are typed Object, so
 * each reader must cast its slot to the type listed above.
 */
package ads.banner;

/**
 * The four parts of a single-app banner: first the image URL, second the title, third the
 * description, fourth the click listener.
 */
public final class AdTexts {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AdTexts(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
