package app.api;

import android.content.Context;

/**
 * Adds no behaviour of its own; everything comes from ApiClient.
 */
public class ContextApiRequest extends ApiClient {
  /**
  * Constructs a new context API request.
  * @param context The Android context.
  */
  public ContextApiRequest(Context context) {
    // Call the parent class constructor with the given context.
    super(context);
  }
}
