/*
 * Abstract record of eleven private fields, ten strings and one int, each reached only through its
 * own getter and setter. No accessor validates, converts or links values: a setter stores its
 * argument as given and the matching getter returns it, null if never set or 0 for pages. Every
 * accessor wraps its one read or write in the same timing check, printing elapsed milliseconds
 * with a decoded text only past a fixed constant, which never changes the stored or returned
 * value.
 */
package unnamed;

/**
 * Declares no abstract methods, yet instances exist only through subclasses, which reach the
 * private state only via these accessors.
 */
public abstract class RecordBase {

    public String getUrl(){
        // The start time is read before the field so the elapsed value covers just this access.
        long startTime = System.currentTimeMillis();
        String result = this.url;


        long elapsed = System.currentTimeMillis() - startTime;
        // Taken only when elapsed milliseconds exceed the constant; the returned url is the same
        // either way.
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }
    public String getTitle(){

        long startTime = System.currentTimeMillis();
        // Null until setTitle has been called.
        String result = this.title;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }
    public void setSummary(String summary){

        long startTime = System.currentTimeMillis();
        // No trimming or null check; getSummary returns this same reference.
        this.summary = summary;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }
    public void setPages(int pages){

        long startTime = System.currentTimeMillis();
        // Any int is kept, zero and negative values included; there is no range check.
        this.pages = pages;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    public String getLabel(){

        long startTime = System.currentTimeMillis();
        // Null until setLabel has been called.
        String result = this.label;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }
    public String getKey(){

        long startTime = System.currentTimeMillis();
        // The class defines no equals or hashCode, so this key plays no part in equality, which
        // stays by identity.
        String result = this.key;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    public String getCode(){

        long startTime = System.currentTimeMillis();
        // Null until setCode has been called.
        String result = this.code;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    public int getPages(){

        long startTime = System.currentTimeMillis();
        // Returns 0 when setPages was never called, the default of an int field.
        int result = this.pages;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }


    public void setPath(String path){

        long startTime = System.currentTimeMillis();
        // Path, host and url are stored separately; setting one never updates the others.
        this.path = path;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    public void setKey(String key){

        long startTime = System.currentTimeMillis();
        // Accepts null; nothing here enforces uniqueness of keys.
        this.key = key;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    public void setDescription(String description){

        long startTime = System.currentTimeMillis();
        // Replaces any earlier description outright.
        this.description = description;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    public void setExtra(String extra){

        long startTime = System.currentTimeMillis();
        // Stores the value as given; no other accessor reads or derives from extra.
        this.extra = extra;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    public String getDescription(){

        long startTime = System.currentTimeMillis();
        // Null until setDescription has been called.
        String result = this.description;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    public void setUrl(String url){

        long startTime = System.currentTimeMillis();
        // The url is neither parsed nor validated, and host and path are not derived from it.
        this.url = url;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }


    public String getHost() {

        long startTime = System.currentTimeMillis();
        // Reads the field directly, like the other getters; a subclass cannot intercept it except
        // by overriding getHost.
        String result = host;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    public void setHost(String host) {

        long startTime = System.currentTimeMillis();
        this.host = host;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    public String getPath() {

        long startTime = System.currentTimeMillis();
        // Null until setPath has been called.
        String result = path;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    /**
     * String fields start as null and pages as 0; only the setters change them.
     */
    private String title; // 标题
    private String label;
    private String url; // URL
    private String summary;
    private String description; // 描述
    private String code;
    private String key;
    private int pages; // 页数
    private String extra;
    private String path;




    private String host;

    public void setTitle(String title) {

        long startTime = System.currentTimeMillis();
        // Overwrites the previous title without any check.
        this.title = title;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }
    public void setCode(String code) {

        long startTime = System.currentTimeMillis();
        // Stores the code unchanged, null included.
        this.code = code;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }
    public void setLabel(String label) {

        long startTime = System.currentTimeMillis();
        // Overwrites the previous label without any check.
        this.label = label;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }


    public String getExtra() {

        long startTime = System.currentTimeMillis();
        // Null until setExtra has been called.
        String result = extra;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }
    public String getSummary() {

        long startTime = System.currentTimeMillis();
        // Null until setSummary has been called.
        String result = summary;


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139154L){
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

}
