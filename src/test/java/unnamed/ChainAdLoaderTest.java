package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChainAdLoaderTest {

    @Test
    public void showBeforeTheLoaderHasLoadedReportsMinus500() {
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        ChainAdLoader chain = ChainAdLoader.create(ChainTestSupport.session(listener, 0),
                ChainTestSupport.loader("unit-1", 10.0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        chain.show(activity, 0);

        assertEquals(Collections.singletonList(-500), listener.errorCodes);
    }
}
