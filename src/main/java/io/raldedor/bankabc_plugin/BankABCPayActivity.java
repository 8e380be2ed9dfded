/*
 * Runs one payment round trip and reports how it ended through its result intent. If the BankABC
 * app is available, onCreate hands it the package name and order number, with this class name as
 * the return target. Otherwise it finishes at once with state 0. When the app comes back,
 * onNewIntent stores the new intent and raises isinbank. onResume then finishes with state 1 and a
 * message, or with state 2 if the parameter is empty.
 */
package io.raldedor.bankabc_plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.caller.BankABCCaller;

public class BankABCPayActivity extends Activity {

    public String TAG = "BankABCModule";
    /**
     * Only onNewIntent sets this, so the first onResume after onCreate leaves the activity open
     * while the other app runs.
     */
    public boolean isinbank = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout layout = new FrameLayout(this);
        TextView textView = new TextView(this);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(30f);
        textView.setText(" ");

        // A blank view 300 pixels high is the only content shown while the activity waits.
        layout.addView(textView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        300)
        );
        setContentView(layout);

        String packageName=getIntent().getStringExtra("packageName");
        String orderNum = getIntent().getStringExtra("orderNum");
        if (BankABCCaller.isBankABCAvaiable(this)){
        BankABCCaller.startBankABC(this, packageName, "io.raldedor.bankabc_plugin.BankABCPayActivity", "pay",
                orderNum /*订单号*/);
        }else {
            Log.d(TAG,"无农行App");
            Intent intent = new Intent();
            intent.putExtra("state", 0);
            // Results are sent with BankABCModule.REQUEST_CODE as the result code, and the receiver
            // reads only the "state" extra.
            setResult(BankABCModule.REQUEST_CODE,intent);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent in onResume would still return the launch intent and never see
        // the returned extras.
        setIntent(intent);
        isinbank = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isinbank) {
        String bankabc_param = getIntent().getStringExtra("from_bankabc_param");
        if (!TextUtils.isEmpty(bankabc_param)){
            Log.d(TAG,"农行App有返回");
            // The message is the value of the first pair, so "a=b&c=d" gives "b". A first pair of
            // "a=" leaves the message empty.
            String[] strArr=bankabc_param.split("&");
            String message="";
            // This check covers a split that yields no elements.
            if (strArr.length > 0) {
                String[] keyValue = strArr[0].split("=");
                if (keyValue.length > 1) {
                    message = keyValue[1];
                }
            }
            Intent intent = new Intent();
            intent.putExtra("state", 1);
            intent.putExtra("message",message);
            setResult(BankABCModule.REQUEST_CODE,intent);
            finish();
        } else {
            // State 2 means the app came back without the parameter.
            Log.d(TAG,"农行App无返回");
            Intent intent = new Intent();
            intent.putExtra("state", 2);
            setResult(BankABCModule.REQUEST_CODE,intent);
            finish();
        }}
    }
}
