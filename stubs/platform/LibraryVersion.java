// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: LibraryVersion.
package platform;

public class LibraryVersion {
}
