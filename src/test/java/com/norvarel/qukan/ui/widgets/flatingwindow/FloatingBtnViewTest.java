/*
 * Builds FloatingBtnView with an empty attribute set and checks that its public fields are the
 * very views its layout holds, found by id, and that getProgressView returns the progress field.
 */
package com.norvarel.qukan.ui.widgets.flatingwindow;

import static org.junit.Assert.assertSame;

import com.heitu.zqzc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatingBtnViewTest {

    @Test
    public void bindsTheViewsOfItsLayout() {
        // R here comes from com.heitu.zqzc, so the ids are resolved against that package's
        // resources.
        FloatingBtnView view = new FloatingBtnView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());

        assertSame(view.findViewById(R.id.img_floating_btn), view.imgFloatingBtn);
        assertSame(view.findViewById(R.id.tv_floating_red_packed_count_time), view.tvFloatingRedPackedCountTime);
        assertSame(view.findViewById(R.id.round_progress_time), view.roundProgressTime);
        assertSame(view.roundProgressTime, view.getProgressView());
    }
}
