// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.single.utils;

import android.net.Uri;
import android.os.Bundle;

public class QueryUtil {

    private final Uri uri;

    private QueryUtil(Uri uri) {
        this.uri = uri;
    }

    public static QueryUtil parse(String url) {
        return new QueryUtil(Uri.parse(url));
    }

    public Bundle getBundle() {
        if (uri.getQueryParameterNames().isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }
}
