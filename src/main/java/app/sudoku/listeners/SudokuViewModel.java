package app.sudoku.listeners;

import androidx.lifecycle.t0_2;

/**
 * Empty subclass that only adds a distinct type for this screen's view model.
 */
public class SudokuViewModel extends t0_2
{
}
