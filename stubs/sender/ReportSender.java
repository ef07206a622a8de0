// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: Crashlytics' ReportSender and its encoder.
package sender;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import report.Report;

public class ReportSender {
    public interface Encoder {
        void encode(OutputStream out, Report report) throws IOException;
    }

    /** Writes the report's identifier as UTF-8. */
    public static final Encoder encoder = (out, report) -> out.write(report.getIdentifier().getBytes(StandardCharsets.UTF_8));
}
