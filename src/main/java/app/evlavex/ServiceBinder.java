/*
 * Binder that holds a MusicService, so a client bound to the service can reach the instance
 * through the service field.
 */
package app.evlavex;

import android.os.Binder;

import com.telmerex.www.periodictableandchemicaldata.MusicService;

public final class ServiceBinder extends Binder {

   public final MusicService service;


   public ServiceBinder(MusicService service){
      this.service = service;
   }
}
