// Stand-in for the EpMedia video-editing library's job listener: progress 0..1, failure, success.
package VideoHandle;

public interface OnEditorListener {
    void onProgress(float progress);

    void onFailure();

    void onSuccess();
}
