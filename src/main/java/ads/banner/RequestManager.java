package ads.banner;

import app.net.BaseRequest;
import app.request.Response;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Singleton request service that builds its responses through a {@link Pipeline}.
 */
public final class RequestManager extends BaseRequest {

  public static RequestManager instance;

  /**
   * Retrieves an instance of this class.
   * 
   * @return RequestManager instance
   */
  public static synchronized RequestManager getInstance() {
    if (instance == null) {
      instance = new RequestManager();
    }

    return instance;
  }

  public final Pipeline pipeline = new Pipeline(0, 0);

  /**
   * Builds the response for the given message through the pipeline.
   */
  @Override
  public final Response createResponse(GeneratedMessageLite message, String context) {
    Pipeline pipeline = this.pipeline;
    // Every response gets a fresh source from the options, created with false.
    return pipeline.buildRequest(message, context, pipeline.options.build(false));
  }

  public RequestManager() {
    super(Config.DEFAULT_CONFIG);
  }
}
