/*
 * Each method parses the JSON args into the request type it needs and forwards the call to the
 * IH5LocaleBridge service. It gets that service from ServiceManager on every call. getUserInfo and
 * getAppInfo return their value to the callback at once. track never calls the callback. The
 * remaining methods pass callback::action so that the service can answer later.
 */
package com.norvarel.open.qbase.qapp;

import com.norvarel.framework.core.callback.ActionCallback;
import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.api.model.ApiRequest;
import com.norvarel.qu.open.web.HybridContext;

import java.util.Map;

// 游戏页 JS 调用的 API，交给注册的 IH5LocaleBridge
public class QAppApi {

    private static IH5LocaleBridge bridge() {
        // Looked up on every call, so a service registered or replaced at runtime is picked up.
        return ServiceManager.getService(IH5LocaleBridge.class);
    }

    public static void getUserInfo(HybridContext context, String args, ActionCallback<Object> callback) {
        callback.action(bridge().getUserInfo(context));
    }

    public static void track(HybridContext context, String args, ActionCallback<Object> callback) {
        // The callback is not called, so the JavaScript side gets no answer for tracking.
        bridge().track(context, JSONUtils.toObj(args, ApiRequest.TrackerData.class));
    }

    public static void getWxInfo(HybridContext context, String args, ActionCallback<Object> callback) {
        bridge().getWxInfo(context, JSONUtils.toObj(args, ApiRequest.GetWxInfoItem.class), callback::action);
    }

    public static void login(HybridContext context, String args, ActionCallback<Object> callback) {
        // args is ignored here and in logout, bindPhone, getAppOAuth and getAppBuToken.
        bridge().login(context, callback::action);
    }

    public static void logout(HybridContext context, String args, ActionCallback<Object> callback) {
        bridge().logout(context, callback::action);
    }

    public static void bindPhone(HybridContext context, String args, ActionCallback<Object> callback) {
        bridge().bindPhone(context, callback::action);
    }

    public static void share(HybridContext context, String args, ActionCallback<Object> callback) {
        bridge().share(context, JSONUtils.toObj(args, ApiRequest.ShareItem.class), callback::action);
    }

    public static void getAppOAuth(HybridContext context, String args, ActionCallback<Object> callback) {
        bridge().getAppOAuth(context, callback::action);
    }

    public static void getAppBuToken(HybridContext context, String args, ActionCallback<Object> callback) {
        bridge().getAppBuToken(context, callback::action);
    }

    public static void getQAppOAuth(HybridContext context, String args, ActionCallback<Object> callback) {
        bridge().getQAppOAuth(context, JSONUtils.toObj(args, ApiRequest.QAppOAuthItem.class), callback::action);
    }

    public static void socialLogin(HybridContext context, String args, ActionCallback<Object> callback) {
        // The pattern value is read from a generic map. A missing key becomes the string "null"
        // through String.valueOf.
        bridge().socialLogin(context, String.valueOf(JSONUtils.toObj(args, Map.class).get("pattern")), callback::action);
    }

    public static void getAppInfo(HybridContext context, String args, ActionCallback<Object> callback) {
        callback.action(bridge().getAppInfo(context));
    }
}
