/*
 * Integer message-type codes held as interface constants; values run 1 to 10, then 14 and 17.
 */
package unnamed;

public interface SubtitleMessageType {

    int TYPE_1 = 0x001;
    int TYPE_2 = 0x002;
    int TYPE_3 = 0x003;
    int TYPE_4 = 0x004;
    int TYPE_5 = 0x005;
    int TYPE_6 = 0x006;
    int TYPE_7 = 0x007;
    int TYPE_8 = 0x008;
    int TYPE_9 = 0x009;
    int TYPE_10 = 0x00A;
    int TYPE_14 = 0x00E;
    int TYPE_17 = 0x011;
}
