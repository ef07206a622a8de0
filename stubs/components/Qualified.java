// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: Qualified.
package components;

public final class Qualified<T> {
    /**
     * Drops type, unlike Firebase's Qualified, which keeps it for lookups.
     */
    public static <T> Qualified<T> unqualified(Class<T> type) {
        return new Qualified<>();
    }
}
