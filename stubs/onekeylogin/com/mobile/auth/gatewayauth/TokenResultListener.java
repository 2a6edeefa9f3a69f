// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): its token listener.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
