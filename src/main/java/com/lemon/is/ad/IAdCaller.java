/*
 * Callback through which ad sources and Yandex load listeners report the outcome of one ad.
 */
package com.lemon.is.ad;

/**
 * What an ad tells its caller: shown or loaded (onAdSuccess), finished (onAdCompleted, 1 = completed)
 * or failed (onAdError).
 */
public interface IAdCaller {
    void onAdCompleted(int type);

    void onAdSuccess();

    void onAdError(int errType, String msg);
}
