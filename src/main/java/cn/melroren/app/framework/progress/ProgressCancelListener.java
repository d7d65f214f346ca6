package cn.melroren.app.framework.progress;

/**
 * @desc the progress cancel listener
 */

public interface ProgressCancelListener {
    /**
     * called when the progress is cancelled
     */
    void onCancelProgress();
}
