/*
 * Callbacks notified when playback starts, stops, pauses and resumes.
 */
package video.callback;

public interface PlaybackListener {

    public void onStart();

    public void onStop();

    public void onPause();

    public void onResume();
}
