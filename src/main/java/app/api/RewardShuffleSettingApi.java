package app.api;

import android.content.Context;

/**
 * Adds no behaviour of its own; everything comes from ApiClient.
 */
public class RewardShuffleSettingApi extends ApiClient {
  /**
  * Constructs a new context API request.
  * @param context The Android context.
  */
  public RewardShuffleSettingApi(Context context) {
    // Call the parent class constructor with the given context.
    super(context);
  }
}
