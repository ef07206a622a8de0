/*
 * Only groups the reward dialog's callback interface; the class itself holds no state.
 */
package reward;

/**
 * Callbacks of the reward dialog.
 */
public final class RewardDialogCallbacks {

    /** Told when the reward dialog's video has ended (rewarded or not). */
    public interface AdCallback {
        void onComplete();
    }
}
