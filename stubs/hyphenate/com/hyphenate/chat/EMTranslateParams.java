// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): translation service settings.
package com.hyphenate.chat;

public class EMTranslateParams {
    public String SubscriptionKey;
    public String EndPoint;
    public int MaxLength;

    public EMTranslateParams(String subscriptionKey, String endPoint, int maxLength) {
        SubscriptionKey = subscriptionKey;
        EndPoint = endPoint;
        MaxLength = maxLength;
    }
}
