// Stand-in for the uni-app runtime (served by no registry): a JavaScript callback.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
