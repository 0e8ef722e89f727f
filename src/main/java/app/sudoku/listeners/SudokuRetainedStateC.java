package app.sudoku.listeners;

import androidx.lifecycle.t0_2;

/**
 * Carries no state or behaviour of its own beyond what t0_2 provides.
 */
public class SudokuRetainedStateC extends t0_2 {
}
