/*
 * An adapter for the load and download listener interfaces: most methods are empty, and a few
 * forward to hooks such as onBegin, onEnd, onKey, onFileReady and onFailure. It also repeats work
 * on a timer. start stores the controller and interval; finish or scheduleRestart posts a
 * RestartTask that calls config.enqueue after that many seconds; stop clears the controller so
 * later restarts do nothing.
 */
package unnamed;

import java.io.File;

public abstract  class ErrorHandler implements LoadCallback, DownloadListener {

    public class RestartTask implements  Runnable{

        private RestartTask() {
        }

        @Override
        public void run() {
            // Checked when the task runs, so a stop after posting still prevents the enqueue.
            if(config != null){
                Logger6.log("Restart update for daemon");
                config.enqueue(intervalSeconds);
            }
        }
    }

    private RestartTask restartTask;

    public InstallController config;

    public long intervalSeconds;

    public final void start(InstallController config,long intervalSeconds){
        this.config = config;
        // Clamps the interval to at least one second, e.g. 0 or -5 becomes 1, so the delay is
        // never zero or negative.
        this.intervalSeconds = Math.max(1L,intervalSeconds);
    }

    public final void finish(){
        scheduleRestart();
    }

    public void onBegin() {
    }

    public void onEnd() {
    }

    public void onKey(CacheKey cacheKey) {
    }

    public final void stop(){
        this.config = null;
    }

    public final void scheduleRestart(){
        if(this.config == null){
            return;
        }
        if(restartTask == null){
            restartTask = new RestartTask();
        }
        // Removing first leaves at most one pending restart, timed from the latest call.
        MainHandler.getInstance().removeCallbacks(restartTask);
        MainHandler.getInstance().postDelayed(restartTask,intervalSeconds * 1000L);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(File file) {
        onFileReady(file);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(CacheKey request) {
        onKey(request);
    }

    @Override
    public void onStart() {
        onBegin();
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onFinish() {
        onEnd();
    }

    @Override
    public void onProgress(long offset, long total) {

    }

    @Override
    public void onError2(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onUpdate(CacheKey request) {

    }
}
