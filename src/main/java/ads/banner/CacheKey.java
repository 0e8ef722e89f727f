/*
 * Value key pairing an optional size with an optional name. Two keys are equal when both parts
 * match, and a null part matches only null.
 */
package ads.banner;

import app.wire.SkipReason;

/**
 * Key made of an optional size and an optional name.
 */
public final class CacheKey {
    public final Integer size;
    public final String name;

    public CacheKey(Integer size, String name) {
        this.size = size;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheKey.class != obj.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        Integer thisSize = this.size;
        if (thisSize != null ? thisSize.equals(cacheKey.size) : cacheKey.size == null) {
            String thisName = this.name;
            if (thisName != null) {
                return thisName.equals(cacheKey.name);
            }
            if (cacheKey.name == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the hash of SkipReason.BANNER and folds in size and name with
        // factor 31, so equal keys always hash the same.
        int hashCode = SkipReason.BANNER.hashCode() * 31;
        Integer size = this.size;
        int hashCode2 = (hashCode + (size != null ? size.hashCode() : 0)) * 31;
        String name = this.name;
        return hashCode2 + (name != null ? name.hashCode() : 0);
    }
}
