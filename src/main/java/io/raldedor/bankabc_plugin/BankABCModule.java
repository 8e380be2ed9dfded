/*
 * Bridges a JavaScript call to a payment round trip. gotoBankABCPay stores the callback and starts
 * BankABCPayActivity for a result, passing the package name and order number. onActivityResult
 * turns the returned "state" extra into a JSON object with code 0, 1 or 2 and passes it to the
 * stored callback. The callback field is shared between the two methods, so it must be set before
 * the activity starts.
 */
package io.raldedor.bankabc_plugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class BankABCModule extends UniModule {
    /**
     * The same value is used as the request code here and as the result code that
     * BankABCPayActivity sets.
     */
    public static int REQUEST_CODE = 1000;
    /**
     * Each call to gotoBankABCPay overwrites this, so only the latest caller receives a result.
     */
    public UniJSCallback uniJSCallback;

    public String TAG = "BankABCModule";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes go to the superclass unchanged.
        if (requestCode == REQUEST_CODE) {
            Log.d(TAG,"Activity回调成功");
            // A missing result or "state" extra gives -1, which matches no case, so the JavaScript
            // callback is never invoked.
            switch (data == null ? -1 : data.getIntExtra("state", -1)) {
                case 0: {
                    JSONObject object = new JSONObject();
                    object.put("code", 0);
                    uniJSCallback.invoke(object);
                    break;
                }
                case 1: {
                    JSONObject object = new JSONObject();
                    object.put("code", 1);
                    // The message is the first value that BankABCPayActivity parsed from the
                    // returned parameter string.
                    object.put("message", data.getStringExtra("message"));
                    uniJSCallback.invoke(object);
                    break;
                }
                case 2: {
                    JSONObject object = new JSONObject();
                    object.put("code", 2);
                    uniJSCallback.invoke(object);
                    break;
                }
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }


    @UniJSMethod(uiThread = false)
    public void gotoBankABCPay(String packageName, String orderNum, UniJSCallback callback) {
        // Without an instance or an Activity context nothing is launched and the callback is never
        // invoked.
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            Log.d(TAG,"第一步");
            uniJSCallback=callback;
            Intent intent = new Intent(mUniSDKInstance.getContext(),BankABCPayActivity.class);
            intent.putExtra("packageName",packageName);
            intent.putExtra("orderNum",orderNum);
            ((Activity) (mUniSDKInstance.getContext())).startActivityForResult(intent,REQUEST_CODE);
        }
    }
}
