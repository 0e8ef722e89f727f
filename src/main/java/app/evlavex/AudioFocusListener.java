/*
 * Reacts to audio focus changes for a MusicService by pausing, stopping or restarting its
 * MediaPlayer and updating the service's status text and playback state. The constructor fixes the
 * service and a mode. Mode 0 wraps all work in a try block that logs failures and also restores
 * full volume on a gain. Any other mode lets exceptions propagate, pauses silently on the -3
 * change and shows a different message on a permanent loss. Both branches read service.mediaPlayer
 * anew on each event, so the service may replace its player between calls.
 */
package app.evlavex;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.telmerex.www.periodictableandchemicaldata.MusicService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

   /**
    * Selects the branch: 0 uses the logged, volume-restoring branch, and every other value uses
    * the default branch.
    */
   public final int focusMode;
   public final MusicService service;


   public AudioFocusListener(MusicService service, int focusMode){
      this.focusMode = focusMode;
      this.service = service;
   }

   // focusChange: -3 transient loss (may duck), -2 transient loss, -1 loss, 1 gain
   @Override
   public final void onAudioFocusChange(int focusChange){
      int focusMode = this.focusMode;
      MusicService service = this.service;
      switch(focusMode){
      case 0:
         try{
            // A duckable loss is handled like a transient one here: playing audio is paused, but
            // the playback state is left unchanged.
            if(focusChange == -3){
               MediaPlayer player = service.mediaPlayer;
               if(player != null){
                  if(player.isPlaying()){
                     service.pausePlayback();
                  }
                  service.showStatus("Audio focus loss.Player paused to resume..");
               }
            } else if(focusChange == -2){
               MediaPlayer player = service.mediaPlayer;
               if(player != null){
                  if(player.isPlaying()){
                     service.pausePlayback();
                  }
                  service.showStatus("Audio focus loss.Player paused to resume..");
                  // State 3 is set after a transient loss, 0 after a permanent loss and 4 after a
                  // gain, whether or not the player was playing at the time.
                  service.setPlaybackState(3);
               }
            } else if(focusChange == -1){
               MediaPlayer player = service.mediaPlayer;
               if(player != null){
                  if(player.isPlaying()){
                     service.stopPlayback();
                  }
                  service.showStatus("Audio focus loss.Player Stopped");
                  service.setPlaybackState(0);
               }
            } else if(focusChange == 1){
               MediaPlayer player = service.mediaPlayer;
               // With no player, initMediaPlayer is called; otherwise a player that is not playing
               // is restarted from service.playbackSource.
               if(player == null){
                  service.initMediaPlayer();
               } else if(!player.isPlaying()){
                  service.playStream(service.playbackSource);
               }
               service.setPlaybackState(4);
               // This also runs after initMediaPlayer, so it needs that call to leave
               // service.mediaPlayer set; any exception here is caught and logged below.
               service.mediaPlayer.setVolume(1.0F, 1.0F);
            }
         } catch(Exception e){
            Log.e("MUSIC SERVICE", "Error setting data source", e);
         }
         return;
      default:
         // Unlike mode 0, a duckable loss pauses without showing any status message.
         if(focusChange == -3){
            MediaPlayer player = service.mediaPlayer;
            if(player != null && player.isPlaying()){
               service.pausePlayback();
            }
         } else if(focusChange == -2){
            MediaPlayer player = service.mediaPlayer;
            if(player != null){
               if(player.isPlaying()){
                  service.pausePlayback();
               }
               service.showStatus("Audio focus loss.Player paused to resume..");
               service.setPlaybackState(3);
            }
         } else if(focusChange == -1){
            MediaPlayer player = service.mediaPlayer;
            if(player != null){
               if(player.isPlaying()){
                  service.stopPlayback();
               }
               service.showStatus("Reconnecting...Audio focus loss.");
               service.setPlaybackState(0);
            }
         } else if(focusChange == 1){
            MediaPlayer player = service.mediaPlayer;
            if(player == null){
               service.initMediaPlayer();
            } else if(!player.isPlaying()){
               service.playStream(service.playbackSource);
            }
            // This branch does not reset the volume, and exceptions from the service are not
            // caught.
            service.setPlaybackState(4);
         }
         return;
      }
   }
}
