/*
 * Holds three string constants that are all null, and a decode that always returns null. Any
 * lookup built on them therefore gets no file name and no class names.
 */
package core;

/**
 * The table of strings that the SDK keeps hidden from a reader (a preferences file name and two
 * class names that TaskRunnable's vector feed looks for). Their hidden values are not in the
 * project's sources, and they are not decoded here: decode gives no name, so the feed finds
 * neither the file's entries nor the classes and leaves those flags clear.
 */
public final class StringTable {

    public static final String prefsFileName = null;
    public static final String firstClassName = null;
    public static final String secondClassName = null;

    private StringTable() {
    }

    /** No decoding: the hidden strings stay hidden. */
    public static String decode(String hidden) {
        // Returns null for every input, including null.
        return null;
    }
}
