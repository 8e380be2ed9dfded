// Stand-in for the uni-app runtime (served by no registry): the WeChat callback base.
package io.dcloud.share.mm;

import android.app.Activity;

public class AbsWXCallbackActivity extends Activity {
}
