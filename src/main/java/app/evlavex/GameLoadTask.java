/*
 * Runs network or database work in the background for one of two targets chosen by mode. Mode 0
 * reads the first line from a MusicService's infoUrl; any other mode drives a Sudoku screen's
 * upload, fetch or sync operations. For Sudoku, currentIndex and gameMode pick the operation.
 * doInBackground stores its outcome in sudoku.currentStation and adds to gameSlots, and
 * onPostExecute then reads those fields on the main thread to show dialogs or load a game.
 * onPreExecute shows the progress bar for every non-zero mode, but onPostExecute hides it only for
 * mode 1.
 */
package app.evlavex;

import android.content.ComponentCallbacks;
import android.os.AsyncTask;
import android.view.View;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public final class GameLoadTask extends AsyncTask {

   public final int mode;
   public final ComponentCallbacks target;


   public GameLoadTask(ComponentCallbacks target, int mode){
      this.mode = mode;
      this.target = target;
   }

   private final void reset(){}

   @Override
   public final Object doInBackground(Object[] params){
      switch(this.mode){
      case 0: {
         // "error" is returned if opening or reading the URL fails; readLine returns null when the
         // stream is empty.
         String result = "error";
         try{
            URL url = new URL(((MusicService)this.target).infoUrl);
            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
            result = reader.readLine();
            reader.close();
         } catch(Exception e){
            e.printStackTrace();
         }
         return result;
      }
      default: {
         // 28 is the first argument passed to every queryRows call in this branch.
         Integer dbVersionId = 28;
         Sudoku sudoku = (Sudoku)this.target;
         try{
            int index = sudoku.currentIndex;
            String fallback = "0";
            // Index 0 uploads, 1 fetches or syncs, 3 only queries the version table and 4 uploads
            // a word; other indexes do nothing. Any exception is swallowed, leaving currentStation
            // as it was.
            if(index == 0){
               switch(sudoku.gameMode){
               case "0":
                  sudoku.currentStation = sudoku.boardController.uploadSudokuGame(sudoku.activity, sudoku.gameSlots);
                  break;
               case "3":
                  // "-99" and then "1" for mode "3", or "2" for mode "4", are appended after the
                  // existing slots before uploadWord reads the list.
                  sudoku.gameSlots.add("-99");
                  sudoku.gameSlots.add("1");
                  sudoku.currentStation = sudoku.boardController.uploadWord(sudoku.activity, sudoku.gameSlots);
                  break;
               case "4":
                  sudoku.gameSlots.add("-99");
                  sudoku.gameSlots.add("2");
                  sudoku.currentStation = sudoku.boardController.uploadWord(sudoku.activity, sudoku.gameSlots);
                  break;
               }
            } else if(index == 1){
               switch(sudoku.gameMode){
               case "0":
                  sudoku.currentStation = sudoku.boardController.fetchSudokuGame(sudoku.activity, sudoku.deleteDuration);
                  break;
               case "3": {
                  ArrayList list = sudoku.database.queryRows(dbVersionId, "", "select extra from tbl_dbversion ");
                  // The first row of the extra column is passed as the version, or "0" when the
                  // table has no rows.
                  String version = !list.isEmpty() ? list.get(0).toString() : fallback;
                  sudoku.currentStation = sudoku.boardController.syncWordNumbers(sudoku.activity, version, 1);
                  break;
               }
               case "4": {
                  ArrayList list = sudoku.database.queryRows(dbVersionId, "", "select extra from tbl_dbversion ");
                  String version = !list.isEmpty() ? list.get(0).toString() : fallback;
                  sudoku.currentStation = sudoku.boardController.syncWordNumbers(sudoku.activity, version, 2);
                  break;
               }
               }
            } else if(index == 3){
               // Index 3 sets no field here, so onPostExecute reports whatever currentStation an
               // earlier run left.
               ArrayList list = sudoku.database.queryRows(dbVersionId, "", "select extra from tbl_dbversion ");
               if(!list.isEmpty()){
                  list.get(0).toString();
               }
            } else if(index == 4){
               sudoku.currentStation = sudoku.boardController.uploadWord(sudoku.activity, sudoku.gameSlots);
            }
         } catch(Exception e){
         }
         return null;
      }
      }
   }

   @Override
   public void onPostExecute(Object result){
      switch(this.mode){
      case 1: {
         Sudoku sudoku = (Sudoku)this.target;
         try{
            sudoku.progressBar.setVisibility(View.GONE);
            int index = sudoku.currentIndex;
            if(index == 0){
               // Clearing here drops the markers that the background upload appended, so they do
               // not carry into the next upload.
               sudoku.gameSlots.clear();
               switch(sudoku.gameMode){
               case "0":
                  // A currentStation containing "error" is shown as an error, and any other value
                  // opens the send-notice dialog. A null currentStation throws here, and the empty
                  // catch skips the rest.
                  if(!sudoku.currentStation.contains("error")){
                     Sudoku.showSendNoticeDialog(sudoku, sudoku.currentStation);
                  } else {
                     sudoku.showError(sudoku.currentStation);
                  }
                  // "-99" in emptyMarker means no game was chosen; any other value is loaded as
                  // the selected game.
                  if(!sudoku.emptyMarker.equals("-99")){
                     sudoku.confirmLoadGame(sudoku.emptyMarker);
                  }
                  break;
               case "3":
               case "4":
                  if(!sudoku.currentStation.contains("error")){
                     Sudoku.showSendNoticeDialog(sudoku, sudoku.currentStation);
                  } else {
                     sudoku.showError(sudoku.currentStation);
                  }
                  if(!sudoku.emptyMarker.equals("-99")){
                     // Mode "3" starts a word game, and mode "4" starts a standard game.
                     if(sudoku.gameMode.equals("3")){
                        sudoku.startNewWordGame("", true, sudoku.emptyMarker);
                     } else {
                        sudoku.startNewGame("", true, sudoku.emptyMarker);
                     }
                     sudoku.showError("Selected Game Loaded!");
                  }
                  break;
               }
            } else if(index == 1){
               Sudoku.showLoadGameDialog(sudoku);
            } else if(index == 3){
               sudoku.gameSlots.clear();
               if(!sudoku.currentStation.contains("error")){
                  Sudoku.showSendNoticeDialog(sudoku, sudoku.currentStation);
               } else {
                  sudoku.showError(sudoku.currentStation);
               }
               if(!sudoku.emptyMarker.equals("-99")){
                  if(sudoku.gameMode.equals("3")){
                     sudoku.startNewWordGame("", true, sudoku.emptyMarker);
                  } else {
                     sudoku.startNewGame("", true, sudoku.emptyMarker);
                  }
                  sudoku.showError("Selected Game Loaded!");
               }
            }
         } catch(Exception e){
         }
         return;
      }
      default:
         // For mode 0, the line returned by doInBackground is passed on to the superclass and not
         // used here.
         super.onPostExecute(result);
         return;
      }
   }

   @Override
   public final void onPreExecute(){
      switch(this.mode){
      case 0:
         break;
      default:
         ((Sudoku)this.target).progressBar.setVisibility(View.VISIBLE);
         break;
      }
   }

   @Override
   public void onProgressUpdate(Object[] values){
      switch(this.mode){
      case 1:
         return;
      default:
         super.onProgressUpdate(values);
         return;
      }
   }
}
