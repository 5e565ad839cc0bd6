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
        FloatingBtnView view = new FloatingBtnView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());

        assertSame(view.findViewById(R.id.appdownloader_download_success_size), view.imgFloatingBtn);
        assertSame(view.findViewById(R.id.appdownloader_download_text), view.tvFloatingRedPackedCountTime);
        assertSame(view.findViewById(R.id.appdownloader_download_success_status), view.roundProgressTime);
        assertSame(view.roundProgressTime, view.getProgressView());
    }
}
