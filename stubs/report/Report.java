// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: Crashlytics' Report.
package report;

public interface Report {
    String getIdentifier();
}
