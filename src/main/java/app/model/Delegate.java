package app.model;

/**
 * What a DelegateHolder holds.
 */
public interface Delegate {
}
