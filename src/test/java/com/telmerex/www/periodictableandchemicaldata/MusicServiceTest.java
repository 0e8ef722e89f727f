package com.telmerex.www.periodictableandchemicaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.evlavex.ServiceBinder;

/** Drives the radio service through its binder as the games screens do, on the host's stand-in MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    static final String GROOVE = "http://ice1.somafm.com/groovesalad-128-mp3";
    static final String PARADISE = "http://stream.radioparadise.com/mp3-128";

    MusicService music;

    @Before
    public void startTheProgramAndBind() {
        // the launcher puts the database in place; the screen then starts and binds the service
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(activity, MusicService.class);
        MusicService started = Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1).get();
        music = ((ServiceBinder) started.onBind(intent)).service;
    }

    static void media(String url, int duration) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new MediaInfo(duration, 500));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // as ui/Sudoku.startPlayback: play the chosen station, then hand over the list
    void playFromList(int position, boolean continuous, String... urls) {
        assertTrue(music.playStream(urls[position]));
        music.playlist = new ArrayList<>(Arrays.asList(urls));
        music.position = position;
        music.isLoading = false;
        music.allowNextStation = continuous;
    }

    String notificationText() {
        NotificationManager nm = (NotificationManager) music.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1).extras.getCharSequence("android.text").toString();
    }

    @Test
    public void playsTwoStationsWithNextPreviousSeekPauseAndStop() {
        media(GROOVE, 180000);
        media(PARADISE, 180000);
        playFromList(0, false, GROOVE, PARADISE);
        assertEquals(4, music.playerState);
        assertEquals("Connecting SomaFM Groove Salad ...", music.statusMessage);
        idle(600);
        assertEquals(1, music.playerState);
        assertTrue(music.isPlaying());
        assertEquals("Playing: SomaFM Groove Salad", notificationText());
        // the row the screens edit and mark as favourite: id, address, ..., name
        String[] row = music.getTrackInfo().split("\\|");
        assertEquals(9, row.length);
        assertEquals("1", row[0]);
        assertEquals(GROOVE, row[1]);
        assertEquals("SomaFM Groove Salad", row[8]);

        music.seekTo(60000);
        idle(1000);
        assertTrue(music.getCurrentPosition() >= 60000);
        assertEquals(180000, music.getDuration());

        assertTrue(music.playNext());
        idle(600);
        assertEquals(1, music.position);
        assertEquals("Playing: Radio Paradise", music.statusMessage);
        assertTrue(music.getCurrentPosition() < 60000);
        assertTrue(music.playPrevious());
        idle(600);
        assertEquals(0, music.position);
        assertEquals("SomaFM Groove Salad", music.stationName);

        assertTrue(music.pausePlayback());
        assertEquals(3, music.playerState);
        assertFalse(music.isPlaying());
        assertTrue(music.stopPlayback());
        assertEquals(0, music.playerState);
        assertEquals("Stopped", music.statusMessage);
        assertEquals(0, music.getCurrentPosition());
    }

    @Test
    public void atTheEndContinuousPlayMovesOnElseReportsFinished() {
        media(GROOVE, 3000);
        media(PARADISE, 3000);
        playFromList(1, true, GROOVE, PARADISE);
        idle(600);
        idle(3500);
        // past the last item the list wraps to the first
        assertEquals(0, music.position);
        idle(600);
        assertEquals(1, music.playerState);
        assertEquals("SomaFM Groove Salad", music.stationName);

        music.allowNextStation = false;
        idle(3500);
        assertEquals(5, music.playerState);
        assertEquals("Finished: SomaFM Groove Salad", music.statusMessage);
    }

    @Test
    public void aStreamThatCannotBeOpenedOrPreparedReportsTheErrorState() {
        // no such address: the player refuses the source at once
        assertFalse(music.playStream("http://127.0.0.1:9/none"));
        assertEquals(2, music.playerState);
        assertTrue(music.statusMessage.startsWith("Error! none"));

        // the server accepts the connection but the stream never prepares
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PARADISE), new MediaInfo(0, -1));
        assertTrue(music.playStream(PARADISE));
        idle(1000);
        assertEquals(4, music.playerState);
        shadowOf(music.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(2, music.playerState);
        assertEquals("Error! Radio Paradise can't be played (1,-1004)", music.statusMessage);
        assertFalse(music.isPlaying());
        assertFalse(music.canSeekForward());
    }

    @Test
    public void losingAudioFocusPausesAndRegainingItReconnects() {
        media(GROOVE, 180000);
        playFromList(0, false, GROOVE);
        idle(600);
        AudioManager audio = (AudioManager) music.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener();

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(3, music.playerState);
        assertFalse(music.isPlaying());
        assertEquals("Audio focus loss.Player paused to resume..", music.statusMessage);

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(4, music.playerState);
        idle(600);
        assertEquals(1, music.playerState);
        assertTrue(music.isPlaying());

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(0, music.playerState);
        assertFalse(music.isPlaying());
    }
}
