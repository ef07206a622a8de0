// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: LibraryVersion.
package platform;

public class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
