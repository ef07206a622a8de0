// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: UserAgentPublisher; its user agent lists the library versions.
package platform;

import java.util.Set;

public class UserAgentPublisher {
    private final String userAgent;

    public UserAgentPublisher(Set<LibraryVersion> versions, LibraryVersionRegistrar registrar) {
        StringBuilder sb = new StringBuilder();
        if (versions != null) {
            for (LibraryVersion v : versions) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(v.name).append('/').append(v.version);
            }
        }
        userAgent = sb.toString();
    }

    public String getUserAgent() {
        return userAgent;
    }
}
