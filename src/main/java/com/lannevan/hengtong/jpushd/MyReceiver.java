/*
 * Receives push-service broadcasts, and onReceive only writes logs. It logs every extra through
 * printBundle, then matches the intent action against six known actions and logs the values that
 * action carries. printBundle also parses the JSON held under the extra key and stores a message
 * type and id in static fields shared by all receiver instances. intentActivity opens either the
 * login screen or a given screen, depending on whether a token is stored.
 */
package com.lannevan.hengtong.jpushd;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lannevan.hengtong.ui.login.LoginActivity;
import com.lannevan.hengtong.utils.DataUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Static, so these values outlive each receiver instance and each broadcast; printBundle is
     * their only writer here.
     */
    private static String messageType = "", messageId = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is caught below and ends handling for this broadcast, including the
        // NullPointerException that printBundle hits on bundle.keySet() when the intent has no
        // extras.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
                    + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Read straight from the intent rather than the bundle, defaulting to false when
                // the flag is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    /**
     * When DataUtil returns an empty token for "HTYHD"/"token", LoginActivity opens and cls and
     * bundle are ignored. Otherwise cls opens, with the bundle's extras copied in when bundle is
     * non-null.
     */
    private void intentActivity(Context mContext, Class<? extends Activity> cls, Bundle bundle) {
        Intent mIntent = null;
        if (TextUtils.isEmpty(DataUtil.getStringData(mContext, "HTYHD", "token", ""))) {
            mIntent = new Intent(mContext, LoginActivity.class);
        } else {
            mIntent = new Intent(mContext, cls);
            if (bundle != null) {
                mIntent.putExtras(bundle);
            }
        }
        // starting an activity from a receiver's context needs a new task
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    /**
     * Builds one "\nkey:..., value:..." line per extra. The notification id is read as an int and
     * the connection flag as a boolean through their typed getters, and the JSON extra expands
     * into one line per JSON key.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra string is logged and adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // getString throws JSONException when "type" is missing, which jumps to the
                    // catch below, so that extra updates neither static field and adds no per-key
                    // lines.
                    if (!TextUtils.isEmpty(json.getString("type"))) {
                        String contentStr = json.getString("type");
                        if (!TextUtils.isEmpty(contentStr)) {
                            // The type is the text between "type=" and the next "&" (or the end), the
                            // id is everything after "id=". For "type=3&id=42" this gives "3" and "42".
                            // If a marker is absent, the earlier static value is kept.
                            if (contentStr.contains("type="))
                                messageType = contentStr.substring(contentStr.indexOf("type=") + 5).split("&", -1)[0];
                            if (contentStr.contains("id="))
                                messageId = contentStr.substring(contentStr.indexOf("id=") + 3);
                        }
                    }
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
