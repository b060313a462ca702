package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewStyler {
    /**
     * 对 TextView 应用描边 3px 效果。
     *
     * @param textView 要设置描边的 TextView
     */
    public static void applyStrokeLevel3(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 3); // 调用通用方法，传递 3px 作为 width
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 对 TextView 应用描边 1px 效果。
     *
     * @param textView 要设置描边的 TextView
     */
    public static void applyStrokeLevel1(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 1); // 调用通用方法，传递 1px 作为 width
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为 TextView 设置删除线（同时开启抗锯齿）。
     *
     * @param textView 要设置删除线的 TextView
     */
    public static void applyStrikethrough(TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对 TextView 应用伪粗体效果。
     * 这个效果通过 Paint 对象来增加文字的加粗感。
     *
     * @param textView 要设置伪粗体的 TextView
     */
    public static void applyFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true); // 设置为伪粗体
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对 TextView 应用描边 2px 效果。
     *
     * @param textView 要设置描边的 TextView
     */
    public static void applyStrokeLevel2(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 2); // 调用通用方法，传递 2px 作为 width
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对 TextView 应用描边 4px 效果。
     *
     * @param textView 要设置描边的 TextView
     */
    public static void applyStrokeLevel4(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 4); // 调用通用方法，传递 4px 作为 width
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对 TextView 应用通用描边效果。
     *
     * @param textView 要设置描边的 TextView
     * @param width    描边宽度，单位为 px
     */
    public static void applyStroke(TextView textView, int width) {
        long startTime = System.currentTimeMillis();
        if (width < 0) {
            width = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE); // 确保绘制填充和描边
        textView.getPaint().setStrokeWidth(width); // 设置描边宽度
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除 TextView 上的描边效果（描边宽度设为 0）。
     *
     * @param textView 要清除描边的 TextView
     */
    public static void clearStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE); // 确保绘制填充和描边
        textView.getPaint().setStrokeWidth(0); // 设置描边宽度为 0，表示没有描边
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除 TextView 的伪粗体效果。
     *
     * @param textView 要清除伪粗体效果的 TextView
     */
    public static void removeFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false); // 取消伪粗体
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
