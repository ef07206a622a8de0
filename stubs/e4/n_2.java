// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: the UI-thread executor singleton.
package e4;

import java.util.concurrent.Executor;

public enum n_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(command);
    }
}
