// Stand-in for the ad SDK (serving no ads): receives a page's reply to a bridge call.
package com.qq.e.o.web;

public interface CallBackFunction {
    void onCallBack(String data);
}
