/*
 * Lazily creates one shared instance with double-checked locking; the volatile field makes the
 * fully built instance visible to every thread that reads it.
 */
package task;

/**
 * Process-wide holder of background work; GameActivity touches it when it releases its copy thread.
 */
public final class TaskManager {

    private static volatile TaskManager instance;

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }
}
