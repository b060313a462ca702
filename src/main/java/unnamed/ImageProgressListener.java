/*
 * Callback receiving a progress count, current of total, for an image URI and its view.
 */
package unnamed;

import android.view.View;

public interface ImageProgressListener {

    void onProgressUpdate(String imageUri, View view, int current, int total);
}
