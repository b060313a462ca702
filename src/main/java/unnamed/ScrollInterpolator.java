/*
 * Maps animation progress through a piecewise exponential curve, scaled so that an input of 1 maps
 * to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ScrollInterpolator implements Interpolator {
    private static final float SCALE_FACTOR = 8;//越大减速越明显
    /**
     * curve(1) scaled by NORMALIZATION becomes 1; OFFSET keeps the float remainder, added only for
     * t above 0, so t of 0 still yields 0 because curve(0) is 0.
     */
    private static final float NORMALIZATION = 1 / curve((float) 1.0);//保证控制的范围 1
    private static final float OFFSET = 1 - NORMALIZATION * curve((float) 1.0);

    //这里的x对应动画滚动过程，每次增加的时间
    private static float curve(float x){
        float fExp=SCALE_FACTOR;
        if(x*fExp<1){
            return x*fExp-(1-(float)Math.exp(-x*fExp));
        }else{
            return (1-(float)Math.exp(1-x*fExp))*0.63212055F+0.36787945F;
        }
    }

    @Override
    public float getInterpolation(float t){
        t=NORMALIZATION*curve(t);
        return t+=(t>0)?OFFSET:0;
    }
}
