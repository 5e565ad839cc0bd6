// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.web;

import android.app.Activity;
import android.content.Context;

public class HybridContext {

    private final Activity activity;

    public HybridContext(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
