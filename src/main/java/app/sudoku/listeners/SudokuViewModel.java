/*
 * Empty ViewModel subclass that adds no state or methods to the base class.
 */
package app.sudoku.listeners;

import androidx.lifecycle.ViewModel;

public class SudokuViewModel extends ViewModel
{
}
