/*
 * Captures ArrayList<RewardShuffleSetting> as a runtime Type, the target Gson uses for the reward
 * shuffle list.
 */
package app.api;

import com.belradex.hotcomic.Model.RewardShuffleSetting;

import java.util.ArrayList;

public class RewardShuffleSettingListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<RewardShuffleSetting>> {
    public RewardShuffleSettingListTypeToken(RewardShuffleResponseListener listener) {
    }
}
