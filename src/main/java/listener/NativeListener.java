package listener;

/**
 * Held by the exit dialog for its native ad.
 */
public interface NativeListener {
}
