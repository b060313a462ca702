/*
 * Holds one string fixed at construction and hands it back unchanged from two getters. toString
 * builds its result from decoded segments, the stored text and Object's default
 * class-name-and-hash string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextWrapper {

    private final String text;

    /**
     * There is no null check, so a null text comes back as is from the getters and shows as "null"
     * in toString.
     */
    public TextWrapper(String text){
        this.text = text;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139825L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    public String getContent(){
        long startTime = System.currentTimeMillis();
        String result = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139825L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Object.toString gives the class name and identity hash in hex, so results differ between
        // instances with equal text.
        String parentString = super.toString();
        String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.text + StringDecoder.decode(new byte[] {}, new byte[] {}) + parentString;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139825L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    
}
