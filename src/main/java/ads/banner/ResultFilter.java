package ads.banner;

import app.wire.Record;

/**
 * Filter definition for data records.
 */
public interface ResultFilter {
    /**
     * Returns true if the record is accepted.
     */
    boolean accept(Record record);
}
