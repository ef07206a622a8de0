/*
 * Wraps the caller of one ad load. onAdSuccess appends the provider to the queue chosen by the
 * subclass, and every event is passed on to the caller when one was given.
 */
package app.loadcaller;

import com.lemon.is.ad.IAdCaller;

import app.ads.AdProvider;

import java.util.Queue;

/**
 * Load caller of one ad request: a loaded ad's provider joins its queue, and every event goes on
 * to the request's caller.
 */
abstract class QueuedLoadCaller implements IAdCaller {
    public final AdProvider provider;
    public final IAdCaller caller;
    private final Queue<AdProvider> queue;

    QueuedLoadCaller(AdProvider provider, IAdCaller caller, Queue<AdProvider> queue) {
        this.provider = provider;
        this.caller = caller;
        this.queue = queue;
    }

    @Override
    public void onAdCompleted(int type) {
        if (caller != null) caller.onAdCompleted(type);
    }

    @Override
    public void onAdSuccess() {
        // Queued before the caller is told, so a caller that shows an ad on success finds it
        // already waiting.
        queue.add(provider);
        if (caller != null) caller.onAdSuccess();
    }

    @Override
    public void onAdError(int errType, String msg) {
        if (caller != null) caller.onAdError(errType, msg);
    }
}
