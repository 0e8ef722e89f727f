/*
 * Holds one board cell's TextView and handles taps on it, working directly on the fields of the
 * adapter's Sudoku object. A tap goes to the adapter's click listener if one is set; otherwise,
 * when a game is attached, game.gameMode picks the rule. Mode "1" places the current selection and
 * lets chooseMove answer. Mode "2" alternates x and o on one device. Modes "3" and "4" ignore
 * taps. Any other mode treats the board as a puzzle: it logs the old value, writes the number
 * picker's value, saves progress and compares the board with the solution.
 */
package app.evlavex;

import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;

public final class GridCellHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
// Stores a reference to the TextView
public final TextView infoText;
public final BoardAdapter adapter;

/**
 * Registers this holder on the whole item view, so a tap anywhere in the cell reaches onClick.
 */
public GridCellHolder(BoardAdapter oAdapter, View view)
{
super(view);
adapter = oAdapter;
infoText = (TextView) view.findViewById(R.id.info_text);
view.setOnClickListener(this);
}

// Handles a tap on a board cell
@Override
public void onClick(View view)
{
// An external listener takes priority: it receives the bound position and all game logic below is
// skipped.
if (adapter.clickListener != null) { adapter.clickListener.onCellClick(view, getBindingAdapterPosition()); return; }
Sudoku game = adapter.game;
if (game != null)
{
int position = getBindingAdapterPosition();
final ArrayList<String> categoryList = game.categoryList;
final ArrayList<String> cellValues2 = game.cellValues2;
final ArrayList<String> cellFlags = game.cellFlags;
final String[] board = game.board;
final TextView updatedTxt;
// Reads the cell through the RecyclerView's holder for this position, so textValue is what the
// cell showed before this tap.
updatedTxt = (TextView) game.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.info_text);
String textValue = updatedTxt.getText().toString();
StringBuilder buffer = new StringBuilder();
switch (game.gameMode)
{
case "1":
{
// While flagA is true, taps only show "Restart Game!".
if (game.flagA == false)
 {
 // flagB tells whether the slot accepted the selection. chooseMove's result controls what happens
 // next: -2 draws only the tapped icon, -1 does nothing, and any other value is the index the
 // other player takes.
 boolean flagB = game.trySetSlot(position, game.lastSelection);
 Integer aiMove = game.chooseMove(game.boardType);
 if (aiMove != -2)
 {
int otherPlayerTcell = aiMove;
if (otherPlayerTcell != -1)
{
 if (flagB) {
  updatedTxt.setBackgroundResource(game.getResources().getIdentifier(game.lastSelection, "drawable", game.activity.getPackageName()));
  // The answering move is written into board with boardType, which is the other player's mark.
  board[aiMove] = game.boardType;
  StringBuilder xList =  new StringBuilder();
  StringBuilder oList = new StringBuilder();
  for (int i = 0; i < board.length; i++) {
   if (board[i].equals("x")) {
    xList.append(i).append(",");
   }
   if (board[i].equals("o")) {
    oList.append(i).append(",");
   }
  }
  String xCell = xList.toString();
  if (xCell.endsWith(",")) {
   xCell = xList.substring(0, xCell.length() - 1);
  }
  xCell = xList.toString();

  String oCell = oList.toString();
  if (oCell.endsWith(",")) {
   oCell = oList.substring(0, oCell.length() - 1);
  }
  oCell = oList.toString();

// flagA is read again after trySetSlot and chooseMove; the marker updates and the winner check run
// only while it is still false.
if (game.flagA == false) {
 // refresh the cell chosen for the other player and the turn markers
 TextView updatedPlayerButton = (TextView) game.recyclerView.findViewHolderForAdapterPosition(aiMove).itemView.findViewById(R.id.info_text);
 // After an x reply the turn text switches to O, and the reverse.
 if (game.boardType.equals("x")) {
  updatedPlayerButton.setBackgroundResource(game.getResources().getIdentifier(game.boardType, "drawable", game.activity.getPackageName()));
  ((TextView) game.swipeRefresh2.findViewById(R.id.txt_1)).setText("");
  ((TextView) game.swipeRefresh2.findViewById(R.id.txt_2)).setText("*");
  ((TextView) game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
 } else {
  updatedPlayerButton.setBackgroundResource(game.getResources().getIdentifier(game.boardType, "drawable", game.activity.getPackageName()));
  ((TextView) game.swipeRefresh2.findViewById(R.id.txt_1)).setText("*");
  ((TextView) game.swipeRefresh2.findViewById(R.id.txt_2)).setText("");
  ((TextView) game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
 }

  //1.1 Check if we have a winner!
  String diag = game.checkWinner();
  // A result containing "|" is a win and "99" is a draw. The winner named is boardType, for
  // example "o" gives "O Player Wins Game !".
  if (diag.contains("|") || diag.equals("99")) {

     if (diag.equals("99")) {
   ((TextView) game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");

  } else {
   ((TextView) game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText(buffer.append(game.boardType.toUpperCase()).append(" Player Wins Game !"));
  }
	 }
	}

}
 }
 }
 else {
  updatedTxt.setBackgroundResource(game.getResources().getIdentifier(game.lastSelection, "drawable", game.activity.getPackageName()));

 }
}
else
{
((TextView) game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Restart Game!");
}
}

   break;
  case "2":
  {
 StringBuilder myBuilder =  new StringBuilder();
 StringBuilder buff =  new StringBuilder();
 int val = 0;
 if (game.flagA == false)
    {
// count the placed x and o icons to find whose turn it is
 for (int i = 0; i < board.length; i++) {
if (board[i].equals("x")) {
 val = val + 1;
}
if (board[i].equals("o")) {
 val = val + 1;
}
}

// The turn comes from the parity of marks already placed: 3 marks is odd, so this tap places "o".
int turncount = val;
if (turncount % 2 == 0) {
 game.lastSelection = "x";
} else {
game.lastSelection = "o";
}
boolean flagB = game.trySetSlot(position, game.lastSelection);
if (flagB)
{
int countX=0;
for (int i = 0; i < board.length; i++) {
 if (board[i].equals("x")) {
  myBuilder.append(i).append(",");
  countX =  countX+1;
 }
 if (board[i].equals("o")) {
  buff.append(i).append(",");
 }
}
String xCell = myBuilder.toString();
if (xCell.endsWith(",")) {
 xCell =  myBuilder.substring(0,  xCell.length() - 1);
}
xCell = myBuilder.toString();

String oCell = buff.toString();
if (oCell.endsWith(",")) {
 oCell = buff.substring(0, oCell.length() - 1);
}
oCell = buff.toString();
// 1.Check If Complete Horizontal OR Vertical OR Diagonal
if (countX > 1) {
 String diag = game.checkWinner();
 if (diag.contains("|")) {// if we have a winner we'll have a horizontal, vertical OR Diagonal returned in string
   (( TextView) game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText(buffer.append(game.lastSelection.toUpperCase()).append(" Player Wins Game !"));
 }
 if (diag.equals("99")) //No Winner / Drawn Game
 {
  (( TextView) game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");
  updatedTxt.setBackgroundResource(game.getResources().getIdentifier(game.lastSelection, "drawable", game.activity.getPackageName()));
 }
}
//2.set the icon of the current player
if (game.flagA == false) {
 if (game.lastSelection .equals("x")) {
  updatedTxt.setBackgroundResource(game.getResources().getIdentifier(game.lastSelection, "drawable", game.activity.getPackageName()));
  // refresh both X and O markers
  ((TextView)  game.swipeRefresh2.findViewById(R.id.txt_1)).setText("");
  ((TextView)  game.swipeRefresh2.findViewById(R.id.txt_2)).setText("*");
  ((TextView)  game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
 } else
 {
  updatedTxt.setBackgroundResource(game.getResources().getIdentifier(game.lastSelection, "drawable", game.activity.getPackageName()));
  ((TextView)  game.swipeRefresh2.findViewById(R.id.txt_1)).setText("*");
  ((TextView)  game.swipeRefresh2.findViewById(R.id.txt_2)).setText("");
  ((TextView)  game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
 }
}
}//if (flagB)
}
else {
((TextView)  game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Restart Game!");
}
   break;
}

case "3":
case "4":
 break ;
default:{
boolean flagC = false;

// categoryList holds solution cell positions as strings; tapping one shows an error and blocks any
// edit.
for (int i =0; i<categoryList.size(); i++)
{
String value = categoryList.get(i);
if(value.equals(String.valueOf(position)))
{
 game.showError("Solution value,can't alter!");
 flagC=true;
 break;
}
}
if (game.defaultFlag && flagC==false)
{
 if (cellValues2.size() >1)
 {
  // An empty cell is logged as "99", e.g. "12=99" in cellStates.
  String logValue = textValue;
  if(textValue.length()<1)
 {
logValue = "99";
 }
// Records the value before the change, for example "12=5", ahead of the overwrite below.
game.cellStates.add(position+"="+logValue);
// 1.Update the cell value at the position
 if (game.autoPlay)
{
  // The new value comes from the NumberPicker, so the tap applies the currently picked number.
  textValue = String.valueOf(((NumberPicker) game.swipeRefresh2.findViewById(R.id.numpick)).getValue());
  switch (game.gameType)
{
case "letters": {
 // For letter games, picker values 1 to 9 become a to i; for example 3 becomes "c". Any other
 // value stays a digit string.
 switch (textValue)
 {
 case "1":
  textValue = "a";
  break;
 case "2":
  textValue = "b";
  break;
 case "3":
  textValue = "c";
  break;
 case "4":
  textValue = "d";
  break;
 case "5":
  textValue = "e";
  break;
 case "6":
  textValue = "f";
  break;
 case "7":
  textValue = "g";
  break;
 case "8":
  textValue = "h";
  break;
 case "9":
  textValue = "i";
  break;
 default:
  break;
 }
 updatedTxt.setText(textValue);
 break;
}
case "fruits":
case "animals":
case "flags":{
// For picture games, getItemName turns the picked number into a drawable name, which is resolved
// by its resource name.
String getResponse = game.getItemName(textValue);
 updatedTxt.setBackgroundResource(game.getResources().getIdentifier(getResponse, "drawable", game.activity.getPackageName()));
 break;
}
default:{
 updatedTxt.setText(textValue);
}
}
 }
 // cellFlags changes only for a non-empty value. Without autoPlay, textValue is still the cell's
 // old text.
 if (textValue.length() > 0)
 {
 cellFlags.set(position, textValue);
 }
 game.saveUserProgress();
//2. Check for Solution done or not 
boolean flag = false;
 // flag ends true only when cellFlags is non-empty and has no "y" entry, meaning every cell is
 // filled.
 for (int i = 0; i < cellFlags.size(); i++) {

String value = cellFlags.get(i);
if (value.equals("y"))
 {
flag = false;
break;
}
flag = true;
 }
  if (flag)
 {
 boolean flag1 = false;
 // Compares each solution entry with the same index in cellFlags, so cellFlags must be at least as
 // long as cellValues2; flag1 becomes true on any mismatch.
 for (int i = 0; i < cellValues2.size(); i++)
 {

String cellupdated = cellFlags.get(i);
 String cellmainSoln = cellValues2.get(i);

 if (cellupdated.equals(cellmainSoln))
{

}
else
{
flag1 = true;
}
 }

  if (flag1) //1.1.1 SOlution NotOK,Check or leave
 {
// The check dialog appears only when defaultTrue is set; otherwise a wrong full board gets no
// message.
if (game.defaultTrue)
{
 int val = 1;
game.showConfirmDialog(val, "Incorrect values in Solution, Do you want to check values ?");
}
}

 else {
//1.1.2 SOlution OK, need to set green color
game.showError("Solution is CORRECT. Congratulations!");
 for (int i = 0; i < cellFlags.size(); i++) {
// Cells with no bound holder, such as those scrolled off screen, are skipped and keep their
// colour.
RecyclerView.ViewHolder holder = game.recyclerView.findViewHolderForAdapterPosition(i);
if (holder == null)
{
 continue;
}
TextView txtv = (TextView) holder.itemView.findViewById(R.id.info_text);
txtv.setTextColor(Color.GREEN);
 }
}
}
}
 else
 {
 // No solution loaded, reset the game.
game.resetGames();
 }
}
 break;
}}}}
}
