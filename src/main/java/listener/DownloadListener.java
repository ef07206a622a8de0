/*
 * Reports progress as an int, then success, or failure with a message for the user.
 */
package listener;

/**
 * Progress of copying or downloading a picture's data.zip.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onFinished();

    void onFailed(String errorTip);
}
