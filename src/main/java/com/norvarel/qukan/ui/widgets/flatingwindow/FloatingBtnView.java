/*
 * Builds a floating button from an inflated layout holding a network image, a countdown text and a
 * round progress ring. Both constructors run initView, which attaches the layout, binds the three
 * public fields and sets the ring's stroke to 3 dp. Callers reach the ring through getProgressView
 * or the fields.
 */
package com.norvarel.qukan.ui.widgets.flatingwindow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heitu.zqzc.R;
import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.qukan.ui.imageloader.view.NetworkImageView;
import com.norvarel.qukan.ui.view.RoundProgressView;

public class FloatingBtnView extends LinearLayout {

    @BindView(R.id.img_floating_btn)
    public NetworkImageView imgFloatingBtn;
    @BindView(R.id.tv_floating_red_packed_count_time)
    public TextView tvFloatingRedPackedCountTime;
    @BindView(R.id.round_progress_time)
    public RoundProgressView roundProgressTime;

    public FloatingBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatingBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // With a null parent, the layout root's own layout params are dropped, so addView gives it
        // this LinearLayout's defaults.
        View view = LayoutInflater.from(context).inflate(com.norvarel.qukan.ui.R.layout.view_floating_btn, null);
        addView(view);
        // Binding looks up ids among this view's children, so it must follow addView, and the
        // stroke call below needs the bound ring.
        ButterKnife.bind(this);
        roundProgressTime.setStrokeWidth(ScreenUtil.dp2px(context, 3.0F));
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public RoundProgressView getProgressView() {
        return roundProgressTime;
    }

}
