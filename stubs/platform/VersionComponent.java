// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: VersionComponent and its VersionExtractor.
package platform;

import android.content.Context;

public class VersionComponent {
    public interface VersionExtractor {
        String getMinSdkVersionText(Context context);
    }
}
