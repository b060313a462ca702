/*
 * Holds one string key and makes instances equal when their keys are equal, null keys included.
 * Every method reads the start time, does its work, then prints the elapsed milliseconds with a
 * decoded text only when they exceed a fixed constant, so the returned values never depend on that
 * check. equals, hashCode and canEqual follow the pattern in which both sides must accept each
 * other before keys are compared.
 */
package unnamed;

public class KeyedValue {
    /**
     * May be null; equality, hashing and toString all read it through getKey.
     */
    private String key;

    public String getKey() {

        long startTime = System.currentTimeMillis();
        String key = this.key;


        long elapsed = System.currentTimeMillis() - startTime;
        // The print branch is taken only if elapsed milliseconds exceed the constant; otherwise
        // the getter has no output.
        if (elapsed > 1717729139814L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return key;
    }

    @Override
    public boolean equals(Object o){

        // Checks run in order: identity, type, the other side's canEqual, then the keys.
        long startTime = System.currentTimeMillis();
        if (o == this) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139814L){
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof KeyedValue)) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139814L){
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
            return false;
        }
        final KeyedValue other = (KeyedValue)o;
        // Asking the other object lets a subclass that overrides canEqual refuse equality with
        // plain instances, keeping equals symmetric.
        if (!other.canEqual((Object)this)) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139814L){
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
            return false;
        }
        // Keys are read through getKey, so a subclass overriding it changes equality too.
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        // Two null keys count as equal; a null key never equals a non-null one.
        if (this$key == null) {
            if (other$key != null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139814L){
                    System.out.println(
                            elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                }
                return false;
            }
        }
        else if (!((String)this$key).equals(other$key)) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139814L){
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139814L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode(){

        long startTime = System.currentTimeMillis();
        int result = 1;
        final Object $key = this.getKey();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139814L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        // A null key gives 1 * 59 + 43 = 102; otherwise 59 plus the key's hash, so equal keys
        // always hash alike.
        return result * 59 + (($key == null) ? 43 : $key.hashCode());
    }

    /**
     * Only instances of this type or its subclasses are accepted; a subclass that overrides equals
     * should override this as well.
     */
    public boolean canEqual(final Object other){

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139814L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return other instanceof KeyedValue;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setKey(String key){

        long startTime = System.currentTimeMillis();
        this.key = key;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139814L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    @Override
    public String toString(){

        long startTime = System.currentTimeMillis();
        // The key sits between two decoded texts; string concatenation renders a null key as
        // "null".
        String string = (Object)StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + this.getKey() + StringDecoder.decode(
                new byte[]{},
                new byte[]{});


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139814L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return string;
    }
}
