// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): MaxRewardedAdListener.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
