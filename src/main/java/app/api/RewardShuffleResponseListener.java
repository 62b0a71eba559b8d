package app.api;

import com.belradex.hotcomic.Model.RewardShuffleSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class RewardShuffleResponseListener implements g.a.b.q.b {
    public final GetRewardShuffleSettingTask task;

    public RewardShuffleResponseListener(GetRewardShuffleSettingTask task) {
        this.task = task;
    }

    @Override
    public void a(Object data) {
        // Expects rewardShuffleSetting.value to be an array nested in an object. If either level
        // is absent, the chained call gets null and throws NullPointerException.
        JSONObject response = (JSONObject) data;
        g.k.e.l_2 gsonBuilder = new g.k.e.l_2();
        gsonBuilder.g_4 = "yyyy-MM-dd HH:mm:ss";
        g.k.e.k_2 gson = gsonBuilder.a();

        Type type = new RewardShuffleSettingListTypeToken(this).b;
        ArrayList<RewardShuffleSetting> settings = (ArrayList<RewardShuffleSetting>) gson.e(
                response.optJSONObject("rewardShuffleSetting")
                        .optJSONArray("value")
                        .toString(),
                type
        );

        // The callback receives an ArrayList<RewardShuffleSetting>.
        task.callback.onSuccess(settings);
    }
}
