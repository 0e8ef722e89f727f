package app.sudoku.listeners;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;

import callbacks.SudokuCallback;
import callbacks.SudokuListener;

/**
 * Only holds the Sudoku reference; nothing else is implemented here.
 */
public final class SudokuHolder implements SudokuCallback, SudokuListener {

    public final Sudoku sudoku;

    public SudokuHolder(Sudoku sudoku) {
        this.sudoku = sudoku;
    }
}
