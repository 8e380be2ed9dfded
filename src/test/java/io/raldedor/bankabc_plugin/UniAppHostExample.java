/*
 * Plays the uni-app host for the bank payment plugin under Robolectric: it loads the module class
 * named in the plugin asset, invokes its JavaScript method, runs the payment activity that starts,
 * optionally sends back the bank app's answer, and hands the result to the module. Steps must run
 * in the order load, call, runPay, bankReturns, deliver, because each reads a field the one before
 * it set.
 */
package io.raldedor.bankabc_plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.common.UniSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class UniAppHostExample {
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    final List<Object> callbacks = new ArrayList<>();
    UniModule module;
    ShadowActivity.IntentForResult started;
    ActivityController<BankABCPayActivity> pay;
    Intent bank;

    @Test
    public void run() throws Exception {
        // A missing bankReturn property leaves the bank app uninstalled and skips its answer.
        pay(System.getProperty("packageName", "uni.wushi"), System.getProperty("orderNum"), System.getProperty("bankReturn"));
    }

    void pay(String packageName, String orderNum, String bankReturn) throws Exception {
        // Whether the bank app is registered follows from whether an answer is given.
        load(bankReturn != null);
        call(packageName, orderNum);
        runPay();
        if (bankReturn != null) bankReturns(bankReturn);
        deliver();
    }

    void load(boolean bankInstalled) throws Exception {
        if (bankInstalled) shadowOf(host.getPackageManager()).addPackage("com.android.bankabc");
        JSONObject plugins = JSON.parseObject(host.getAssets().open("dcloud_uniplugins.json"), JSONObject.class);
        // The class comes from the first plugin entry named BankABCModule in
        // dcloud_uniplugins.json, so a renamed entry or class breaks the lookup here.
        module = (UniModule) Class.forName((String) JSONPath.eval(plugins, "$..plugins[name='BankABCModule'][0].class")).newInstance();
        module.mUniSDKInstance = new UniSDKInstance(host);
    }

    void call(String packageName, String orderNum) throws Exception {
        UniJSCallback callback = data -> {
            System.out.println(data);
            callbacks.add(data);
        };
        Method method = module.getClass().getMethod("gotoBankABCPay", String.class, String.class, UniJSCallback.class);
        // Without the UniJSMethod annotation nothing is invoked and no callback arrives.
        if (method.isAnnotationPresent(UniJSMethod.class)) method.invoke(module, packageName, orderNum, callback);
    }

    void runPay() {
        started = shadowOf(host).getNextStartedActivityForResult();
        // Drains the plain start list too, so later checks for started activities see only new
        // starts.
        shadowOf(host).getNextStartedActivity(); // the same start
        pay = Robolectric.buildActivity(BankABCPayActivity.class, started.intent).setup();
        bank = shadowOf(pay.get()).getNextStartedActivity();
    }

    void bankReturns(String answer) {
        Intent back = new Intent().setClassName(host, bank.getStringExtra("className"));
        // Delivers the answer as a new intent between stop and restart, as when the bank app
        // switches back.
        pay.pause().stop().newIntent(back.putExtra("from_bankabc_param", answer)).restart().resume();
    }

    void deliver() {
        ShadowActivity result = shadowOf(pay.get());
        // Uses the request code the module started with, so the module matches the result to its
        // own request.
        module.onActivityResult(started.requestCode, result.getResultCode(), result.getResultIntent());
    }
}
