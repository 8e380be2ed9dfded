package io.raldedor.bankabc_plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class BankABCModuleTest {
    /**
     * JUnit 4 creates a new test-class instance for each test method, so every test gets its own
     * host and an empty callback list.
     */
    final UniAppHostExample host = new UniAppHostExample();

    @Test
    public void bankAppNotInstalled() throws Exception {
        host.pay("uni.wushi", "order-7", null);
        // With no bank app installed, the only callback is code 0.
        assertEquals("[{\"code\":0}]", host.callbacks.toString());
    }

    @Test
    public void bankAppComesBackWithAnAnswer() throws Exception {
        host.pay("uni.wushi", "order-7", "a=x&b=y");
        // These extras go to the bank's app; className names the pay screen so the bank's app can
        // start it again with its answer.
        assertEquals("Bundle[{method=pay, className=io.raldedor.bankabc_plugin.BankABCPayActivity, packageName=uni.wushi,"
                + " orderNum=order-7}]", host.bank.getExtras().toString());
        assertEquals("[{\"code\":1,\"message\":\"x\"}]", host.callbacks.toString());
    }

    @Test
    public void bankAppComesBackWithNothing() throws Exception {
        // An empty answer gives code 2, whereas a non-empty one like "STT" gives code 1.
        host.pay("uni.wushi", "order-7", "");
        assertEquals("[{\"code\":2}]", host.callbacks.toString());
    }

    @Test
    public void rulesThePaymentRestsOn() throws Exception {
        // Nothing is reported before the bank's app comes back, nor after back on the payment screen.
        host.load(true);
        host.call("uni.wushi", "order-7");
        host.runPay();
        assertFalse(host.pay.get().isFinishing());
        host.pay.get().onBackPressed();
        host.deliver();
        assertEquals("[]", host.callbacks.toString());

        // A value without '=' gives an empty message.
        host.call("uni.wushi", "order-8");
        host.runPay();
        host.bankReturns("STT");
        host.deliver();
        assertEquals("[{\"code\":1,\"message\":\"\"}]", host.callbacks.toString());

        // A result under another request code calls back nothing.
        host.module.onActivityResult(BankABCModule.REQUEST_CODE + 1, 0, shadowOf(host.pay.get()).getResultIntent());
        // A context that is not an Activity starts nothing and calls back nothing.
        host.module.mUniSDKInstance = new UniSDKInstance(host.host.getApplication());
        host.call("uni.wushi", "order-8");
        assertNull(shadowOf(host.host.getApplication()).getNextStartedActivity());
        // Only the order-8 callback from above is counted, so the last two calls added none.
        assertEquals(1, host.callbacks.size());
    }
}
