/*
 * A contract only: the implementations decide how prepare, add, next, size and finish behave
 * together.
 */
package app.sequence;

/**
 * A sequence of frames fed to an encoder: prepare, add frames, read them back in order, finish.
 */
public interface FrameSource<T> {
    void prepare();

    int size();

    T next();

    void add(T frame);

    void finish();
}
