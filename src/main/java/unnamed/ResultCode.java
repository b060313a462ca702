/*
 * Result object built on BaseParams, holding an int type and an optional value; CODE_1 to CODE_7
 * are the integer codes 1 to 7 for use as the type.
 */
package unnamed;

public class ResultCode extends BaseParams {

    public ResultCode(){}

    public ResultCode(int type){
        super(type);
    }

    public ResultCode(int type, Object value){
        super(type, value);
    }

    public static final int CODE_1=1;

    public static final int CODE_2=2;

    public static final int CODE_3=3;

    public static final int CODE_4=4;

    public static final int CODE_5=5;

    public static final int CODE_6=6;

    public static final int CODE_7=7;

}
