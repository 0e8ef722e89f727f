/*
 * Sends queued event records in the background and removes each one that gets a parsed response.
 * It then schedules the next alarm and runs the callback on completion.
 */
package ads.banner;

import ads.display.AppUtils;
import ads.display.BackgroundTask;
import app.dispatch.Dispatcher;
import app.net.BaseRequest;
import com.google.protobuf.Parser;
import app.wire.PageSet;
import app.wire.Record2;

import java.util.List;

/**
 * Task for sending saved events.
 */
public final class SendEventsTask extends BackgroundTask {
  public final Dispatcher queue;
  public final long delayMillis;
  public final Runnable callback;

  public SendEventsTask(Dispatcher events, long delayMillis, Runnable callback) {
    this.queue = events;
    this.delayMillis = delayMillis;
    this.callback = callback;
  }

  @Override
  public final Object doInBackground() {
    boolean noErrors = true;
    // The queue's lock is held for the whole loop; iterating over an array copy lets records be
    // removed from the list mid-loop.
    synchronized (queue) {
      for (Record2 record : ((List<Record2>) queue.owner).toArray(new Record2[0])) {
        PageSet response;
        try {
          BaseRequest loader = LoaderSingleton.getInstance();
          Parser parser = PageSet.DEFAULT_INSTANCE.getParserForType();
          byte[] bytes = loader.send(record, "ev");
          response = bytes == null ? null : (PageSet) parser.parseFrom(bytes);
        } catch (Exception e) {
          noErrors = false;
          break;
        }

        // A null response leaves the record queued for a later send.
        if (response == null) {
          AppUtils.reportError("Empty response saving SendAppEvent");
        } else {
          //remove event from queue on success
          ((List) queue.owner).remove(record);
        }
      }
    }
    return noErrors;
  }

  @Override
  public final void onPostExecute(Object result) {
    boolean success = (Boolean) result;
    long delay = delayMillis;
    // After a failure, a negative delay or one above 450000 ms (7.5 minutes) becomes 450000; after
    // a success the delay is used unchanged.
    if (!success && (delay < 0 || delay > 450000L)) {
      delay = 450000L;
    }

    AlarmScheduler.schedule(delay);
    callback.run();
  }
}
