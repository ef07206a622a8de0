// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): MaxReward.
package com.applovin.mediation;

/**
 * Carries no label or amount, unlike the MAX SDK's MaxReward.
 */
public class MaxReward {
}
