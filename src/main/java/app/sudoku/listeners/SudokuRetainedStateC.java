package app.sudoku.listeners;

import androidx.lifecycle.ViewModel;

/**
 * Carries no state or behaviour of its own beyond what ViewModel provides.
 */
public class SudokuRetainedStateC extends ViewModel {
}
