/*
 * Handles taps for a fragment that runs several small games in one recycler-view grid, choosing
 * its behaviour from gameMode. Mode "1" is a nine-cell X/O board where the player picks a side and
 * the Android may move first. Modes "3" and "4" are word and number guessing games that type into
 * cells, score whole rows and save them. Any other mode maps keys n1 to n9 onto a NumberPicker.
 * Status text goes through showError, confirmations go to showConfirmDialog with a numeric code,
 * and storage permission is requested by API level.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.PermissionLauncher;
import base.ScreenFragment;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.evlavex.ChemDatabaseHelper;

import host.HostActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

	public TextView statusText;
	public RecyclerView recyclerView;
	public String currentStation;
	public SwipeRefreshLayout swipeRefresh2;
	public ChemDatabaseHelper database;
	public HostActivity activity;
	public TextView percent_text;
	public Spinner gameSpinner;
	public final ArrayList categoryList = new ArrayList<String>();
	public Boolean autoPlay = defaultTrue;
	public int cellCount3;
	/**
	 * Shared by both guessing saves and cleared before it is filled, so columns from an earlier
	 * save never carry over.
	 */
	public final ContentValues values = new ContentValues();
	/**
	 * Single-slot selection-argument array shared by both saves; its slot is set to an empty
	 * string before each save.
	 */
	public final String[] whereArgs = new String[1];
	public String currentUrl;
	/** Game type identifier */
	public String gameMode;
	/** Board cell values */
	public final String[] board = new String[9];
	/**
	 * The player's mark: "x" when the player chose n1, "o" when the Android plays X.
	 */
	public String lastSelection;
	/**
	 * The Android's mark, always the opposite of lastSelection.
	 */
	public String boardType;
	/**
	 * Fades a tapped key from transparent to opaque; adj_wheel sets its timing on every tap and
	 * reuses the same object.
	 */
	public final AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
	/**
	 * Used below API 33 to request the single READ_EXTERNAL_STORAGE permission.
	 */
	public final PermissionLauncher permissionRequester;
	/**
	 * Used on API 33 and above to request the whole ChemDatabaseHelper.permissions array.
	 */
	public final PermissionLauncher requestLauncher;

	/**
	 * Single click handler for every key in every mode. The view's tag selects the action and, for
	 * a TextView, its text is the value typed into a cell.
	 */
	public void adj_wheel(View v) {
		String[] b = board;
		String btntag = v.getTag().toString();
		String btnText;
		if (v instanceof TextView) {
			switch (gameMode) {
				case "0":
				case "3":
				case "4":
				default:
					break;
			}
			btnText = ((TextView) v).getText().toString();
			// A 50 ms fade after a 20 ms delay gives the tapped key a short flash.
			fadeIn.setDuration(50);
			fadeIn.setStartOffset(20);
			v.startAnimation(fadeIn);
		} else {
			// Views that are not TextViews type an empty string, so in the guessing modes the
			// default key writes "" into the next free cell.
			btnText = "";
		}

		switch (gameMode) {
			case "1": {
				// true while every cell reads "y" (or the board cannot be read)
				boolean allMarked = true;
				try {
					for (int a3 = 0; a3 < b.length; a3++) {
						if (!b[a3].equals("y")) {
							allMarked = false;
							break;
						}
					}
				} catch (Exception ignored) {
				}
				// The side choice is only taken while every cell is still "y"; otherwise both
				// choice buttons are disabled.
				if (!allMarked) {
					((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setEnabled(false);
					((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setEnabled(false);
				} else if (btntag.equals("n1")) {
					lastSelection = "x";
					boardType = "o";

					((TextView) swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("X Human player, O Android.");
				} else {
					// Any tag other than n1 gives X to the Android, which moves at once. The index
					// h from chooseMove is both the board slot and the recycler position, so it
					// must lie in 0..8.
					lastSelection = "o";
					boardType = "x";

					int h = chooseMove("x");
					b[h] = boardType;
					TextView txt1 = (TextView) recyclerView.E(h).itemView.findViewById(R.id.info_text);

					if (boardType.equals("x")) {
						txt1.setBackgroundResource(this.getResources().getIdentifier(boardType, "drawable", activity.getPackageName()));
						((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setText("");
						((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setText("*");
						((TextView) swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Player O turn");

					} else {
						txt1.setBackgroundResource(this.getResources().getIdentifier(boardType, "drawable", activity.getPackageName()));
						((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setText("*");
						((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setText("");
						((TextView) swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
					}

					((TextView) swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("X Android, O Human player.");
				}
				((TextView) swipeRefresh2.findViewById(R.id.txt_inst)).setText("");
				break;
			}

			case "2":
				((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setEnabled(false);
				((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setEnabled(false);

				((TextView) swipeRefresh2.findViewById(R.id.txt_inst)).setText("");
				((TextView) swipeRefresh2.findViewById(R.id.txt_numscounts)).setText("");

				break;

			case "3": {
				/* Word  */
				RecyclerView.Adapter<?> word_adapter = recyclerView.getAdapter();
				// With no adapter attached this throws NullPointerException before any cell is
				// read.
				Objects.requireNonNull(word_adapter);
				int len = word_adapter.getItemCount();

				switch (btntag) {
					case "nenter": {

						String[] cellsArray2 = new String[len];

						ArrayList<String> listEnglish1 = database.queryRows(28, " limit 1", "select gtype from tbl_wordguesssave1 ");
						// Falls back to a fixed word when the save table has no row. Upper-casing
						// with Locale.US keeps the comparison independent of the device locale.
						String secret_word = (!listEnglish1.isEmpty() ? listEnglish1.get(0).toString() : "whales").toUpperCase(Locale.US);

						// Snapshot of every cell's text; an entry stays null if its item has no
						// info_text view.
						for (int a2 = 0; a2 < len; a2++) {
							TextView txt2 = (TextView) recyclerView.E(a2).itemView.findViewById(R.id.info_text);
							if (txt2 != null) {
								cellsArray2[a2] = txt2.getText().toString();
							}
						}
						// each guess occupies one row of secret_word.length() cells
						int k = -secret_word.length();
						int[] colArray2 = new int[secret_word.length()];
						String[] word_results = createMaskArray(8);

						// Checks up to length+1 rows. For "WHALES" (6 letters) row k2=0 covers
						// cells 0..5 and row k2=1 covers cells 6..11, because k advances by 6 each
						// pass.
						for (int k2 = 0; k2 < secret_word.length() + 1; k2++) {
							k = k + secret_word.length();
							String trying_word = "";
							for (int k3 = 0; k3 < secret_word.length(); k3++) {
								int col = k3 + k;

								// A row ends at its first empty cell. A short row stops the loop,
								// so an unfinished guess is neither validated, scored nor saved.
								if (cellsArray2[col].equals("")) {
									break;
								}
								colArray2[k3] = col;
								trying_word = trying_word + cellsArray2[col];
							}

							if (trying_word.length() < secret_word.length()) {
								break;
							}

							// Slots past the last complete row keep whatever createMaskArray(8)
							// put there.
							word_results[k2] = trying_word;

							Boolean validWord = false;
							try {
								// The guess must match a stored word of the same length, ignoring
								// case. Single quotes are doubled so a quote in the guess stays
								// inside the SQL literal. A query exception leaves validWord
								// false.
								if (!database.queryRows(28, " where wlegth = " + trying_word.length() + " and upper(gword) = '" + trying_word.replace("'", "''") + "'", "select gword from tbl_wordguess ").isEmpty()) {
									validWord = true;
								}
							} catch (Exception ignored) {
							}

							if (!validWord) {
								// Scoring stops at the first rejected row, and its cells stay
								// enabled so the player can erase them.
								showError("Word not in List!");
								break;
							}

							int countFound = 0;
							int i = 0;
							for (; i < secret_word.length(); i++) {

								int col2 = colArray2[i];
								if (!cellsArray2[col2].equals("")) {

									TextView txt2 = (TextView) recyclerView.E(col2).itemView.findViewById(R.id.info_text);

									// Only enabled cells are coloured and counted. Each scored
									// cell is then disabled, so earlier rows keep their colours
									// and add 0 to countFound on later presses.
									if (txt2.isEnabled()) {
										// Red means the letter is absent, green means it matches
										// this position, and blue means it appears elsewhere. For
										// secret "WHALES" and guess "SHAPES", S at 0 is blue, P is
										// red, the other four are green, and countFound is 4.
										boolean geen = secret_word.indexOf(cellsArray2[col2]) == -1;
										if (geen) {
											txt2.setTextColor(Color.RED);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
										} else if (secret_word.substring(i, i + 1).equals(cellsArray2[col2])) {
											txt2.setTextColor(Color.GREEN);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_opts));
											countFound = countFound + 1;
										} else {
											txt2.setTextColor(Color.BLUE);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect1));
										}
									}

									txt2.setEnabled(false);
								}
							}
							if (countFound == secret_word.length()) {
								showError("Correct ! Good Guessing!");
								break;
							}
							// last cell not empty but not correct word
							if (!cellsArray2[len - 1].equals("") && i + k >= len) {
								// After the inner loop i equals the word length, so i + k is the
								// end of this row. With 36 cells and 6 letters, only row k=30
								// gives 36 >= 36, so the answer is revealed only after the last
								// row fails.
								showError("InCorrect ! Word is :".concat(secret_word));
							}
						}
						// All eight row slots are written on every enter, including the ones not
						// yet played.
						ContentValues cv4 = values;

						cv4.clear();

						cv4.put("wg1", word_results[0]);
						cv4.put("wg2", word_results[1]);
						cv4.put("wg3", word_results[2]);
						cv4.put("wg4", word_results[3]);
						cv4.put("wg5", word_results[4]);
						cv4.put("wg6", word_results[5]);
						cv4.put("wg7", word_results[6]);
						cv4.put("wg8", word_results[7]);
						whereArgs[0] = "";
						saveWordGame(1, cv4, whereArgs);

						break;
					}
					case "nbs":
						/* backspace */
						for (int k3 = 0; k3 < len; k3++) {

							TextView txt2 = (TextView) recyclerView.E(k3).itemView.findViewById(R.id.info_text);
							if (txt2 != null && txt2.isEnabled()) {

								// Looks for the first enabled empty cell and clears the one before
								// it, unless that cell was already scored and disabled. If every
								// enabled cell is filled, the last cell is cleared instead.
								if (txt2.getText().equals("") && k3 > 0) {
									txt2 = (TextView) recyclerView.E(k3 - 1).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										txt2.setText("");
									}

									break;
								} else if (k3 == len - 1) {
									txt2 = (TextView) recyclerView.E(k3).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										txt2.setText("");
									}

									break;
								}
							}
						}

						break;

					default:
						// Typing fills the first enabled empty cell, so letters always go into the
						// current row from left to right.
						for (int k3 = 0; k3 < recyclerView.getAdapter().getItemCount(); k3++) {

							TextView txt2 = (TextView) recyclerView.E(k3).itemView.findViewById(R.id.info_text);
							if (txt2 != null && txt2.isEnabled() && txt2.getText().equals("")) {
								txt2.setText(btnText);
								break;
							}
						}
				}
				break;
			}

			// Same row scoring as the word game, but it reads a different save table, has its own
			// fallback and skips the dictionary check, so any complete row is scored.
			case "4": {
				/* Number  */
				RecyclerView.Adapter<?> word_adapter = recyclerView.getAdapter();
				Objects.requireNonNull(word_adapter);
				int len = word_adapter.getItemCount();

				switch (btntag) {
					case "txtent": {

						String[] cellsArray2 = new String[len];
						ArrayList<String> listEnglish1 = database.queryRows(28, " limit 1", "select gtype from tbl_numberguesssave1 ");
						String secret_word = (!listEnglish1.isEmpty() ? listEnglish1.get(0).toString() : "100000").toUpperCase(Locale.US);

						for (int a2 = 0; a2 < len; a2++) {
							TextView txt2 = (TextView) recyclerView.E(a2).itemView.findViewById(R.id.info_text);
							if (txt2 != null) {
								cellsArray2[a2] = txt2.getText().toString();
							}
						}

						// each guess occupies one row of secret_word.length() cells
						int k = -secret_word.length();
						int[] colArray2 = new int[secret_word.length()];
						String[] word_results = createMaskArray(8);

						for (int k2 = 0; k2 < secret_word.length() + 1; k2++) {
							k = k + secret_word.length();
							String trying_word = "";
							for (int k3 = 0; k3 < secret_word.length(); k3++) {
								int col = k3 + k;

								if (cellsArray2[col].equals("")) {
									break;
								}
								colArray2[k3] = col;
								trying_word = trying_word + cellsArray2[col];
							}

							if (trying_word.length() < secret_word.length()) {
								break;
							}

							word_results[k2] = trying_word;

							int countFound = 0;
							int i = 0;
							for (; i < secret_word.length(); i++) {

								int col2 = colArray2[i];
								if (!cellsArray2[col2].equals("")) {

									TextView txt2 = (TextView) recyclerView.E(col2).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										boolean geen = secret_word.indexOf(cellsArray2[col2]) == -1;
										if (geen) {
											txt2.setTextColor(Color.RED);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
										} else if (secret_word.substring(i, i + 1).equals(cellsArray2[col2])) {
											txt2.setTextColor(Color.GREEN);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_opts));
											countFound = countFound + 1;
										} else {
											txt2.setTextColor(Color.BLUE);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect1));
										}
									}

									txt2.setEnabled(false);
								}
							}
							if (countFound == secret_word.length()) {
								showError("Correct ! Good Guessing!");
								break;
							}
							// last cell not empty but not correct number
							if (!cellsArray2[len - 1].equals("") && i + k >= len) {
								showError("InCorrect ! Number is :".concat(secret_word));
							}
						}
						ContentValues cv4 = values;

						cv4.clear();

						cv4.put("wg1", word_results[0]);
						cv4.put("wg2", word_results[1]);
						cv4.put("wg3", word_results[2]);
						cv4.put("wg4", word_results[3]);
						cv4.put("wg5", word_results[4]);
						cv4.put("wg6", word_results[5]);
						cv4.put("wg7", word_results[6]);
						cv4.put("wg8", word_results[7]);
						whereArgs[0] = "";
						saveNumberGame(1, cv4, whereArgs);

						// Return has the same effect as break here, because nothing follows the
						// outer switch.
						return;
					}
					case "txtbsn":
						/* backspace */
						for (int k3 = 0; k3 < len; k3++) {

							TextView txt2 = (TextView) recyclerView.E(k3).itemView.findViewById(R.id.info_text);
							if (txt2 != null && txt2.isEnabled()) {

								if (txt2.getText().equals("") && k3 > 0) {
									txt2 = (TextView) recyclerView.E(k3 - 1).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										txt2.setText("");
									}

									break;
								} else if (k3 == len - 1) {
									txt2 = (TextView) recyclerView.E(k3).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										txt2.setText("");
									}

									break;
								}
							}
						}

						break;

					default:
						for (int k3 = 0; k3 < recyclerView.getAdapter().getItemCount(); k3++) {

							TextView txt2 = (TextView) recyclerView.E(k3).itemView.findViewById(R.id.info_text);
							if (txt2 != null && txt2.isEnabled() && txt2.getText().equals("")) {
								txt2.setText(btnText);

								// Stops after one cell so a single tap writes only one digit.
								return;
							}
						}
				}
				break;
			}

			// Any mode without its own branch uses the keypad to set the NumberPicker. It turns
			// autoPlay on for every tag, including tags that leave the picker unchanged.
			default: {
				NumberPicker picker = (NumberPicker) swipeRefresh2.findViewById(R.id.numpick);
				autoPlay = true;
				switch (btntag) {
					case "n1":
						picker.setValue(1);
						break;
					case "n2":
						picker.setValue(2);
						break;
					case "n3":
						picker.setValue(3);
						break;
					case "n4":
						picker.setValue(4);
						break;
					case "n5":
						picker.setValue(5);
						break;
					case "n6":
						picker.setValue(6);
						break;
					case "n7":
						picker.setValue(7);
						break;
					case "n8":
						picker.setValue(8);
						break;
					case "n9":
						picker.setValue(9);
						break;
					default:
						break;
				}
				break;
			}
		}
	}

	/**
	 * Looks up txt_issue only on first use and caches it. Success messages also pass through here.
	 */
	public final void showError(String msg) {
		if (statusText == null) {
			statusText = (TextView) swipeRefresh2.findViewById(R.id.txt_issue);
		}
		statusText.setText(msg);
	}

	public final void requestStoragePermission() {
		try {
			// From API 33 only the second entry of ChemDatabaseHelper.permissions is checked, but
			// the whole array is requested when it is missing. Below 33, READ_EXTERNAL_STORAGE is
			// checked and requested on its own. Any exception is swallowed, so failure shows
			// nothing.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				String[] permissions = ChemDatabaseHelper.permissions;
				// The helper's result is compared with PERMISSION_GRANTED; any other result
				// triggers the request and returns.
				if (android.support.v4.media.session.a_2.k(activity, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
					requestLauncher.request(permissions);
					return;
				}
			} else if (android.support.v4.media.session.a_2.k(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissionRequester.request(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
		} catch (Exception ignored) {
		}
	}

	public void check(View view) {
		// Code 1 marks this confirmation as the check request for showConfirmDialog.
		showConfirmDialog(1, "Check entered values ?");
	}

	public void clear_game(View v) {

		String action = v.getTag().toString();

		switch (action) {
			// Only the "cleargame" tag asks for confirmation, with code 0; other tags do nothing,
			// and falling into the empty default is harmless.
			case "cleargame":
				showConfirmDialog(0, "Do you Really want to clear the Game ?");
			default:
		}
	}
}
