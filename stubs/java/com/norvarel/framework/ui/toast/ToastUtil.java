// Stand-in for the maker's framework.
package com.norvarel.framework.ui.toast;

import android.widget.Toast;

import com.norvarel.framework.core.common.App;

public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(App.get(), message, Toast.LENGTH_SHORT).show();
    }
}
