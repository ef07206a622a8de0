// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: LibraryVersionRegistrar.
package platform;

public class LibraryVersionRegistrar {
    public static LibraryVersionRegistrar instance;
}
