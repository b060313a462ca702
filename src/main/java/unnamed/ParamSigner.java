/*
 * Declares a single-method contract that turns a map of string parameters into one signature
 * string, with nested constants naming keys for those parameters.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamSigner {
    String signParams(@NonNull Map<String, String> params);

    interface ParamKeys {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
