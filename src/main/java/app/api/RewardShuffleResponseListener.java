/*
 * Extracts the reward shuffle settings from a reply and passes them to the callback of
 * GetRewardShuffleSettingTask. The list sits one level down, in the value array of the
 * rewardShuffleSetting object, so a reply shaped {"rewardShuffleSetting":{"value":[...]}} yields
 * one RewardShuffleSetting per array element.
 */
package app.api;

import com.belradex.hotcomic.Model.RewardShuffleSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class RewardShuffleResponseListener implements com.android.volley.Response.Listener {
    public final GetRewardShuffleSettingTask task;

    public RewardShuffleResponseListener(GetRewardShuffleSettingTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject response = (JSONObject) data;
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        com.google.gson.Gson gson = gsonBuilder.create();

        Type type = new RewardShuffleSettingListTypeToken(this).getType();
        // Either missing key makes an opt call return null before Gson runs.
        ArrayList<RewardShuffleSetting> settings = gson.fromJson(
                response.optJSONObject("rewardShuffleSetting")
                        .optJSONArray("value")
                        .toString(),
                type
        );

        task.callback.onSuccess(settings);
    }
}
