// Stand-in for the share SDK.
package com.norvarel.qu.open.share;

import org.json.JSONObject;

public interface QShareCallback {

    void shareResult(int type, int code, JSONObject json);

    void shareError(int type, Exception e);
}
