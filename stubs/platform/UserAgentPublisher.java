// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: UserAgentPublisher (nothing reads its user agent).
package platform;

import java.util.Set;

public class UserAgentPublisher {
    /**
     * Arguments are ignored; Firebase's publisher builds a user-agent string from them.
     */
    public UserAgentPublisher(Set<LibraryVersion> versions, LibraryVersionRegistrar registrar) {
    }
}
