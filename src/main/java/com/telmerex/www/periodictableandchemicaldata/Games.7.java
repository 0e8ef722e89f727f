/*
 * Reads the device's audio and video entries from MediaStore into the tbl_radio table, loads game,
 * player, filter and connect-duration settings from tbl_settings, builds the settings and
 * confirmation dialogs, and starts or stops streams through musicService. The methods share
 * activity fields instead of passing values. loadDurationSettings sets durationMillis2 and
 * loadPlayerSettings sets loaded, autoNextStation, country and category2, and showEditDialog and
 * connectStation read those fields later. So loadPlayerSettings must run before showEditDialog(…,
 * 3), or unboxing the null Boolean throws and the outer catch drops the dialog.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;
import java.util.Locale;

public class Games extends AppCompatActivity implements PlayerCallbacks.Listener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    private Button actionButton;
    private TableLayout tableLayout;
    private EditText inputText;
    private TextView hintText;
    SwipeRefreshLayout swipeRefresh;
    private TextView statusText;
    private MusicService musicService;
    private CheckBox checkBox;
    /**
     * One helper, built with this activity, serves every database read and write in the activity.
     */
    private DatabaseHelper dbHelper2 = new DatabaseHelper(this);
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * One instance is reused for every imported row; it is cleared before each row and once more
     * after the import.
     */
    private ContentValues contentValues = new ContentValues();
    /**
     * Stays null until loadPlayerSettings sets it; showEditDialog and connectStation unbox it, as
     * they do autoNextStation.
     */
    private Boolean loaded;
    private Boolean autoNextStation;
    /**
     * Connect duration in milliseconds, set by loadDurationSettings and mapped to a spinner index
     * in showEditDialog.
     */
    private long durationMillis2;
    private long elapsedMillis;
    /**
     * Holds the last parsed media duration. A row whose duration is null keeps the previous row's
     * value, or 0 before any parse.
     */
    private long durationMillis1;
    private String country;
    private String category2;
    private String currPlayPath;
    private String status;
    private String lastFilter;
    private String filterLabel;
    private ArrayList<String> answerList;
    private int selectedIndex;
    private ArrayList<String> answerList2;
    private String[] resultArray;
    private String lastSelection;

    /**
     * Returns false if a query gives a null cursor or anything throws, and true otherwise, even
     * when no row was inserted. The count of inserted rows across both passes decides between
     * loading the MusicVideos list and showing "<No Data>".
     */
    private Boolean importMediaFiles() {
   try {
      ContentResolver musicResolver = getContentResolver();
      Uri musicUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
      int count = 0;
      // The loop runs twice: pass 0 reads audio, pass 1 reads video; j advances at the loop
      // end or when a pass finds no rows, and any early return stops both passes.
      for(int j = 0;j < 2; ){   
       if (j > 0) {
       musicUri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
       }
    // A null projection asks for all columns of the current media table.
    Cursor musicCursor = musicResolver.query(musicUri,null,null,null,null);
      if (musicCursor == null) {
        return false;
      }
      String source = "";
      String title = "";
      String duration = "";
      String status2 = "";
      String album = "";
      String name = "";
      // an empty cursor moves on to the next pass
      if(!musicCursor.moveToFirst()){
        j++;
        continue;
      }
      int titleColumn;
      int dateTakenColumn;
      int durationColumn;
      int displayColumn;
      int artistColumn;
      int dataColumn;
       // Audio takes its year from YEAR, while video fills the same year field from DATE_TAKEN.
       if (j ==0 ) {     
     titleColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.TITLE);
    musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media._ID);
    dateTakenColumn =  musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.YEAR);   
    durationColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.DURATION);  
      displayColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.ALBUM); 
      artistColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.ARTIST);          
    dataColumn = musicCursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DATA);                           
      // remove the previously imported phone media before adding it again
      dbHelper2.deleteRows("tbl_radio","device = ? and country = ?",new String[] {"phone","5"});
      } else {
     titleColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.TITLE);
    musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media._ID);
    dateTakenColumn =  musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.DATE_TAKEN);   
    durationColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.DURATION); 
     displayColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.ALBUM); 
               artistColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.ARTIST);               
    dataColumn = musicCursor.getColumnIndex(android.provider.MediaStore.Video.Media.DATA); 
       }
       do {    
    // Each field swaps MediaStore's "<unknown>" marker, or a null, for a fixed default such as
    // "1900" for the year.
    status2 = musicCursor.getString(dateTakenColumn);
    if (status2 == null) {
     status2 = "1900";
    } else {
      status2 = status2.replace("<unknown>", "1900"); 
    }
       title = musicCursor.getString(titleColumn);
    if (title == null) {
    title = "Unknown Title";
    } else {
      title = title.replace("<unknown>", "Unknown Title");     
    }
       duration = musicCursor.getString(durationColumn);
       if (duration == null) {
       duration = "Unknown Duration";
       } else {
       duration = duration.replace("<unknown>", "Unknown Duration");
       // For example "215000" parses to 215000. A value that won't parse becomes 1000, which still
       // passes the duration filter below.
       try {
        durationMillis1 = Long.parseLong(duration);         
         } catch (Exception e3) {
         durationMillis1 = 1000;} 
       }
       album = musicCursor.getString(displayColumn);
       if (album == null) {
       album = "Unknown Album";
       } else {
       album = album.replace("<unknown>", "Unknown Album"); 
       }
       name = musicCursor.getString(artistColumn);
       if (name == null) {
       name = "Unknown Artist";
       } else {
       name = name.replace("<unknown>", "Unknown Artist"); 
       }
      source = musicCursor.getString(dataColumn);
      if (source == null) {
          source = "Unknown Location";
          } else {
          source = source.replace("<unknown>", "Unknown Location");
          } 
        // contentValues is created with the activity and reused for each row.
        contentValues.clear();
        contentValues.put("device","phone");
        contentValues.put("country","5");
        contentValues.put("category","8");
        contentValues.put("location",title);
        contentValues.put("station",source);
        contentValues.put("year",status2);
        contentValues.put("duration",duration);         
        contentValues.put("album",album);
        contentValues.put("artist",name);
      // Only rows of at least 1000 ms are stored. A 999 ms clip is skipped, and rowAdded counts
      // only inserts the helper reports as successful.
      if (durationMillis1 > 999) {         
         boolean rowAdded = dbHelper2.insertRow("tbl_radio",contentValues);
          if(rowAdded) {
       count = count + 1;
          }         
       }//end if
      }   while   ( musicCursor.moveToNext());  
  j++;
 }
        if (count > 0) {
     category2 = "MusicVideos";
     country = "MusicVideos"; 
         loadStations("MusicVideos","MusicVideos","");
       } else {
       showIssue("<No Data>");
       }
      contentValues.clear();
    return true;
   }  catch (Exception e) {
     return false;
  }
 }

/**
 * The ORDER BY returns the four values as level, size, spin style and game control, and the
 * defaults ("fair", "3x3", "Numbers", "0") follow that order. On an exception the caller gets a
 * list ending in "No good".
 */
private ArrayList loadSettingsList() {
    ArrayList lst = new ArrayList();
    try {
    lst =dbHelper2.queryList(31,"","select valuetxt from tbl_settings where settingname in ('astr_level','bstr_size','cstr_spin_style','dstr_game_control') order by settingname ",0) ;
    if (lst.isEmpty()) {
    lst.add("fair");
    lst.add("3x3");
        lst.add("Numbers");
        lst.add("0");       
    } 
    return lst;
   } catch (Exception e2) {
    lst.add("No good");
   return lst;  
   }
  }

/**
 * Hiding touches three buttons (btn_prevf, btn_hide, btn_nextf), while showing touches five,
 * adding btn_previous and btn_next. actionButton serves only as a scratch reference here.
 */
private void setNavButtonsHidden(Boolean hidden){
  if(hidden){
        actionButton  = findViewById(R.id.btn_prevf);
        actionButton.setVisibility(View.GONE); 
          actionButton  = findViewById(R.id.btn_hide);
          actionButton.setVisibility(View.GONE);
          actionButton  = findViewById(R.id.btn_nextf);  
        actionButton.setVisibility(View.GONE);
  } else {
    actionButton  = findViewById(R.id.btn_prevf);
        actionButton.setVisibility(View.VISIBLE);
      actionButton  = findViewById(R.id.btn_previous);
        actionButton.setVisibility(View.VISIBLE);
     actionButton  = findViewById(R.id.btn_hide);
      actionButton.setVisibility(View.VISIBLE);
       actionButton  = findViewById(R.id.btn_next);
        actionButton.setVisibility(View.VISIBLE);
       actionButton  = findViewById(R.id.btn_nextf);  
        actionButton.setVisibility(View.VISIBLE);   
  }
}

/**
 * A running stream is stopped and nothing else happens. Otherwise the entry at pos in resultArray
 * is played. Errors such as an out-of-range pos go to showIssue.
 */
private void  togglePlayback(int id, int actionNum, int pos, Boolean busy){ 
 try{
   if (musicService.isPlaying()) {
      stopPlayback(); 
      return;
    }
   lastSelection = resultArray[pos];
    playStation(lastSelection,pos);
    setTryText("Connecting ....");
} catch(Exception e){
showIssue(e.getMessage());
 }
}//end method

/**
 * "yes" hands the position and the dialog arguments to handleMenuChoice, and "No" has an empty
 * handler.
 */
private void confirmDialog(final String msg1,final Integer position) {
       final AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(this);
       alertDialogBuilder3.setMessage(msg1);
       alertDialogBuilder3.setPositiveButton("yes",
               (arg0, arg1) -> handleMenuChoice(position,arg0, arg1));

       alertDialogBuilder3.setNegativeButton("No",(dialog, which) -> {});
         alertDialogBuilder3.create().show();
}

/**
 * Indexes 2 and 3 are read by loadPlayerSettings as country and category ids. The default list is
 * "3","2","3","2", and durationMillis2 falls back to 25000 whenever the list has four entries or
 * fewer. A non-numeric fifth value makes parseLong throw to the caller.
 */
private ArrayList loadDurationSettings() {
    // With more than four values, index 4 holds the connect duration in seconds; appending "000"
    // turns it into milliseconds, for example "15" gives 15000.
    ArrayList list = dbHelper2.queryList(20," where settingname in ('def_fil_country','def_fil_cat','usr_fil_country','usr_fil_cat','conect_duration')","select valuetxt from tbl_settings ",0) ;
    if (list.isEmpty()) {
    list.add("3");
    list.add("2");
    list.add("3");
    list.add("2");
   } else {
   if (list.size()>4) {
   durationMillis2 = Long.parseLong(list.get(4) + "000");
   return list;
   }
   }
   durationMillis2 = 25000;
   return list;
}

private void showEditDialog(final String msg1, int position) {
 try {
 final AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(this);
         alertDialogBuilder3.setTitle(msg1);
         LayoutInflater Inflater3 = getLayoutInflater();
  switch(position) {   
  case 3:   
    View dialog0 = Inflater3.inflate(R.layout.edit_station,null);   
     checkBox = dialog0.findViewById(R.id.chk_unq1);
     if (loaded) {
      checkBox.setChecked(true);
     } else {
     checkBox.setChecked(false);
     } //end if
     checkBox = dialog0.findViewById(R.id.chk_popup1);
     if (autoNextStation) {
      checkBox.setChecked(true);
     } else {
     checkBox.setChecked(false);
     } //end if   
   Spinner spinnerx =dialog0.findViewById(R.id.spn_duration);   
 ArrayAdapter<CharSequence> adapterx = ArrayAdapter.createFromResource(this,
  R.array.conect_values, android.R.layout.simple_spinner_item);
  adapterx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerx.setAdapter(adapterx);
  // Durations outside the six listed values keep index 2. For example 25000 selects index 4, but
  // 12000 selects 2.
  int select = 2;
  switch(String.valueOf(durationMillis2)) {
   case "5000":
    select = 0;
  break;
   case "10000":
    select =1;
  break;
   case "15000":
    select = 2;
  break;
   case "20000":
    select = 3;
   break;
   case "25000":
    select = 4;
   break;
   case "30000":
    select = 5;
   break;
  }
  spinnerx.setSelection(select,true);   
  // a failure while filling the country and category lists still lets the dialog open
  try {
  Spinner spinner1 = dialog0.findViewById(R.id.spn_country); 
   // "All", "Favorites" and "MusicVideos" are put at the top only when the query returned rows, so
   // an empty result shows only "<No Data>".
   answerList2 = dbHelper2.queryList(20,"where iautoid not in (1,2,5) order by country asc","select country,iautoid from tbl_country ",0);   
   if (answerList2.size() == 0) { 
    answerList2.add("<No Data>");
   } else {
   answerList2.add(0,"All");  
  answerList2.add(1,"Favorites");
 answerList2.add(2,"MusicVideos");
 } 
   ArrayAdapter<String> adapter1 =
    new ArrayAdapter<>(this,
    R.layout.spinner_txt_1,
    answerList2);
adapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);
   spinner1.setAdapter(adapter1);    
   if (spinner1.getAdapter().getCount() > 0) {
    for (int si1 = 0; si1 < spinner1.getAdapter().getCount() ; si1++) {
      // The match ignores case using Locale.US. A null country throws here, and the inner catch
      // then leaves the category spinner unfilled while the dialog still opens.
      if (spinner1.getAdapter().getItem(si1).toString().toLowerCase(Locale.US).equals(country.toLowerCase(Locale.US))) {
      spinner1.setSelection(si1,true);
      break;
    }
  } 
  }    
 Spinner spinner =dialog0.findViewById(R.id.spn_category);
 ArrayList<String> templist = dbHelper2.queryList(17,""," vw_categories ",0);
       if (templist.size() == 0) {
        templist.add("<No Data>");
       }    
  ArrayAdapter<String> adapter =
    new ArrayAdapter<>(this,
    R.layout.spinner_txt_2,
    templist);
adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
   spinner.setAdapter(adapter);
   if (spinner.getAdapter().getCount() > 0) {
    for (int si = 0; si < spinner.getAdapter().getCount() ; si++) {
      if (spinner.getAdapter().getItem(si).toString().toLowerCase(Locale.US).equals(category2.toLowerCase(Locale.US))) {
      spinner.setSelection(si,true);
      break;
    }
   }
  }   
  } catch (Exception e3) {
  }
 inputText = dialog0.findViewById(R.id.txt_station);
 // loadSettings() runs before the station text and the label are filled from status and
 // lastFilter.
 loadSettings();
inputText.setText(status);

hintText = dialog0.findViewById(R.id.txt_stat_name);
hintText.setText("Edit Url : " + lastFilter);
         alertDialogBuilder3.setView(dialog0)
       .setPositiveButton("ok",
               (arg0, arg1) -> saveSettings(dialog0,arg0, arg1))
    .setNegativeButton("Cancel",(dialog1, id) -> dialog1.dismiss());
          break;  
  // This dialog only shows the tbl_exit table, and both buttons just dismiss it.
  case 4:
    View dialog3 = Inflater3.inflate(R.layout.edit_station,null);
    tableLayout = dialog3.findViewById(R.id.tbl_exit);
       tableLayout.setVisibility(View.VISIBLE);
   alertDialogBuilder3.setView(dialog3).setPositiveButton("ok",
    (arg0, arg1) -> arg0.dismiss())
     .setNegativeButton("Cancel",(dialog1, id) -> dialog1.dismiss());
      break;
  case 5:
     // get edit_station.xml view
    View dialog4 = Inflater3.inflate(R.layout.edit_station,null);
   alertDialogBuilder3.setView(dialog4)
          .setPositiveButton("ok",
               (arg0, arg1) -> onEditStationConfirmed(arg0, arg1))
     .setNegativeButton("Cancel",(dialog1, id) -> dialog1.dismiss());
  break;
  // Positions other than 3, 4 and 5 return without showing anything.
  default:
   return;
 } //end switch
 try {
 alertDialogBuilder3.create();
  // show alert
  alertDialogBuilder3.show();
 } catch(Exception e3){
 }
    } catch(Exception e){
    }
  } //end method 

  /**
   * The ORDER BY sorts the names as contplay, current_display, player_status, randomplay,
   * rcur_title, rdcur_track. Indexes 4, 3, 0 and 2 are read against that order. Fewer than five
   * entries make get(4) throw, and the catch then leaves country and category2 unchanged.
   */
  private void loadPlayerSettings() {
try {
     //"randomplay","contplay","player_status","current_display","rcur_title  and rdcur_track"
ArrayList<String> list3 = dbHelper2.queryList(20,"","select valuetxt,settingname from tbl_settings where settingname in ('randomplay','contplay','player_status','current_display','rcur_title','rdcur_track') order by settingname ",0);
if (!list3.isEmpty()) {
filterLabel = list3.get(4);
loaded = Boolean.valueOf(list3.get(3).equals("1"));
autoNextStation = Boolean.valueOf(list3.get(0).equals("1"));
switch(list3.get(2)) {
case "1":   
    break;
case "4":
    break; 
  }    
if (musicService != null) {
  setTryText(musicService.getStatusText()); 
}
}  
ArrayList<String> list1 = loadDurationSettings();

// An id of "-99" or "0" means no filter and gives "All", as does an id with no matching country
// row.
if ((list1.get(2).equals("-99"))||(list1.get(2).equals("0"))) {
country = "All";
 } else {
list3 = dbHelper2.queryList(20,"","select country from tbl_country where iautoid = " + list1.get(2),0);
if (!list3.isEmpty()) {
country = list3.get(0);
} else {
country = "All";
}
}

if ((list1.get(3).equals("-99"))||(list1.get(3).equals("0"))) {
category2 = "All";
} else {
list3 = dbHelper2.queryList(20,"","select category from tbl_categories where iautoid = " + list1.get(3),0);
if (!list3.isEmpty()) {
category2 = list3.get(0);
} else {
category2 = "All";
}      
}
} catch (Exception e2) {
  }
  }  

/**
 * Returns false only when an exception is thrown, so a stream that fails to start still returns
 * true. On failure playback stops and, if autoNextStation is set, skipTrack(true) moves on. A
 * successful start resets elapsedMillis to 0.
 */
private Boolean connectStation(String station) {
    try {
    boolean connected = musicService.startStream(station);
    if (!connected) {
    stopPlayback();
     if (autoNextStation) {
     setTryText("Timeout!! connect failure..moving to next station ... connecting");
     skipTrack(true);
     }
            setTryText(musicService.getStatusText());
          } else {
           elapsedMillis = 0; 
          }
  } catch (SecurityException | IllegalStateException e) {
  return false;
  }  catch (Exception e) {
   
  return false; 
    }  
    return true;
}

/**
 * Each entry is split on "^", and the value after the fixed key is kept, so the last matching
 * entry wins. With no entries or no match the result stays "18".
 */
private String loadThemeId() {
    String tid = "18";
    String lookup = "";
    ArrayList<String> templist = dbHelper2.queryList(13, "",  "", 0);
    if (templist.size()>0) { 
       for(int i1 = 0;i1<templist.size();i1++)  {
       String[] elements = templist.get(i1).split("\\^");     
          if (elements.length>1) {
          if ("suotough".equals(elements[0])) {
         lookup = elements[1];
       }
      }
     }
   tid = lookup;  
   }
   if ((tid == null) || (tid.equals(""))) {
   tid = "18";
   }
   return tid;
  } 
  
  /**
   * Only binds hintText to txt_direct, and any lookup exception is ignored.
   */
  private void bindDirectView() {
  try {  

  hintText = findViewById(R.id.txt_direct);
} catch (Exception e2) {

          }
        }
       }
