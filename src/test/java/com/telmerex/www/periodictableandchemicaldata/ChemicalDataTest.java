/*
 * Drives the chemical data browser activity under Robolectric through four paths: choosing a data
 * group and an item, searching inside a group, exporting the shown data to a file, and using the
 * toolbar menu. Each test works on a fresh activity built in the @Before method. Interactions go
 * through helpers that select a spinner entry and then drain the main looper, so the selection
 * listeners have refilled the item spinner and the data list before anything is asserted. The
 * export test sets the external storage root first, because the permission request, the grant, the
 * share dialog and the file check all rely on that location.
 */
package com.telmerex.www.periodictableandchemicaldata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.evlavex.ChemDatabaseHelper;

/** The chemical data browser, started by its intent (as the Games menu and the other two screens start it). */
@RunWith(RobolectricTestRunner.class)
public class ChemicalDataTest {
    /**
     * The activity under test, rebuilt before each test so no group choice or search text carries
     * over between tests.
     */
    private ChemicalData data;

    @Before
    public void start() {
        // Starts the browser through an explicit intent, as other screens do; setup() takes it
        // through create, start, resume and first layout.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChemicalData.class);
        data = Robolectric.buildActivity(ChemicalData.class, start).setup().get();
        // Runs the work the activity posts while loading, so the first group's items and rows are
        // in place before a test reads them.
        idle();
    }

    /**
     * Robolectric's paused looper queues posted runnables and listener callbacks; idling runs them
     * all, and without it the spinners and list would still hold their previous content.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Flattens any adapter into the toString() values of its items, in adapter order, so whole
     * lists can be compared with Arrays.asList; an empty adapter gives an empty list.
     */
    private static List<String> items(Adapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getItem(i).toString());
        return out;
    }

    /**
     * Selects an entry by its shown text rather than by index, so a test depends on list order
     * only where it asserts that order.
     */
    private void choose(int spinnerId, String item) {
        Spinner spinner = data.findViewById(spinnerId);
        int position = items(spinner.getAdapter()).indexOf(item);
        // An absent entry gives index -1; failing here, with the offered entries in the message,
        // stops setSelection(-1) from quietly leaving the old selection.
        assertTrue(item + " in " + items(spinner.getAdapter()), position >= 0);
        spinner.setSelection(position);
        // Lets the selection listener run: a group choice reloads the item spinner, and an item
        // choice refills the data list.
        idle();
    }

    /**
     * The rows of the data list for the current item, one string per row as the adapter renders
     * it.
     */
    private List<String> shown() {
        return items(((ListView) data.findViewById(android.R.id.list)).getAdapter());
    }

    @Test
    public void choosingAGroupAndAnItemShowsItsData() {
        // only the groups chemtypes can show; the home screen's lists and images are not offered
        assertEquals(Arrays.asList("Acid Base Indicators", "Gas Data", "General Chemical Data", "Liquids Data", "Organic Data",
                "Periodic Table", "Physical Data", "Solids Data", "Thermodynamic Data", "Thermodynamic Data1"),
                items(((Spinner) data.findViewById(R.id.spendataselect)).getAdapter()));
        // Choosing a group fills the item spinner with that group's names in alphabetical order
        // and shows the rows of the first one, here Carbon.
        choose(R.id.spendataselect, "Periodic Table");
        assertEquals(Arrays.asList("Carbon", "Helium", "Hydrogen", "Iron", "Oxygen", "Sodium"),
                items(((Spinner) data.findViewById(R.id.spintypes)).getAdapter()));
        // For the Periodic Table group the units label shows the ib_data string resource.
        assertEquals(data.getString(R.string.ib_data), ((TextView) data.findViewById(R.id.txtvwunits)).getText().toString());
        assertEquals("Element Name : Carbon", shown().get(0));

        choose(R.id.spintypes, "Helium");
        List<String> helium = shown();
        assertEquals("Element Name : Helium", helium.get(0));
        assertTrue(helium.contains("Atomic Symbol : He"));
        assertTrue(helium.contains("Atomic No. : 2"));
        assertTrue(helium.contains("Electron Configuration : 1s2"));
        // Helium's record gives exactly 30 rows, so any change in the set of fields shown for an
        // element fails here.
        assertEquals(30, helium.size());

        // Changing group replaces the item list, so Nitrogen can be chosen only after the gas
        // group is selected.
        choose(R.id.spendataselect, "Gas Data");
        choose(R.id.spintypes, "Nitrogen");
        assertEquals("Gas Name : Nitrogen", shown().get(0));
        assertTrue(shown().contains("Boiling Point °C : -195.8"));
    }

    @Test
    public void searchFindsTheItemsOfTheChosenGroupOnly() {
        // The search runs only inside the selected group: "gen" matches Hydrogen, Nitrogen and
        // Oxygen, and the first match's rows are shown at once.
        choose(R.id.spendataselect, "Gas Data");
        ((EditText) data.findViewById(R.id.txt_search)).setText("gen");
        data.findViewById(R.id.btn_search).performClick();
        idle();
        assertEquals(Arrays.asList("Hydrogen", "Nitrogen", "Oxygen"),
                items(((Spinner) data.findViewById(R.id.spintypes)).getAdapter()));
        assertEquals("Gas Name : Hydrogen", shown().get(0));

        ((EditText) data.findViewById(R.id.txt_search)).setText("Iron");
        // Releasing Enter on the search button runs the same search as a click; "Iron" exists only
        // as an element, so the gas group has no match.
        data.findViewById(R.id.btn_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        // With no match, both the spinner and the list hold a single placeholder line, each with
        // its own wording.
        assertEquals(Arrays.asList("No Data found,change search criteria"),
                items(((Spinner) data.findViewById(R.id.spintypes)).getAdapter()));
        assertEquals(Arrays.asList("No Data Found, Change search criteria"), shown());
    }

    @Test
    public void exportAsksForStorageThenWritesTheShownDataAndOffersItToSend() throws Exception {
        // as on a device, the public Downloads folder lies in external storage
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Exports Iron's data; storage access is not yet held, so the tap only requests
        // PERMISSIONS_STORAGE with request code 1 and shows no dialog.
        choose(R.id.spendataselect, "Periodic Table");
        choose(R.id.spintypes, "Iron");
        data.findViewById(R.id.fab).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(data).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(ChemDatabaseHelper.PERMISSIONS_STORAGE, asked.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Empties the started-activity queue so that the later getNextStartedActivity returns the
        // share chooser and nothing from before the grant.
        shadowOf(data).clearNextStartedActivities();

        // Grants the permissions to the application and delivers the result by hand; the activity
        // then writes the file and offers to send it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        data.onRequestPermissionsResult(1, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The chooser wraps an ACTION_SEND intent for plain text whose stream is a content URI
        // carrying a read grant, so the receiving app can open the file without storage access.
        Intent chooser = shadowOf(data).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Rebuilds the file from the URI's last path segment inside public Downloads; this
        // resolves only because external storage was set to that folder's parent.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), stream.getLastPathSegment());
        assertTrue(file.getName().startsWith("ProductData _"));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file uses CRLF line ends: header lines naming the group and the item come first,
        // then the data rows in list order.
        assertTrue(text.contains("Product Data Group : Periodic Table\r\n"));
        assertTrue(text.contains("Product Item : Iron\r\n"));
        assertTrue(text.contains("Element Name : Iron\r\nAtomic Symbol : Fe\r\n"));
        assertTrue(file.delete());

        // With access now held, the same tap shows the share dialog at once; declining sends
        // nothing but still leaves a file and a "File Created" dialog.
        data.findViewById(R.id.fab).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(data).getNextStartedActivity());
        ShadowAlertDialog created = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("File Created", created.getTitle().toString());
        String message = created.getMessage().toString();
        // The file name sits between the message's fixed prefix and its first CRLF, for example
        // "Data File has been created N\r\nLocation: D" gives N; the location part must equal the
        // Downloads path.
        String name = message.substring("Data File has been created ".length(), message.indexOf("\r\n"));
        assertTrue(message.endsWith("Location: " + file.getParent()));
        assertTrue(new String(Files.readAllBytes(new File(file.getParent(), name).toPath()), StandardCharsets.UTF_8)
                .contains("Product Item : Iron\r\n"));
    }

    @Test
    public void itsMenuShowsHelpAndOpensTheOtherScreens() {
        // clickMenuItem passes each item's id to the activity's options handling, as a tap on the
        // toolbar menu would.
        Menu menu = ((Toolbar) data.findViewById(R.id.toolbar)).getMenu();
        ShadowActivity shadow = shadowOf(data);
        shadow.clickMenuItem(menu.findItem(R.id.action_quest).getItemId());
        // The help item opens a dialog whose detail text is the lb_chemical string.
        TextView help = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_inst_details1);
        assertEquals(data.getString(R.string.lb_chemical), help.getText().toString());

        shadow.clickMenuItem(menu.findItem(R.id.action_links).getItemId());
        assertEquals(Weblinks.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The links item and the history-forward item both open the Weblinks screen.
        shadow.clickMenuItem(menu.findItem(R.id.action_historyfwd).getItemId());
        assertEquals(Weblinks.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(menu.findItem(R.id.action_about).getItemId());
        assertEquals(About.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
