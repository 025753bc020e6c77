/*
 * Routes actions by name to handlers. parseAction turns JSON into a HyhAction through a Gson
 * instance with a custom deserializer. dispatch then looks up the handler for the action's name
 * and passes it the context and the action's params. One shared instance holds a fixed table of
 * six handlers built in the constructor.
 */
package com.belvazo.hyhcommon.action;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.belvazo.hyhcommon.action.base.ActionHandler;
import com.belvazo.hyhcommon.action.dialog.BannerDialogAction;
import com.belvazo.hyhcommon.action.dialog.DismissDialogAction;
import com.belvazo.hyhcommon.route.RouteAction;
import com.belvazo.hyhcommon.action.text.TextPopupAction;
import com.belvazo.hyhcommon.action.webview.ModuleRouteAction;
import com.belvazo.hyhcommon.action.webview.WebViewAction;

public final class ActionDispatcher {
    public static final ActionDispatcher instance = new ActionDispatcher();
    private static final Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(HyhAction.class, new ActionDeserializer());
        gson = gsonBuilder.create();
    }

    private ArrayMap<String, ActionHandler> handlers =
            new ArrayMap<>();

    /**
     * The popup handler is given this dispatcher while its constructor is still running.
     */
    private ActionDispatcher() {
        handlers.put("route", new RouteAction());
        handlers.put("textPopup", new TextPopupAction());
        handlers.put("h5", new ModuleRouteAction());
        handlers.put("browser", new WebViewAction());
        handlers.put("popup", new BannerDialogAction(this));
        handlers.put("dismiss", new DismissDialogAction());
    }

    public synchronized static ActionDispatcher getInstance() {
        return instance;
    }

    /**
     * An action whose name has no handler is dropped with no effect. A null action throws
     * NullPointerException.
     */
    public void dispatch(Context context, HyhAction action) {

        ActionHandler handler = findHandler(action.getAction());
        if (handler != null) {
            handler.execute(context, action.getParams());
        } else {
            String message = "Cannot find handler for action: " + action.getAction();
        }
    }

    /**
     * Scans the keys one by one with equals. A null action name matches nothing and yields null.
     */
    private ActionHandler findHandler(String action) {
        for (int i = 0; i < handlers.size(); i++) {
            String key = handlers.keyAt(i);
            if(key.equals(action))
                return handlers.get(key);
        }
        return null;
    }

    /**
     * Malformed JSON returns null instead of throwing, so callers must check the result for null.
     */
    public static HyhAction parseAction(String s) {
        try {
            return gson.fromJson(s, HyhAction.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
