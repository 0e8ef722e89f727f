/*
 * Each public method builds a ksoap2 request for one web method, posts it to the address
 * serviceUrl reads from the settings, and reads the rows held in the first property of the answer.
 * Every row is text with fields joined by "|^|". Downloads store new rows through
 * ChemDatabaseHelper and skip those already present, while uploads only read back a short reply.
 * All methods block on the network and return a status string: the last step or reply, "No Data to
 * Update ....!" for an empty answer, or "error!" plus the step reached.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.evlavex.ChemDatabaseHelper;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The games web service client: downloads and uploads puzzles, words and numbers over SOAP 1.1.
 * The service address is the setting "serviceurl" in tbl_settings.
 */
public class RemoteClient {
    /**
     * Holds the ChemDatabaseHelper each public method creates on entry; serviceUrl casts it, so it
     * must be set before the address is read.
     */
    public Object state;
    /**
     * One ContentValues reused for every row and cleared before each is filled.
     */
    public ContentValues values = new ContentValues();

    // The "serviceurl" setting; without that row, the address the service is published at.
    private String serviceUrl() {
        String url = "https://service.example/units.asmx";
        for (Object row : ((ChemDatabaseHelper) this.state).queryRows(13, "", "")) {
            String[] setting = row.toString().split("\\^");
            if (setting.length > 1 && "serviceurl".equals(setting[0])) {
                url = setting[1];
            }
        }
        return url;
    }

    /**
     * Asks Getsudoku for puzzles, with localPuzzleId as icase, and stores the new ones in
     * tbl_suokudo.
     */
    public String fetchSudokuGame(Context context, String localPuzzleId) {
        ContentValues contentValues = this.values;
        new ArrayList();
        String step = null;
        try {
            // Created first because serviceUrl reads the settings through it.
            this.state = new ChemDatabaseHelper(context);
            step = "Creating Request ....";
            SoapObject request = new SoapObject("https://service.example/webservices/", "Getsudoku");
            PropertyInfo prop = new PropertyInfo();
            prop.setName("icase");
            prop.setValue(localPuzzleId);
            prop.setType(String.class);
            request.addProperty(prop);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            // dotNet mode makes ksoap2 write the request in the form that .NET web services, such
            // as this .asmx one, expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            step = "Creating Call ...";
            // The address is read on every call, so a changed serviceurl setting applies from the
            // next call on.
            HttpTransportSE transport = new HttpTransportSE(serviceUrl());
            try {
                step = "Connecting ....";
                String soapAction = "https://service.example/webservices/Getsudoku";
                // The call blocks until the reply arrives; on the main thread Android throws
                // NetworkOnMainThreadException, which the catch below turns into the error status.
                transport.call(soapAction, envelope);
                step = "Retrieved Data ....";
                SoapObject response = (SoapObject) envelope.bodyIn;
                step = "Begin Process ....";
                // The reply's first property holds the rows; a reply without it throws into the
                // error status.
                SoapObject data = (SoapObject) response.getProperty(0);
                int remoteRowCount = data.getPropertyCount();
                if (remoteRowCount > 0) {
                    for (int rowIndex = 0; rowIndex < remoteRowCount; rowIndex++) {
                        // step holds the row text, with "|^|" changed to "*" for the split, so
                        // "0|^|a|^|b" gives ["0", "a", "b"].
                        step = data.getProperty(rowIndex).toString().replace("|^|", "*");
                        String[] parts = step.split("\\*");
                        String recordType = parts[0];
                        // Only type 0 rows are stored, and they need at least 11 fields; a shorter
                        // row throws and ends the whole call with the error status.
                        if (recordType.equals("0")) {
                            contentValues.clear();
                            contentValues.put("snumbers", parts[1]);
                            contentValues.put("isolution", parts[2]);
                            contentValues.put("rownumber", parts[3]);
                            contentValues.put("gamecreate", "usercreated");
                            contentValues.put("game_type", parts[7]);
                            contentValues.put("game_size", parts[10]);
                            contentValues.put("compnumids", parts[9]);
                            contentValues.put("gamelevel", parts[5]);
                            contentValues.put("slnnumbers", parts[4]);
                            // A puzzle is inserted only when no tbl_suokudo row has the same
                            // isolution, so a repeated download adds no duplicates.
                            if (((ChemDatabaseHelper) this.state).queryRows(20, "", "select * from tbl_suokudo where isolution = " + parts[2] + " limit 1").isEmpty()) {
                                ((ChemDatabaseHelper) this.state).insert("tbl_suokudo", contentValues);
                            }
                            step = "Updating games ....";
                        }
                    }
                    // Returns "Updating games ...." when the last row was stored; when the last
                    // row has another type, its text with * separators is returned.
                    return step;
                }
                return "No Data to Update ....!";
            } catch (Exception e) {
                // The step tells how far the call got, for example "error!Connecting .... Check
                // internet connection." when the call failed.
                return "error!" + step + " Check internet connection.";
            }
        } catch (Exception e) {
            return "error!" + step + " Check internet connection.";
        }
    }

    /**
     * Asks Getwordnum for words and numbers, sending query as icase, offset as isys and -99 as
     * iextra, and refreshes tbl_wordguess.
     */
    public String syncWordNumbers(Context context, String query, Integer offset) {
        Integer extraValue = -99;
        ContentValues contentValues = this.values;
        new ArrayList();
        String step = null;
        SoapSerializationEnvelope envelope;
        HttpTransportSE transport;
        try {
            state = new ChemDatabaseHelper(context);
            step = "Creating Request ....";
            SoapObject request = new SoapObject("https://service.example/webservices/", "Getwordnum");
            PropertyInfo prop = new PropertyInfo();
            prop.setName("icase");
            prop.setValue(query);
            prop.setType(String.class);
            request.addProperty(prop);

            PropertyInfo offsetProp = new PropertyInfo();
            offsetProp.setName("isys");
            // A null offset throws here, which returns "error!Creating Request .... Check internet
            // connection.".
            offsetProp.setValue(offset.toString());
            offsetProp.setType(String.class);
            request.addProperty(offsetProp);

            PropertyInfo limitProp = new PropertyInfo();
            limitProp.setName("iextra");
            limitProp.setValue(extraValue.toString());
            limitProp.setType(String.class);
            request.addProperty(limitProp);

            envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            step = "Creating Call ...";
            transport = new HttpTransportSE(serviceUrl());
            step = "Connecting ....";
        } catch (Exception e) {
            return "error!" + step + " Check internet connection.";
        }
        try {
            String soapAction = "https://service.example/webservices/Getwordnum";
            transport.call(soapAction, envelope);
            step = "Retrieved Data ....";
            SoapObject response = (SoapObject) envelope.bodyIn;
            step = "Begin Process ....";
            SoapObject data = (SoapObject) response.getProperty(0);
            int rows = data.getPropertyCount();
            // An empty answer returns before the delete below, so the old ssytem 1 and 2 rows
            // stay.
            if (rows <= 0) {
                return "No Data to Update ....!";
            }
            SQLiteDatabase db = ((ChemDatabaseHelper) this.state).getWritableDatabase();
            try {
                // Old downloaded rows go before the new ones are inserted; a failed delete is only
                // logged and the sync goes on.
                db.execSQL("delete from tbl_wordguess where ssytem in (1,2)");
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
            String lastSyncExtra = "0";
            for (int index = 0; index < rows; index++) {
                step = data.getProperty(index).toString().replace("|^|", "*");
                String[] parts = step.split("\\*");
                String recordType = parts[0];
                // Types 0 and 1 are stored and need at least 7 fields; fields 2 to 6 fill the
                // columns.
                if (recordType.equals("0") || recordType.equals("1")) {
                    contentValues.clear();
                    String wordValue = parts[2];
                    contentValues.put("gword", wordValue);
                    String wordLen = parts[3];
                    contentValues.put("wlegth", wordLen);
                    String wordSys = parts[4];
                    contentValues.put("ssytem", wordSys);
                    String wordVal = parts[5];
                    contentValues.put("svalue", wordVal);
                    String wordExtra = parts[6];
                    contentValues.put("extra1", wordExtra);
                    String wordExtra2 = parts[6];
                    contentValues.put("extra2", wordExtra2);
                    // Skips the row when a ssytem 0 word equal to field 1, ignoring case, already
                    // exists; quotes are doubled for the SQL literal, so O'NEIL becomes 'O''NEIL'.
                    if (((ChemDatabaseHelper) this.state).queryRows(20, "", "select gword from tbl_wordguess where upper(gword) = '" + parts[1].toUpperCase().replace("'", "''") + "' and ssytem = 0").isEmpty()) {
                        ((ChemDatabaseHelper) this.state).insert("tbl_wordguess", contentValues);
                    }
                    // Field 6 of the last type 0 row is kept for tbl_dbversion.
                    if (parts[0].equals("0")) {
                        lastSyncExtra = parts[6];
                    }
                    step = "Updating games ....";
                }
            }
            // tbl_dbversion.extra is written only when a type 0 row carried a value other than
            // "0".
            if (!lastSyncExtra.equals("0")) {
                contentValues.clear();
                String[] whereArgs = new String[1];
                contentValues.put("extra", lastSyncExtra);
                ((ChemDatabaseHelper) this.state).update("tbl_dbversion", contentValues, "", whereArgs);
            }
            // Returns "Updating games ...." when the last row was stored, otherwise the last row's
            // text.
            return step;
        } catch (Exception e) {
            return "error!" + step + " Check internet connection.";
        }
    }

    /**
     * Sends a finished puzzle to Setuploadsudoku as str to str9 and returns the first three fields
     * of the reply's last row, joined by "-".
     */
    public String uploadSudokuGame(Context game, ArrayList resultMap) {
        new ArrayList();
        String step = null;
        try {
            int size = resultMap.size();
            this.state = new ChemDatabaseHelper(game);
            step = "Creating Request ....";
            SoapObject request = new SoapObject("https://service.example/webservices/", "Setuploadsudoku");
            PropertyInfo prop = new PropertyInfo();
            prop.setName("str");
            // resultMap needs at least 4 items; fewer throw, which gives the error status.
            prop.setValue(resultMap.get(0).toString());
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str1");
            prop.setValue(resultMap.get(1).toString());
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str2");
            prop.setValue(resultMap.get(2).toString());
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str3");
            prop.setValue(resultMap.get(3).toString());
            prop.setType(String.class);
            request.addProperty(prop);
            String str4Value = "";
            String str5Value = "";
            // Optional slots: with 6 items, str4 and str5 take items 4 and 5, str6 to str8 stay
            // empty, and str9 repeats item 5, the last one.
            if (size > 5) {
                str4Value = resultMap.get(4).toString();
                str5Value = resultMap.get(5).toString();
            }
            prop = new PropertyInfo();
            prop.setName("str4");
            prop.setValue(str4Value);
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str5");
            prop.setValue(str5Value);
            prop.setType(String.class);
            request.addProperty(prop);
            String str6Value = "";
            String str7Value = "";
            String str8Value = "";
            // With 10 items, str6 to str8 take items 6 to 8 and str9 takes item 9.
            if (size > 7) {
                str6Value = resultMap.get(6).toString();
                str7Value = resultMap.get(7).toString();
                str8Value = resultMap.get(8).toString();
            }
            prop = new PropertyInfo();
            prop.setName("str6");
            prop.setValue(str6Value);
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str7");
            prop.setValue(str7Value);
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str8");
            prop.setValue(str8Value);
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str9");
            prop.setValue(resultMap.get(size - 1).toString());
            prop.setType(String.class);
            request.addProperty(prop);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            step = "Creating Call ...";
            HttpTransportSE transport = new HttpTransportSE(serviceUrl());
            try {
                step = "Connecting ....";
                String soapAction = "https://service.example/webservices/Setuploadsudoku";
                transport.call(soapAction, envelope);
                step = "Retrieved Data ....";
                SoapObject response = (SoapObject) envelope.bodyIn;
                step = "Begin Process ....";
                SoapObject data = (SoapObject) response.getProperty(0);
                int rows = data.getPropertyCount();
                if (rows > 0) {
                    for (int index = 0; index < rows; index++) {
                        step = data.getProperty(index).toString().replace("|^|", "*");
                        String[] parts = step.split("\\*");
                        // Example: a reply row "1|^|2|^|ok" becomes "1-2-ok"; a row with fewer
                        // than 3 fields throws into the error status.
                        step = parts[0] + "-" + parts[1] + "-" + parts[2];
                        if (parts[0].equals("0")) {
                            step = parts[0] + "-" + parts[1] + "-" + parts[2];
                        }
                    }
                    return step;
                }
                return "No Data to Update ....!";
            } catch (Exception e) {
                return "error!" + step + " Check internet connection.";
            }
        } catch (Exception e) {
            return "error!" + step + " Check internet connection.";
        }
    }

    /**
     * Sends the first three items of valueArgs to Setuploadword as str, str1 and str2; the result
     * is the first two fields of the reply's last row joined by "-", such as "0-5".
     */
    public String uploadWord(Context context, ArrayList valueArgs) {
        String step = null;
        SoapSerializationEnvelope envelope;
        HttpTransportSE transport;
        try {
            valueArgs.size();
            // Created only so that serviceUrl can read the settings.
            this.state = new ChemDatabaseHelper(context);
            step = "Creating Request ....";
            SoapObject request = new SoapObject("https://service.example/webservices/", "Setuploadword");
            PropertyInfo prop = new PropertyInfo();
            prop.setName("str");
            prop.setValue(valueArgs.get(0).toString());
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str1");
            prop.setValue(valueArgs.get(1).toString());
            prop.setType(String.class);
            request.addProperty(prop);
            prop = new PropertyInfo();
            prop.setName("str2");
            prop.setValue(valueArgs.get(2).toString());
            prop.setType(String.class);
            request.addProperty(prop);
            envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            step = "Creating Call ...";
            transport = new HttpTransportSE(serviceUrl());
            step = "Connecting ....";
        } catch (Exception e) {
            return "error!" + step + " Check internet connection.";
        }
        try {
            String soapAction = "https://service.example/webservices/Setuploadword";
            transport.call(soapAction, envelope);
            step = "Retrieved Data ....";
            SoapObject response = (SoapObject) envelope.bodyIn;
            step = "Begin Process ....";
            SoapObject data = (SoapObject) response.getProperty(0);
            int rows = data.getPropertyCount();
            if (rows > 0) {
                for (int index = 0; index < rows; index++) {
                    step = data.getProperty(index).toString().replace("|^|", "*");
                    String[] parts = step.split("\\*");
                    step = parts[0] + "-" + parts[1];
                    step = parts[0] + "-" + parts[1];
                }
                return step;
            }
            return "No Data to Update ....!";
        } catch (Exception e) {
            return "error!" + step + " Check internet connection.";
        }
    }
}
