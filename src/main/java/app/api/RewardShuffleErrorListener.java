package app.api;

/**
 * Failure handler for the request that GetRewardShuffleSettingTask queues.
 */
public class RewardShuffleErrorListener implements g.a.b.q.a {
    public RewardShuffleErrorListener(GetRewardShuffleSettingTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
