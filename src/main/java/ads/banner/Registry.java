/*
 * Static, process-wide map, seen-key set and last id; the class has no instance members.
 */
package ads.banner;

import java.util.HashMap;
import java.util.HashSet;

public abstract class Registry {

    public static final HashMap cache = new HashMap();
    public static final HashSet seenKeys = new HashSet();
    public static Integer lastId;

}
