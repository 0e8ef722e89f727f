/*
 * Gives the app an SQLite database that is shipped prebuilt as a raw resource, plus a few
 * unrelated time and progress helpers. copyDatabaseIfMissing copies the packaged file into the
 * app's database path when it is absent. When the file already exists, it calls upgradeDatabase
 * instead, which reads the stored version through queryRows and runs the matching raw SQL script
 * line by line. Reads go through queryRows, which maps a numeric request code to a query and
 * flattens each row into one delimited string. Writes go through insert, update and delete, each
 * inside its own transaction. The database and cursor fields are reassigned by several methods and
 * closed by close.
 */
package app.evlavex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Both SQLiteOpenHelper hooks are left empty and the helper version is fixed at 1, so the
 * framework never builds or migrates the schema. Tables come only from the copied file and from
 * the scripts that upgradeDatabase picks by the version stored inside the data.
 */
public final class ChemDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Names of two media read permissions, held as a constant array; nothing in this class reads
     * it.
     */
    public static final String[] permissions = new String[]{
        "android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_AUDIO"
    };
    /**
     * Handle last set by update, queryRows or upgradeDatabase; each of them overwrites it, and
     * close() closes it if it is still open. insert, delete and runDeleteScript use local handles
     * instead and never touch this field.
     */
    public SQLiteDatabase database;
    /**
     * Cursor from the most recent queryRows call; queryRows closes it on each way out, so it never
     * holds an open result between calls.
     */
    public Cursor cursor;
    /**
     * Source of the raw resources, both the database file and the SQL scripts, and of the on-disk
     * database path.
     */
    public final Context context;

    /**
     * Left empty on purpose: a fresh database gets no tables here, because copyDatabaseIfMissing
     * overwrites the file with the packaged copy right after creating it.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) { }

    /**
     * Never triggered in practice, since the version passed to the helper is always 1; schema
     * changes are driven by upgradeDatabase from the version stored in tbl_dbversion.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) { }

    /**
     * The file name here must match the one copyDatabaseIfMissing checks and writes, or the copied
     * database and the opened database would be different files.
     */
    public ChemDatabaseHelper(Context context) {
        super(context, "cesdperi", null, 1);
        this.context = context;
    }

    /**
     * Turns milliseconds into clock text: minutes and seconds are always two digits, and hours
     * appear, unpadded, only from one hour up. For example, 3725000 gives 1 hour, remainder
     * 125000, 2 minutes and 5 seconds, so "1:02:05"; 65000 gives "01:05". Milliseconds below a
     * whole second are dropped, not rounded.
     */
    public static String formatDuration(long j) {
        int i = (int) (j / 3600000);
        // The remainder is below 3600000, so it always fits in an int, whatever the size of j.
        int i2 = (int) (j % 3600000);
        int i3 = i2 / 60000;
        // Integer division truncates the leftover milliseconds, so 59999 ms shows as "00:59".
        int i4 = (i2 % 60000) / 1000;
        String str = i > 0 ? i + ":" : "";
        String str2 = i4 < 10 ? "0" + i4 : "" + i4;
        return str + (i3 < 10 ? "0" + i3 : "" + i3) + ":" + str2;
    }

    /**
     * Returns a value from 0 up to i - 1, using a new Random each call; i must be positive or
     * nextInt throws IllegalArgumentException.
     */
    public static Integer randomInt(int i) {
        return Integer.valueOf(new Random().nextInt(i));
    }

    /**
     * Updates rows of table str with the given values, using conflict mode 4, which is
     * SQLiteDatabase.CONFLICT_IGNORE. An empty where text updates every row and ignores strArr.
     * Any result other than -1 commits and returns true, including zero matched rows. A null str2
     * throws inside the try, which is caught, so the method returns false and rolls back.
     */
    public final boolean update(String str, ContentValues contentValues, String str2, String[] strArr) {
        this.database = null;
        // getWritableDatabase hands back the helper's cached connection, which is also what
        // close() will close later through this field.
        this.database = getWritableDatabase();
        // The transaction starts before the try, so the finally block below always has an open
        // transaction to end.
        this.database.beginTransaction();
        try {
            if ((str2.equals("") ? this.database.updateWithOnConflict(str, contentValues, null, null, 4) : this.database.updateWithOnConflict(str, contentValues, str2, strArr, 4)) != -1) {
                // Without this mark, endTransaction in the finally block would roll the update
                // back instead of committing it.
                this.database.setTransactionSuccessful();
                return true;
            }
            // Returning without setTransactionSuccessful means the finally block rolls back.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs after the return value is chosen, ending the transaction with
            // commit or rollback as marked above.
            SQLiteDatabase sQLiteDatabase2 = this.database;
            if (sQLiteDatabase2 != null && sQLiteDatabase2.isOpen()) {
                this.database.endTransaction();
            }
        }
    }

    // Builds the query for the given request code and returns one formatted string per row.
    public final ArrayList queryRows(Integer num, String str, String str2) {
        // SQL text chosen by the request code; only codes 4, 5, 7 and 8 use bind arguments. All
        // other codes put str and str2 straight into this text, so for those codes str and str2
        // are pieces of SQL, such as a table name or a where clause, and not plain values.
        String str3;
        // Stays null for every code without a ? placeholder, which rawQuery accepts as no
        // arguments.
        String[] strArr = null;
        // Ends up empty when the query returns no rows, and keeps whatever rows were already added
        // if an exception is raised part way through.
        ArrayList arrayList = new ArrayList();
        // Created once per call; most row formats below replace it with a new builder per row,
        // while code 5 appends to it.
        StringBuilder sb = new StringBuilder();
        switch (num) {
            case 0:
                str3 = "select * from tbl_unitgroups";
                break;
            case 1:
                str3 = "select * from tbl_unitnames";
                break;
            case 2:
                str3 = "select calonlinename from tblcalonlinename";
                break;
            case 3:
                str3 = "select * from tblcalsolvers";
                break;
            case 4:
                // Finds the solver rows whose reference matches the calculator named by str, via a
                // subquery, sorted by solver name; the row format keeps only column 1.
                str3 = "select * from tblcalsolvers where icalnamerefernce = (select icalcvalue from tblcalonlinename where calonlinename = ?) order by calsolvers asc";
                strArr = new String[]{str};
                break;
            case 5:
                str3 = "select * from tblcalsolvers where calsolvers = ?";
                strArr = new String[]{str};
                break;
            case 6:
                // Only groups flagged with intdisplay = 1 are listed, by name; the row format
                // returns the group name from column 1.
                str3 = "select * from tbl_unitgroups where intdisplay = 1 order by fld_groupname asc";
                break;
            case 7:
                // Lists the unit names in the group named by str, found by subquery; note the
                // extra space before the subquery has no effect on the SQL.
                str3 = "select intgroup, fld_txtunitname1 from tbl_unitnames where intgroup =  (select intgroup from tbl_unitgroups where fld_groupname = ?)";
                strArr = new String[]{str};
                break;
            case 8:
                // Returns intconvert for the unit named str; the row format keeps only that first
                // column.
                str3 = "select intconvert, fld_txtunitname1 from tbl_unitnames where fld_txtunitname1 = ?";
                strArr = new String[]{str};
                break;
            case 9:
                // str is placed between the table name and the order clause, so it must be empty
                // or a where clause. With str empty, one random isolution is picked from the whole
                // table and every row of that puzzle is returned in rownumber order.
                str3 = "select * from tbl_suokudo where isolution = (select isolution from tbl_suokudo " + str + " order by random() limit 1) order by rownumber ";
                break;
            case 10:
                // str is the isolution value itself, placed unquoted in the text, so it must be a
                // number or an already quoted literal.
                str3 = "select * from tbl_suokudosln where isolution = " + str;
                break;
            case 11:
                str3 = "select * from tbl_suokudouser where isolution = " + str;
                break;
            case 12:
                // Joins a saved solution row to its puzzle row and keeps only the first pair.
                // ifnull turns a missing elapsed time into '0', so column 4 is never null.
                str3 = "select s.compnumids,s.slnnumbers,s.cnumbers,s.gametype,ifnull(s.elapsedtime,'0'),t.game_type,t.game_size from tbl_suokudosln s,tbl_suokudo t where s.isolution = t.isolution LIMIT 1";
                break;
            case 13:
                str3 = "select settingname,valuetxt,value1,value2 from tbl_settings order by autoid ";
                break;
            case 14:
                // str2 is a table name; each row is reduced to its first column below.
                str3 = "select * from " + str2;
                break;
            case 15:
            case 16:
            case 17:
                // str2 is a table name and str follows after a space, normally a where or order
                // clause; 15, 16 and 17 share this text but format rows differently below.
                str3 = "select * from " + str2 + " " + str;
                break;
            case 18:
                str3 = "select dbversion from tbl_dbversion";
                break;
            case 19:
                // Here str2 is the start of a full statement and str the rest, joined with one
                // space; codes 20, 25 to 28, 30 and 31 below build their text the same way.
                str3 = str2 + " " + str;
                break;
            case 20:
                str3 = str2 + " " + str;
                break;
            case 21:
                str3 = "select intgroup, fld_txtunitname1 from tbl_unitnames where favorite = 1";
                break;
            case 24:
                // Unlike code 15, no space is added between str2 and str, so str must start with
                // its own space or a separator.
                str3 = "select * from " + str2 + str;
                break;
            case 25:
            case 26:
                str3 = str2 + " " + str;
                break;
            case 27:
            case 28:
                str3 = str2 + " " + str;
                break;
            case 30:
            case 31:
                str3 = str2 + " " + str;
                break;
            default:
                // Any code not listed above gets an empty query text.
                str3 = "";
                break;
        }
        this.database = null;
        // The readable handle is left open after the query, for reuse by later calls and for
        // close().
        this.database = getReadableDatabase();
        try {
            this.cursor = this.database.rawQuery(str3, strArr);
            // moveToFirst is false on an empty result, so the list is returned empty without
            // entering the loop.
            if (this.cursor.moveToFirst()) {
                do {
                    // Column index for the formats that loop over every column, reset for each
                    // row.
                    int i = 0;
                    switch (num) {
                        case 0:
                            // Three columns joined by "|", so a row with values a, b and c becomes
                            // "a|b|c".
                            sb = new StringBuilder(this.cursor.getString(0) + "|" + this.cursor.getString(1) + "|" + this.cursor.getString(2));
                            break;
                        case 2:
                        case 8:
                            sb = new StringBuilder(this.cursor.getString(0));
                            break;
                        case 4:
                        case 6:
                        case 7:
                        case 21:
                            sb = new StringBuilder(this.cursor.getString(1));
                            break;
                        case 5:
                            // Appends each column followed by "|" to the builder kept from earlier
                            // rows, so a one-row result such as values 3 and x gives "3|x|".
                            while (i < this.cursor.getColumnCount()) {
                                sb.append(this.cursor.getString(i));
                                sb.append("|");
                                i++;
                            }
                            break;
                        case 9:
                        case 10:
                            // Codes 9 and 10 both keep the first three columns, joined by "^".
                            sb = new StringBuilder(this.cursor.getString(0) + "^" + this.cursor.getString(1) + "^" + this.cursor.getString(2));
                            break;
                        case 11:
                            // Column 3 is skipped, so the string holds columns 0, 1, 2 and 4.
                            sb = new StringBuilder(this.cursor.getString(0) + "^" + this.cursor.getString(1) + "^" + this.cursor.getString(2) + "^" + this.cursor.getString(4));
                            break;
                        case 12:
                            // All seven selected columns joined by "^", in the order the select
                            // lists them.
                            sb = new StringBuilder(this.cursor.getString(0) + "^" + this.cursor.getString(1) + "^" + this.cursor.getString(2) + "^" + this.cursor.getString(3) + "^" + this.cursor.getString(4) + "^" + this.cursor.getString(5) + "^" + this.cursor.getString(6));
                            break;
                        case 13:
                            // One setting per string as name^text^value1^value2, in autoid order.
                            sb = new StringBuilder(this.cursor.getString(0) + "^" + this.cursor.getString(1) + "^" + this.cursor.getString(2) + "^" + this.cursor.getString(3));
                            break;
                        case 14:
                            sb = new StringBuilder(this.cursor.getString(0));
                            break;
                        case 15:
                            sb = new StringBuilder();
                            // Name and value pairs: columns id = 3 and name = x give
                            // "id^3|name^x|", with a trailing bar.
                            while (i < this.cursor.getColumnCount()) {
                                sb.append(this.cursor.getColumnName(i));
                                sb.append("^");
                                sb.append(this.cursor.getString(i));
                                sb.append("|");
                                i++;
                            }
                            break;
                        case 16:
                        case 19:
                        case 22:
                        case 23:
                        case 25:
                        case 30:
                            sb = new StringBuilder();
                            // Values only, each followed by "|": the same row gives "3|x|".
                            while (i < this.cursor.getColumnCount()) {
                                sb.append(this.cursor.getString(i));
                                sb.append("|");
                                i++;
                            }
                            break;
                        case 17:
                        case 20:
                        case 26:
                        case 31:
                            // Only the first column is kept for these codes; the same holds for
                            // 18, 24 and 28 just below.
                            sb = new StringBuilder(this.cursor.getString(0));
                            break;
                        case 18:
                        case 24:
                        case 28:
                            sb = new StringBuilder(this.cursor.getString(0));
                            break;
                        case 27:
                            sb = new StringBuilder();
                            // Values only, each followed by "^", so values 3 and x give "3^x^".
                            while (i < this.cursor.getColumnCount()) {
                                sb.append(this.cursor.getString(i));
                                sb.append("^");
                                i++;
                            }
                            break;
                    }
                    // Each row adds exactly one string, so the list size equals the number of rows
                    // read.
                    arrayList.add(sb.toString());
                } while (this.cursor.moveToNext());
            }
            // Closing on the normal path; the two catch blocks repeat this so the cursor is also
            // released when reading fails.
            Cursor cursor = this.cursor;
            if (cursor != null && !cursor.isClosed()) {
                this.cursor.close();
            }
        } catch (Exception unused) {
            Cursor cursor2 = this.cursor;
            if (cursor2 != null && !cursor2.isClosed()) {
                this.cursor.close();
            }
        } catch (Throwable th) {
            Cursor cursor3 = this.cursor;
            if (cursor3 != null && !cursor3.isClosed()) {
                this.cursor.close();
            }
            throw th;
        }
        return arrayList;
    }

    // Runs the update script that matches the stored database version.
    public final void upgradeDatabase() {
        // Applies one script per call, chosen by the version string read from tbl_dbversion.
        // Versions 1 to 24 each map to one raw resource, and any other value does nothing. Every
        // line of a script is trimmed and run on its own with execSQL, so each line must be one
        // complete statement. There is no transaction, so lines that ran before a failure stay
        // applied.
        this.database = null;
        this.database = getWritableDatabase();
        try {
            // queryRows also reassigns this.database to the helper's readable handle, so the
            // scripts below run on whatever handle that call leaves in the field.
            ArrayList queryRows = queryRows(18, "", "");
            // An empty version table means no row came back, and nothing is run.
            if (queryRows.size() > 0) {
                // A version text that is not a whole number throws NumberFormatException, which
                // the SQLException catch below does not handle, so it reaches the caller.
                switch (Integer.valueOf(queryRows.get(0).toString()).intValue()) {
                    // Versions 1 to 10 share one shape: run the script, close the stream, then
                    // close the database handle, once in the try and again in the finally.
                    case 1:
                        try {
                            InputStream openRawResource = this.context.getResources().openRawResource(R.raw.sqlupdbone);
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                // A statement that fails throws SQLException, which skips the
                                // remaining lines and the stream close; the finally still closes
                                // the database, and the outer catch prints the error.
                                this.database.execSQL(readLine.trim());
                            }
                            openRawResource.close();
                            // The handle is closed here and again in the finally below, so
                            // this.database refers to a closed handle once the method returns.
                            this.database.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase = this.database;
                            if (sQLiteDatabase != null) {
                                sQLiteDatabase.close();
                            }
                        }
                        return;
                    case 2:
                        try {
                            InputStream openRawResource2 = this.context.getResources().openRawResource(R.raw.sqlupdbtwo);
                            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(openRawResource2));
                            while (true) {
                                String readLine2 = bufferedReader2.readLine();
                                if (readLine2 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine2.trim());
                            }
                            openRawResource2.close();
                            this.database.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase2 = this.database;
                            if (sQLiteDatabase2 != null) {
                                sQLiteDatabase2.close();
                            }
                        }
                        return;
                    case 3:
                        try {
                            InputStream openRawResource3 = this.context.getResources().openRawResource(R.raw.sqlupdbthree);
                            BufferedReader bufferedReader3 = new BufferedReader(new InputStreamReader(openRawResource3));
                            while (true) {
                                String readLine3 = bufferedReader3.readLine();
                                if (readLine3 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine3.trim());
                            }
                            openRawResource3.close();
                            this.database.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase3 = this.database;
                            if (sQLiteDatabase3 != null) {
                                sQLiteDatabase3.close();
                            }
                        }
                        return;
                    case 4:
                        try {
                            InputStream openRawResource4 = this.context.getResources().openRawResource(R.raw.sqlupdbfour);
                            BufferedReader bufferedReader4 = new BufferedReader(new InputStreamReader(openRawResource4));
                            while (true) {
                                String readLine4 = bufferedReader4.readLine();
                                if (readLine4 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine4.trim());
                            }
                            openRawResource4.close();
                            this.database.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase4 = this.database;
                            if (sQLiteDatabase4 != null) {
                                sQLiteDatabase4.close();
                            }
                        }
                        return;
                    case 5:
                        try {
                            InputStream openRawResource5 = this.context.getResources().openRawResource(R.raw.sqlupdbfive);
                            BufferedReader bufferedReader5 = new BufferedReader(new InputStreamReader(openRawResource5));
                            while (true) {
                                String readLine5 = bufferedReader5.readLine();
                                if (readLine5 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine5.trim());
                            }
                            openRawResource5.close();
                            this.database.close();
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase5 = this.database;
                            if (sQLiteDatabase5 != null) {
                                sQLiteDatabase5.close();
                            }
                        }
                        return;
                    case 6:
                        try {
                            InputStream openRawResource6 = this.context.getResources().openRawResource(R.raw.sqlupdbsix);
                            BufferedReader bufferedReader6 = new BufferedReader(new InputStreamReader(openRawResource6));
                            while (true) {
                                String readLine6 = bufferedReader6.readLine();
                                if (readLine6 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine6.trim());
                            }
                            openRawResource6.close();
                            this.database.close();
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase6 = this.database;
                            if (sQLiteDatabase6 != null) {
                                sQLiteDatabase6.close();
                            }
                        }
                        return;
                    case 7:
                        try {
                            InputStream openRawResource7 = this.context.getResources().openRawResource(R.raw.sqlupdbseven);
                            BufferedReader bufferedReader7 = new BufferedReader(new InputStreamReader(openRawResource7));
                            while (true) {
                                String readLine7 = bufferedReader7.readLine();
                                if (readLine7 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine7.trim());
                            }
                            openRawResource7.close();
                            this.database.close();
                        } catch (IOException e7) {
                            e7.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase7 = this.database;
                            if (sQLiteDatabase7 != null) {
                                sQLiteDatabase7.close();
                            }
                        }
                        return;
                    case 8:
                        try {
                            InputStream openRawResource8 = this.context.getResources().openRawResource(R.raw.sqlupdbeight);
                            BufferedReader bufferedReader8 = new BufferedReader(new InputStreamReader(openRawResource8));
                            while (true) {
                                String readLine8 = bufferedReader8.readLine();
                                if (readLine8 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine8.trim());
                            }
                            openRawResource8.close();
                            this.database.close();
                        } catch (IOException e8) {
                            e8.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase8 = this.database;
                            if (sQLiteDatabase8 != null) {
                                sQLiteDatabase8.close();
                            }
                        }
                        return;
                    case 9:
                        try {
                            InputStream openRawResource9 = this.context.getResources().openRawResource(R.raw.sqlupdnine);
                            BufferedReader bufferedReader9 = new BufferedReader(new InputStreamReader(openRawResource9));
                            while (true) {
                                String readLine9 = bufferedReader9.readLine();
                                if (readLine9 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine9.trim());
                            }
                            openRawResource9.close();
                            this.database.close();
                        } catch (IOException e9) {
                            e9.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase9 = this.database;
                            if (sQLiteDatabase9 != null) {
                                sQLiteDatabase9.close();
                            }
                        }
                        return;
                    case 10:
                        try {
                            InputStream openRawResource10 = this.context.getResources().openRawResource(R.raw.sqlupdbten);
                            BufferedReader bufferedReader10 = new BufferedReader(new InputStreamReader(openRawResource10));
                            while (true) {
                                String readLine10 = bufferedReader10.readLine();
                                if (readLine10 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine10.trim());
                            }
                            openRawResource10.close();
                            this.database.close();
                        } catch (IOException e10) {
                            e10.printStackTrace();
                        } finally {
                            SQLiteDatabase sQLiteDatabase10 = this.database;
                            if (sQLiteDatabase10 != null) {
                                sQLiteDatabase10.close();
                            }
                        }
                        return;
                    // From version 11 on there is no finally block: the stream is closed and the
                    // method returns, leaving the database handle open. An SQLException goes
                    // straight to the outer catch.
                    case 11:
                        try {
                            InputStream openRawResource11 = this.context.getResources().openRawResource(R.raw.addchemical);
                            BufferedReader bufferedReader11 = new BufferedReader(new InputStreamReader(openRawResource11));
                            while (true) {
                                String readLine11 = bufferedReader11.readLine();
                                if (readLine11 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine11.trim());
                            }
                            openRawResource11.close();
                            return;
                        } catch (IOException e11) {
                            e11.printStackTrace();
                            return;
                        }
                    case 12:
                        try {
                            InputStream openRawResource12 = this.context.getResources().openRawResource(R.raw.update_units);
                            BufferedReader bufferedReader12 = new BufferedReader(new InputStreamReader(openRawResource12));
                            while (true) {
                                String readLine12 = bufferedReader12.readLine();
                                if (readLine12 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine12.trim());
                            }
                            openRawResource12.close();
                            return;
                        } catch (IOException e12) {
                            e12.printStackTrace();
                            return;
                        }
                    case 13:
                        try {
                            InputStream openRawResource13 = this.context.getResources().openRawResource(R.raw.radio_stuff);
                            BufferedReader bufferedReader13 = new BufferedReader(new InputStreamReader(openRawResource13));
                            while (true) {
                                String readLine13 = bufferedReader13.readLine();
                                if (readLine13 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine13.trim());
                            }
                            openRawResource13.close();
                            return;
                        } catch (IOException e13) {
                            e13.printStackTrace();
                            return;
                        }
                    // Same steps as the cases around it, except the stream is closed and the
                    // method returns from inside the loop once readLine reports the end of the
                    // script.
                    case 14:
                        try {
                            InputStream openRawResource14 = this.context.getResources().openRawResource(R.raw.update_units_1);
                            BufferedReader bufferedReader14 = new BufferedReader(new InputStreamReader(openRawResource14));
                            while (true) {
                                String readLine14 = bufferedReader14.readLine();
                                if (readLine14 == null) {
                                    openRawResource14.close();
                                    return;
                                }
                                this.database.execSQL(readLine14.trim());
                            }
                        } catch (IOException e14) {
                            e14.printStackTrace();
                            return;
                        }
                    case 15:
                        try {
                            InputStream openRawResource15 = this.context.getResources().openRawResource(R.raw.update_units_4);
                            BufferedReader bufferedReader15 = new BufferedReader(new InputStreamReader(openRawResource15));
                            while (true) {
                                String readLine15 = bufferedReader15.readLine();
                                if (readLine15 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine15.trim());
                            }
                            openRawResource15.close();
                            return;
                        } catch (IOException e15) {
                            e15.printStackTrace();
                            return;
                        }
                    case 16:
                        try {
                            InputStream openRawResource16 = this.context.getResources().openRawResource(R.raw.update_units_5);
                            BufferedReader bufferedReader16 = new BufferedReader(new InputStreamReader(openRawResource16));
                            while (true) {
                                String readLine16 = bufferedReader16.readLine();
                                if (readLine16 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine16.trim());
                            }
                            openRawResource16.close();
                            return;
                        } catch (IOException e16) {
                            e16.printStackTrace();
                            return;
                        }
                    case 17:
                        try {
                            InputStream openRawResource17 = this.context.getResources().openRawResource(R.raw.update_units_may_19);
                            BufferedReader bufferedReader17 = new BufferedReader(new InputStreamReader(openRawResource17));
                            while (true) {
                                String readLine17 = bufferedReader17.readLine();
                                if (readLine17 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine17.trim());
                            }
                            openRawResource17.close();
                            return;
                        } catch (IOException e17) {
                            e17.printStackTrace();
                            return;
                        }
                    case 18:
                        try {
                            InputStream openRawResource18 = this.context.getResources().openRawResource(R.raw.update_units_6);
                            BufferedReader bufferedReader18 = new BufferedReader(new InputStreamReader(openRawResource18));
                            while (true) {
                                String readLine18 = bufferedReader18.readLine();
                                if (readLine18 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine18.trim());
                            }
                            openRawResource18.close();
                            return;
                        } catch (IOException e18) {
                            e18.printStackTrace();
                            return;
                        }
                    case 19:
                        try {
                            InputStream openRawResource19 = this.context.getResources().openRawResource(R.raw.update_units_7);
                            BufferedReader bufferedReader19 = new BufferedReader(new InputStreamReader(openRawResource19));
                            while (true) {
                                String readLine19 = bufferedReader19.readLine();
                                if (readLine19 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine19.trim());
                            }
                            openRawResource19.close();
                            return;
                        } catch (IOException e19) {
                            e19.printStackTrace();
                            return;
                        }
                    case 20:
                        try {
                            InputStream openRawResource20 = this.context.getResources().openRawResource(R.raw.update_units_8);
                            BufferedReader bufferedReader20 = new BufferedReader(new InputStreamReader(openRawResource20));
                            while (true) {
                                String readLine20 = bufferedReader20.readLine();
                                if (readLine20 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine20.trim());
                            }
                            openRawResource20.close();
                            return;
                        } catch (IOException e20) {
                            e20.printStackTrace();
                            return;
                        }
                    case 21:
                        try {
                            InputStream openRawResource21 = this.context.getResources().openRawResource(R.raw.addbases);
                            BufferedReader bufferedReader21 = new BufferedReader(new InputStreamReader(openRawResource21));
                            while (true) {
                                String readLine21 = bufferedReader21.readLine();
                                if (readLine21 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine21.trim());
                            }
                            openRawResource21.close();
                            return;
                        } catch (IOException e21) {
                            e21.printStackTrace();
                            return;
                        }
                    case 22:
                        try {
                            InputStream openRawResource22 = this.context.getResources().openRawResource(R.raw.addwater);
                            BufferedReader bufferedReader22 = new BufferedReader(new InputStreamReader(openRawResource22));
                            while (true) {
                                String readLine22 = bufferedReader22.readLine();
                                if (readLine22 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine22.trim());
                            }
                            openRawResource22.close();
                            return;
                        } catch (IOException e22) {
                            e22.printStackTrace();
                            return;
                        }
                    case 23:
                        try {
                            InputStream openRawResource23 = this.context.getResources().openRawResource(R.raw.addperiod);
                            BufferedReader bufferedReader23 = new BufferedReader(new InputStreamReader(openRawResource23));
                            while (true) {
                                String readLine23 = bufferedReader23.readLine();
                                if (readLine23 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine23.trim());
                            }
                            openRawResource23.close();
                            return;
                        } catch (IOException e23) {
                            e23.printStackTrace();
                            return;
                        }
                    case 24:
                        try {
                            InputStream openRawResource24 = this.context.getResources().openRawResource(R.raw.updwordguess);
                            BufferedReader bufferedReader24 = new BufferedReader(new InputStreamReader(openRawResource24));
                            while (true) {
                                String readLine24 = bufferedReader24.readLine();
                                if (readLine24 == null) {
                                    break;
                                }
                                this.database.execSQL(readLine24.trim());
                            }
                            openRawResource24.close();
                            return;
                        } catch (IOException e24) {
                            e24.printStackTrace();
                            return;
                        }
                    // Unknown versions, including 0 and anything above 24, leave the database
                    // untouched.
                    default:
                        return;
                }
            }
        } catch (SQLException e25) {
            e25.printStackTrace();
        }
    }

    /**
     * Runs the raw script named "setdelete", which is looked up by name at run time, one trimmed
     * line per statement, on a local writable handle. If no resource has that name, getIdentifier
     * yields 0, and openRawResource throws Resources.NotFoundException, a RuntimeException that
     * neither catch block handles.
     */
    public final void runDeleteScript() {
        Context context = this.context;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            try {
                InputStream openRawResource = context.getResources().openRawResource(context.getResources().getIdentifier("setdelete", "raw", context.getPackageName()));
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        // Each line is a separate statement with no surrounding transaction, so a
                        // failing line leaves the earlier ones applied and ends the script early.
                        writableDatabase.execSQL(readLine.trim());
                    } else {
                        openRawResource.close();
                        return;
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } finally {
            if (writableDatabase != null) {
                // The finally block only checks isOpen; the writable handle is left open.
                writableDatabase.isOpen();
            }
        }
    }

    /**
     * Closes the field's handle first, then lets SQLiteOpenHelper close its own cached database;
     * synchronized so two threads do not close at the same time.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final synchronized void close() {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
            this.database.close();
        }
        super.close();
    }

    /**
     * On the first run, this copies the packaged database into place and returns without
     * upgrading. On later runs the file exists, so only upgradeDatabase runs. A copy made in this
     * call is therefore upgraded the next time this method is called.
     */
    public final void copyDatabaseIfMissing() {
        Context context = this.context;
        // Only the file's existence is checked, not its contents, so an empty or partly written
        // file also counts as present.
        if (new File(context.getDatabasePath("cesdperi").getAbsolutePath()).exists()) {
            upgradeDatabase();
            return;
        }
        // Opening and closing once creates the databases directory and an empty file, since
        // onCreate does nothing, so the FileOutputStream below has a folder to write into.
        getReadableDatabase().close();
        try {
            InputStream openRawResource = context.getResources().openRawResource(R.raw.cesdperi);
            FileOutputStream fileOutputStream = new FileOutputStream(context.getDatabasePath("cesdperi").getAbsolutePath());
            // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = openRawResource.read(bArr);
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    openRawResource.close();
                    return;
                }
            }
        } catch (IOException unused) {
            // Any copy failure becomes an unchecked Error, which stops the caller unless it
            // catches Error explicitly.
            throw new Error("Error copying database");
        }
    }

    /**
     * Deletes rows of table str matching str2 with arguments strArr; an empty str2 passes "1" as
     * the where clause, which removes every row. SQLiteDatabase.delete returns a count that is
     * never negative, so the method returns true whenever no exception is raised, even when
     * nothing matched.
     */
    public final boolean delete(String str, String str2, String[] strArr) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The transaction begins before the try, so every path below has a transaction to end.
        writableDatabase.beginTransaction();
        try {
            Integer valueOf = str2.equals("") ? Integer.valueOf(writableDatabase.delete(str, "1", null)) : Integer.valueOf(writableDatabase.delete(str, str2, strArr));
            // The condition holds for any count of zero or more, which covers every value delete
            // can return.
            if (valueOf.intValue() > 0 || valueOf.equals(0)) {
                // Marks the delete so the endTransaction call just below commits it instead of
                // rolling it back.
                writableDatabase.setTransactionSuccessful();
                if (writableDatabase.isOpen()) {
                    writableDatabase.endTransaction();
                }
                return true;
            } else if (writableDatabase.isOpen()) {
                writableDatabase.endTransaction();
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            // On failure the transaction ends without the success mark, so nothing is deleted, and
            // false is returned.
            e.printStackTrace();
            if (writableDatabase.isOpen()) {
                writableDatabase.endTransaction();
            }
            return false;
        } catch (Throwable th) {
            if (writableDatabase.isOpen()) {
                writableDatabase.endTransaction();
            }
            throw th;
        }
    }

    /**
     * Inserts one row into table str with conflict mode 4, SQLiteDatabase.CONFLICT_IGNORE.
     * insertWithOnConflict returns -1 when no row was added, which includes a row skipped because
     * of a conflict, so that case returns false and rolls back.
     */
    public final boolean insert(String str, ContentValues contentValues) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            // The long row id is widened to double for this comparison; a row id of -1 is the only
            // value that fails the test.
            if (writableDatabase.insertWithOnConflict(str, null, contentValues, 4) != -1.0d) {
                writableDatabase.setTransactionSuccessful();
                if (writableDatabase.isOpen()) {
                    writableDatabase.endTransaction();
                }
                return true;
            } else if (writableDatabase.isOpen()) {
                writableDatabase.endTransaction();
                return false;
            } else {
                return false;
            }
        } catch (Exception unused) {
            if (writableDatabase != null && writableDatabase.isOpen()) {
                writableDatabase.endTransaction();
            }
            return false;
        } catch (Throwable th) {
            if (writableDatabase != null && writableDatabase.isOpen()) {
                writableDatabase.endTransaction();
            }
            throw th;
        }
    }

    /**
     * Share of the total, in percent (0 to 100), that the current position has reached; 0 when the
     * total is not known (0 or less).
     */
    public static int getProgressPercentage(long total, long current) {
        if (total <= 0) {
            return 0;
        }
        // The product uses long arithmetic before dividing, so large positions do not overflow:
        // total 245500 and current 122750 give 12275000 / 245500 = 50.
        return (int) (current * 100 / total);
    }

    /**
     * Position in milliseconds for a progress in percent, on whole seconds: progress 50 of 245500 ms
     * gives 122000.
     */
    public static int progressToPosition(int progress, int total) {
        // The total is first cut to whole seconds by integer division, then scaled and truncated
        // again. For example, progress 33 of 61999 ms gives 61 seconds, 0.33 * 61 = 20.13,
        // truncated to 20, so 20000 ms.
        return ((int) (progress / 100D * (total / 1000))) * 1000;
    }

    /** Storage access asked for before the data export writes its file. */
    public static final String[] PERMISSIONS_STORAGE = new String[]{
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    };

    /** The current date and time as text, in the device's locale. */
    public final String rtntime() {
        // A new formatter is built for each call with the default style, using the locale and time
        // zone in effect at that moment.
        return java.text.DateFormat.getDateTimeInstance().format(new java.util.Date());
    }
}
