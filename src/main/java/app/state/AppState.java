/*
 * Lazily created singleton that holds no state of its own; the synchronized getter keeps it to one
 * instance across threads.
 */
package app.state;

/**
 * Process-wide application state; CompletedDialog only makes sure it exists.
 */
public final class AppState {
    private static AppState instance;

    private AppState() {
    }

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
