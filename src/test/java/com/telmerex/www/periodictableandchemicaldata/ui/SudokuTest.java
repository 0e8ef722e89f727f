package com.telmerex.www.periodictableandchemicaldata.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import com.telmerex.www.periodictableandchemicaldata.MainActivity;
import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldata.MainActivityTest;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SudokuTest {
    private MainActivity activity;
    private Sudoku game;
    private MusicService music;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the games screen binds MusicService when it starts: hand it the service's own binder
        music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, MusicService.class), music.onBind(null));
        activity.getNavController().navigate(R.id.nav_sudoku);
        shadowOf(Looper.getMainLooper()).idle();
        game = (Sudoku) MainActivityTest.shown(activity);
    }

    @Test
    public void opensWithAGame() {
        System.out.println("issue=" + ((TextView) game.swipeRefresh2.findViewById(R.id.txt_issue)).getText());
        System.out.println("cells=" + game.cellFlags.size() + " values=" + game.cellValues2 + " flags=" + game.cellFlags);
        System.out.println("adapter=" + game.recyclerView.getAdapter().getItemCount());
        assertEquals(81, game.cellValues2.size());
    }
}
