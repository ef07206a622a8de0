package app.callback;

/**
 * The result of an operation, handed to Callbacks.Listener.
 */
public class Result<T> {
}
