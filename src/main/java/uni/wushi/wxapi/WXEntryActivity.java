/*
 * Inherits all of its behaviour from AbsWXCallbackActivity and adds nothing of its own.
 */
package uni.wushi.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
