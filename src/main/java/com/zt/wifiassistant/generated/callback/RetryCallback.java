/*
 * Turns retry() into a call on a shared Listener and tags it with the sourceId fixed at
 * construction, so one Listener can serve several retry sources. No view is passed.
 */
package com.zt.wifiassistant.generated.callback;

public final class RetryCallback implements com.zt.wifiassistant.ui.common.RetryCallback {
    final Listener mListener;
    final int mSourceId;
    public RetryCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId; 
    }
    @Override
    public void retry() {
        mListener._internalCallbackRetry(mSourceId );
    }

    public interface Listener {
        void _internalCallbackRetry(int sourceId );
    }
}
