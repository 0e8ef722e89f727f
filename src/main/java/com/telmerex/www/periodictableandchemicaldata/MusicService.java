/*
 * Every playback request runs through playStream. It resets the one player, names the item from
 * tbl_radio, requests audio focus and prepares asynchronously. onPrepared then starts playback,
 * onCompletion moves on when continuous play is set, and onError records the failure. State and
 * status changes always go through setPlaybackState and showStatus, which refresh the notification
 * only while the service is in the foreground, and the MediaPlayerControl methods let a
 * MediaController drive the same player.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.MediaController;

import androidx.core.app.NotificationCompat;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;

import app.evlavex.AudioFocusListener;
import app.evlavex.ChemDatabaseHelper;
import app.evlavex.ServiceBinder;

/**
 * The radio and media player behind the games screens: one MediaPlayer plays an http stream or a
 * device media file, and next/previous walk the playlist the screen hands over. Bound screens read
 * the public fields; playerState is 0 stopped, 1 playing, 2 error, 3 paused, 4 connecting,
 * 5 finished. While started it runs in the foreground with a notification showing the status.
 */
public class MusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnBufferingUpdateListener, MediaController.MediaPlayerControl {

    private static final String CHANNEL_ID = "music";
    /**
     * startForeground and later notify use the same id, so each status change replaces the
     * foreground notification instead of adding one.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Shared by the player and the focus request, so the focus asked for matches what is played.
     */
    private static final AudioAttributes ATTRIBUTES = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

    public MediaPlayer mediaPlayer;
    public int playerState;
    /**
     * isPrepared gates start, seek, duration and position, since MediaPlayer rejects them before
     * preparation; isVideo is true only for a non-zero video size.
     */
    public boolean isVideo, isPrepared;
    public String stationName = "";
    public String statusMessage = "";
    // the screen's station addresses; position is the index of the one playing
    public ArrayList playlist = new ArrayList();
    public int position;
    // random play and continuous play, from the settings randomplay and contplay
    public Boolean isLoading = false, allowNextStation = false;
    public String playbackSource;
    public String infoUrl;

    private String trackInfo = "";
    private int bufferPercent;
    /**
     * True from onStartCommand until onDestroy; outside that span status changes update the fields
     * but post no notification.
     */
    private boolean foreground;
    private AudioManager audioManager;
    private AudioFocusListener focusListener;
    private AudioFocusRequest focusRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.music_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // The player exists from creation, so a bound screen can read mediaPlayer before anything
        // plays.
        initMediaPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // started with startForegroundService, so it must go to the foreground at once
        foreground = true;
        Notification notification = buildNotification();
        // Android Q and later take the foreground service type as a third argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }

    @Override
    public void onDestroy() {
        // Focus is given up before the player is released; stopForeground(true) also removes the
        // notification.
        abandonFocus();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        foreground = false;
        stopForeground(true);
        super.onDestroy();
    }

    public void initMediaPlayer() {
        // Any previous player is released first so its native resources are freed.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(ATTRIBUTES);
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        isPrepared = false;
    }

    /** Connects to one address (http stream, file path or content URI) and plays it once prepared. */
    public boolean playStream(String url) {
        // Only onDestroy leaves mediaPlayer null; a call after it builds a new player.
        if (mediaPlayer == null) initMediaPlayer();
        playbackSource = url;
        // Runs first so the status messages below carry the item's name.
        findStation(url);
        try {
            // reset returns a used player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
            isPrepared = false;
            isVideo = false;
            bufferPercent = 0;
            // a SHOUTcast/Icecast server answers the current title as plain text here
            Uri uri = Uri.parse(url);
            infoUrl = "http".equals(uri.getScheme()) ? uri.getScheme() + "://" + uri.getAuthority() + "/currentsong?sid=1" : null;
            // A content URI must go through the Context overload, which resolves it with the
            // content resolver.
            if ("content".equals(uri.getScheme())) {
                mediaPlayer.setDataSource(this, uri);
            } else {
                mediaPlayer.setDataSource(url);
            }
            requestFocus();
            // prepareAsync returns at once, and onPrepared or onError reports the outcome later,
            // so state 4 below holds until then.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            showStatus("Error! " + stationName + " can't be played: " + e.getMessage());
            setPlaybackState(2);
            return false;
        }
        showStatus("Connecting " + stationName + " ...");
        setPlaybackState(4);
        return true;
    }

    public boolean playNext() {
        return playAt(1);
    }

    public boolean playPrevious() {
        return playAt(-1);
    }

    // Steps through the playlist, wrapping at both ends, or picks any item when random play is on.
    private boolean playAt(int step) {
        if (playlist == null || playlist.isEmpty()) return false;
        int size = playlist.size();
        // Sequential steps wrap both ways: with 5 items, position 0 and step -1 give ((-1 % 5) +
        // 5) % 5 = 4, and position 4 with step 1 gives 0. With random play on, randomInt picks the
        // index and step is ignored.
        position = Boolean.TRUE.equals(isLoading) ? ChemDatabaseHelper.randomInt(size) : ((position + step) % size + size) % size;
        return playStream(playlist.get(position).toString());
    }

    public boolean pausePlayback() {
        // Returns false without a state change when nothing is playing, for example while still
        // connecting.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) return false;
        mediaPlayer.pause();
        showStatus("Paused: " + stationName);
        setPlaybackState(3);
        return true;
    }

    public boolean stopPlayback() {
        if (mediaPlayer == null) return false;
        // reset rather than release keeps the player reusable for the next playStream.
        mediaPlayer.reset();
        isPrepared = false;
        isVideo = false;
        abandonFocus();
        showStatus("Stopped");
        setPlaybackState(0);
        return true;
    }

    public void setPlaybackState(int state) {
        playerState = state;
        updateNotification();
    }

    public void showStatus(String message) {
        statusMessage = message;
        updateNotification();
    }

    /** The current item's tbl_radio row: iautoid|station|device|country|category|year|duration|artist|location. */
    public String getTrackInfo() {
        return trackInfo;
    }

    // Names the item after its tbl_radio row, or after the last part of its address.
    private void findStation(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        stationName = name != null ? name : url;
        // The fallback row in the getTrackInfo layout is -99, the address, six empty fields, then
        // the name.
        trackInfo = "-99|" + url + "|||||||" + stationName;
        ChemDatabaseHelper helper = new ChemDatabaseHelper(this);
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // ifnull turns empty columns into empty strings so the joined row keeps nine fields;
            // location is left as it is and checked below.
            Cursor c = db.rawQuery("select iautoid, station, ifnull(device,''), ifnull(country,''), ifnull(category,''),"
                    + " ifnull(year,''), ifnull(duration,''), ifnull(artist,''), location from tbl_radio where station = ? limit 1",
                    new String[]{url});
            // Only a matching row with a location replaces the defaults set above.
            if (c.moveToFirst() && c.getString(8) != null) {
                stationName = c.getString(8);
                StringBuilder row = new StringBuilder(c.getString(0));
                for (int i = 1; i < 9; i++) row.append('|').append(c.getString(i));
                trackInfo = row.toString();
            }
            c.close();
        } catch (Exception ignored) {
            // no station table yet: the address names the item
        } finally {
            helper.close();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        isVideo = mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0;
        // start() takes focus again, posts the Playing status and sets state 1.
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With continuous play, a successful playNext leaves the next item connecting; an empty
        // playlist or a failed playStream makes it return false and fall through.
        if (Boolean.TRUE.equals(allowNextStation) && playNext()) return;
        // A failed playNext has already set state 2 and its error text, which the Finished status
        // must not overwrite.
        if (playerState == 2) return;
        showStatus("Finished: " + stationName);
        setPlaybackState(5);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Cleared so start, seek and the time getters do nothing until the next playStream
        // prepares again.
        isPrepared = false;
        showStatus("Error! " + stationName + " can't be played (" + what + "," + extra + ")");
        setPlaybackState(2);
        // handled: no onCompletion follows
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        isVideo = width > 0 && height > 0;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public void start() {
        // A MediaController pressing play before preparation is ignored; onPrepared calls this
        // again once ready.
        if (!isPrepared) return;
        requestFocus();
        mediaPlayer.start();
        showStatus("Playing: " + stationName);
        setPlaybackState(1);
    }

    @Override
    public void pause() {
        pausePlayback();
    }

    @Override
    public int getDuration() {
        // Returns 0 before preparation; for a live stream MediaPlayer reports no positive
        // duration, so both canSeek methods return false.
        return isPrepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return isPrepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (isPrepared) mediaPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // The last percentage MediaPlayer reported; playStream resets it to 0 for each new item.
        return bufferPercent;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    // a live stream has no duration to seek in
    @Override
    public boolean canSeekBackward() {
        return getDuration() > 0;
    }

    @Override
    public boolean canSeekForward() {
        return getDuration() > 0;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    private void requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built once and reused, so abandonAudioFocusRequest gets the same request that was
            // granted.
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(ATTRIBUTES)
                        .setOnAudioFocusChangeListener(focusListener).build();
            }
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    private Notification buildNotification() {
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE is required for pending
        // intents on recent Android versions.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(playerState == 1 ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(stationName.length() > 0 ? stationName : getString(R.string.app_name))
                .setContentText(statusMessage)
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }

    private void updateNotification() {
        if (foreground) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification());
        }
    }
}
