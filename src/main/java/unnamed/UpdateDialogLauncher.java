/*
 * Base for offering an update to the user. Callers set config, request and file. install shows the
 * subclass's dialog on a valid activity, or else starts the download at once through the
 * controller's request interceptor. openFile notifies the pipeline, if any, and opens the
 * request's file path; notifyPrepare signals the pipeline's start.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class UpdateDialogLauncher {
    public File file;
    public CacheKey request;
    public InstallController config;

    public final void setRequest(CacheKey request){
        this.request = request;
    }

    public abstract Dialog createDialog(Activity context);

    public final void openFile(){
        if(config.getPipeline() != null){
            config.getPipeline().onSuccess(request);
        }
        FileOpener.open(request.getFilePath());
    }

    public final void notifyPrepare(){
        if(config.getPipeline() != null){
            config.getPipeline().onStart();
        }
    }

    public final void setFile(File file){
        this.file = file;
    }




    public final void startDownload(){
        // Needs setFile and setConfig first; the file's absolute path is passed as the directory
        // argument.
        config.getRequestInterceptor().launch(AppContextHolder2.getInstance().getContext(),file.getAbsolutePath(),request);
    }
    /** Offers the install in a dialog on the given activity, or installs at once without one. */
    public final void install(Activity activity) {
        if (MainHandler.isActivityValid(activity)) {
            DialogUtils.showDialog(createDialog(activity));
        } else {
            startDownload();
        }
    }

    public final void setConfig(InstallController config) {
        this.config = config;
    }





}
