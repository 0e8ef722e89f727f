/*
 * A Runnable that, for kind 0, prepares the bundled database by calling copyDatabaseIfMissing and
 * then closing the helper. Other kinds do nothing.
 */
package loader;

import androidx.appcompat.app.AppCompatActivity;

import app.evlavex.ChemDatabaseHelper;

/**
 * Kind 0: makes sure the bundled database the screens read is in place, copying it on first run
 * and running its upgrade script otherwise.
 */
public final class ResultSetLoader implements Runnable {
    public final AppCompatActivity activity;
    public final int kind;

    public ResultSetLoader(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ChemDatabaseHelper database = new ChemDatabaseHelper(activity);
            database.copyDatabaseIfMissing();
            // Closed at once, so this run leaves no helper open behind it.
            database.close();
        }
    }
}
