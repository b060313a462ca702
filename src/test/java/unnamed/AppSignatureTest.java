/*
 * Checks that AppSignature.verifySignature returns false when the expected hash is empty and when
 * it does not match the build's certificate.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSignatureTest {

    @Test
    public void signatureCheckFailsClosed() {
        // no expected hash, or one that is not this build's certificate: the check does not pass
        assertFalse(AppSignature.verifySignature(RuntimeEnvironment.getApplication(), ""));
        // A short hash that fits no certificate also fails.
        assertFalse(AppSignature.verifySignature(RuntimeEnvironment.getApplication(), "00:11:22"));
    }
}
