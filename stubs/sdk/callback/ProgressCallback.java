// Stand-in for the RxHttp library (JitPack only, served by no registry here): receives upload or
// download progress.
package callback;

public interface ProgressCallback {
    /** progress is 0..100; totalSize is -1 when unknown. */
    void onProgress(int progress, long currentSize, long totalSize);
}
