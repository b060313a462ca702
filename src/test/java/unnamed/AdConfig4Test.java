package unnamed;

import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfig4Test {

    /** A map without the raw data key gives a config with no links instead of failing. */
    @Test
    public void aMapWithoutTheRawDataKeyGivesNoLinks() {
        // the hidden key names are blank in this build, so a named key is none of them
        AdConfig4 config = new AdConfig4(Collections.singletonMap("name", "app"), false);
        assertNull(config.getLandingUrl());
        assertNull(config.getImageUrl());
    }
}
