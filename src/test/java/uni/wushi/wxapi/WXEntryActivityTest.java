/*
 * Checks that WeChat can reach the entry activity by its fixed package and class name: the
 * manifest must resolve that explicit intent, and the activity must then get through setup without
 * throwing.
 */
package uni.wushi.wxapi;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void weChatStartsTheEntryByName() {
        Intent intent = new Intent().setClassName("uni.wushi", "uni.wushi.wxapi.WXEntryActivity");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
