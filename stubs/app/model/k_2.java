// Stand-in for an SDK flag provider under a shrunk name in package app.model (R8); f tells whether the flag is on.
package app.model;

public interface k_2 {
    boolean f();
}
