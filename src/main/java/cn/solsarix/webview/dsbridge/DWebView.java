package cn.solsarix.webview.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a JavaScript bridge. Pages call native methods through window._dsbridge:
 * call("method" or "namespace.method", argumentsJson) runs the method of the object added under
 * that namespace (a {@link JavascriptInterface} method taking the argument, and optionally a
 * {@link CompletionHandler} for an answer that comes later) and returns {"code":0,"data":answer},
 * or code -1 when there is no such method. Native code calls page functions with callHandler.
 */
public class DWebView extends WebView {
    /**
     * Pages and native code must agree on this global name.
     */
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    /**
     * Bridge calls arrive off the main thread, but WebView scripts must run on it, so they are
     * posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The bridge depends on JavaScript; turning it off silences every native call.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(getInnerJavascriptInterface(), BRIDGE_NAME);
    }

    /**
     * The object pages reach as window._dsbridge.
     */
    protected Object getInnerJavascriptInterface() {
        // Only methods marked @JavascriptInterface on this object are visible to the page.
        return new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        };
    }

    /**
     * Adds an object whose {@link JavascriptInterface} methods pages may call, under a namespace
     * ("" or null for methods called without one).
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A second object under the same namespace replaces the first.
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /**
     * Runs on the bridge's thread, so the native methods it calls do not run on the main thread.
     */
    String dispatch(String methodName, String argStr) {
        JSONObject answer = new JSONObject();
        try {
            String namespace = "";
            String name = methodName;
            // Splits at the last dot: "a.b.c" calls c in namespace "a.b". A leading dot counts as
            // no namespace, leaving a name like ".x" that matches nothing.
            int dot = methodName.lastIndexOf('.');
            if (dot > 0) {
                namespace = methodName.substring(0, dot);
                name = methodName.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            Object arg = null;
            // Only the "data" field reaches the method; an empty or null argument string passes
            // null, and bad JSON ends in the catch with code -1.
            if (argStr != null && !argStr.isEmpty()) {
                JSONObject args = new JSONObject(argStr);
                arg = args.opt("data");
            }
            // Set first so every early exit reports failure.
            answer.put("code", -1);
            if (target == null) return answer.toString();
            // Only public methods marked @JavascriptInterface qualify; the first with one
            // parameter, or two ending in CompletionHandler, wins, and overloads come in no fixed
            // order.
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) continue;
                Class<?>[] types = m.getParameterTypes();
                Object result;
                // A one-parameter method answers at once with its return value; a two-parameter
                // one may answer later through the handler.
                if (types.length == 1) result = m.invoke(target, arg);
                else if (types.length == 2 && types[1] == CompletionHandler.class) result = m.invoke(target, arg, new PendingAnswer(argStr));
                else continue;
                // Code 0 even when the method returns null; "data" is then left out.
                answer.put("code", 0);
                if (result != null) answer.put("data", result);
                return answer.toString();
            }
        } catch (Exception e) {
            try {
                answer.put("code", -1);
                // A thrown method's exception arrives wrapped by reflection, so its cause is
                // reported instead of the wrapper.
                answer.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (Exception ignored) {
            }
        }
        return answer.toString();
    }

    /** Hands an answer that comes later to the page's callback named in the arguments ("_dscbstub"). */
    private class PendingAnswer implements CompletionHandler<Object> {
        /**
         * Null when the arguments carry no "_dscbstub"; every later answer is then dropped.
         */
        private final String callback;

        PendingAnswer(String argStr) {
            String cb = null;
            try {
                cb = new JSONObject(argStr).optString("_dscbstub", null);
            } catch (Exception ignored) {
            }
            callback = cb;
        }

        private void send(Object value, boolean complete) {
            if (callback == null) return;
            try {
                JSONObject data = new JSONObject().put("code", 0).put("data", value == null ? JSONObject.NULL : value);
                // For callback "cb1" and value 5 on complete: cb1({"code":0,"data":5}.data);delete
                // window.cb1. Progress leaves the function in place for further answers.
                String script = String.format("%s(%s.data);%s", callback, data, complete ? "delete window." + callback : "");
                evaluateJavascript(script);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }
    }

    /**
     * Runs a script in the page, on the main thread.
     */
    public void evaluateJavascript(final String script) {
        // Always posted, even from the main thread, so the script runs later, never at once.
        mainHandler.post(() -> super.evaluateJavascript(script, null));
    }

    /**
     * Calls the page's function with the arguments; the handler hears what it returns.
     */
    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        // Every argument becomes a quoted JSON string, so numbers arrive as strings: args {1, "a"}
        // on "f" run f("1","a").
        StringBuilder script = new StringBuilder(method).append('(');
        for (int i = 0; args != null && i < args.length; i++) {
            if (i > 0) script.append(',');
            script.append(JSONObject.quote(String.valueOf(args[i])));
        }
        script.append(')');
        mainHandler.post(() -> super.evaluateJavascript(script.toString(), value -> {
            if (handler != null) {
                // The page's result comes as its JSON text, such as "\"ok\"" for the string ok.
                @SuppressWarnings("unchecked") T v = (T) value;
                handler.onValue(v);
            }
        }));
    }
}
