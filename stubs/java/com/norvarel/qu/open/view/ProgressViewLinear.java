// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ProgressViewLinear extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor;
    private int startColor;
    private int endColor;
    private boolean round;
    private float progress;

    public ProgressViewLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setRound(boolean round) {
        this.round = round;
        invalidate();
    }

    public void setProgressColor(int start, int end) {
        startColor = start;
        endColor = end;
        invalidate();
    }

    public void setProgress(int progress, boolean animate) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = round ? height / 2 : 0;
        float end = getWidth() * progress / 100;
        paint.setShader(null);
        paint.setColor(bgColor);
        canvas.drawRoundRect(0, 0, getWidth(), height, radius, radius, paint);
        paint.setShader(new LinearGradient(0, 0, Math.max(end, 1), 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(0, 0, end, height, radius, radius, paint);
    }
}
