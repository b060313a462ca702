/*
 * Holds one Volley Request so it can be cancelled later; the static execute cancels a single task,
 * ignoring null and printing any exception, and executeAll does that for every task in a list.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

public class RequestTask {


    private final Request request;


    public static void execute(RequestTask task) {
        if (null != task)
            try {
                // A failing cancel is caught per task, so executeAll goes on to the remaining
                // tasks after one throws.
                task.cancel();
            }catch (Exception e){
                e.printStackTrace();
            }

    }


    public static RequestTask  wrap(Request request ){
        return  new RequestTask(request);
    }



    public static void executeAll(List<RequestTask> taskList) {
        // A null list throws NullPointerException here, while null entries are skipped by execute.
        for (RequestTask task : taskList) {
            execute(task);
        }
    }




    public RequestTask(Request request) {
        this.request = request;
    }


    public void cancel() {
        // A wrapper built with a null request does nothing on cancel.
        if (null != request)
            request.cancel();
    }



}
