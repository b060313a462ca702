/*
 * Draws a stroked rectangular border filled with a diagonal linear gradient. setColors keeps one
 * colour array, and setMultiColors adds a second array. onDraw joins the two arrays only when the
 * style is 3. Every setter invalidates the view, so the next draw uses the new values.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A lit border drawn around a native ad: style 2 draws one colour pair, style 3 the multi-colour pairs.
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    /**
     * Starts as two white stops, because LinearGradient needs at least two colours.
     */
    private int[] colors = {0xffffffff, 0xffffffff};
    private int[] endColors;

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 4 dp stroke is converted to pixels with the display density, so at density 3 it is
        // 12 px.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.endColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] endColors) {
        this.colors = colors;
        this.endColors = endColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] gradient = colors;
        // Any other style, or style 3 without end colours, draws colors alone. With colors {A, B}
        // and endColors {C, D}, style 3 draws the gradient A, B, C, D.
        if (style == 3 && endColors != null) {
            gradient = new int[colors.length + endColors.length];
            System.arraycopy(colors, 0, gradient, 0, colors.length);
            System.arraycopy(endColors, 0, gradient, colors.length, endColors.length);
        }
        // null positions spread the stops evenly along the diagonal from the top-left to the
        // bottom-right corner; the shader is rebuilt on every draw to follow the current size.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), gradient, null, Shader.TileMode.CLAMP));
        // A stroke is centred on its path, so an inset of half the width keeps it inside the view;
        // a 12 px stroke gets a 6 px inset.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
