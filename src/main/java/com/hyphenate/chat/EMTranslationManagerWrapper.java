/*
 * Translates a message's text into a target language and keeps one result object per message. Both
 * translate and translateV0 check that the manager is initialized (905) and that the text is at
 * most 5000 chars (903). They then reuse the message's stored EMTranslationResult or create one
 * tied to the conversation, and start a translation. translate hands the text to a lazily created
 * MyEMTranslator, while translateV0 uses doTranslate's own HTTP call. A non-empty result is marked
 * shown, gets the text and an incremented count, is stored through updateTranslationResult and
 * passed to onSuccess; an empty one becomes error 904.
 */
package com.hyphenate.chat;

import android.os.AsyncTask;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.cloud.EMHttpClient;
import com.hyphenate.cloud.HttpClientManager;
import com.hyphenate.cloud.HttpResponse;
import com.hyphenate.util.EMLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EMTranslationManagerWrapper {
    static final String mGetLanguagePath = "/languages?api-version=3.0";
    /**
     * This path already carries a query string, so doTranslate adds the target as "&to=", giving
     * for "de" ".../translate?api-version=3.0&to=de".
     */
    static final String mTranslatePath = "/translate?api-version=3.0";

    /**
     * Created by the first wrap() call and returned by every later one; the public constructor can
     * still create separate instances.
     */
    private static EMTranslationManagerWrapper sEMTranslationManagerWrapper = null;
    private EMTranslator mTranslator;
    /**
     * Built once by initParams and reused for every later doTranslate call on this instance.
     */
    private EMTranslateParams mEMTranslateParams;

    public static synchronized EMTranslationManagerWrapper wrap() {
        if (sEMTranslationManagerWrapper == null) {
            sEMTranslationManagerWrapper = new EMTranslationManagerWrapper();
        }
        return sEMTranslationManagerWrapper;
    }

    public EMTranslationManagerWrapper() {
    }

    public EMTranslationManager getTranslationManager() {
        return EMClient.getInstance().translationManager();
    }

    public void translate(String messageId, String conversationId, String text, String targetLanguageCode, EMValueCallBack<EMTranslationResult> callback) {
        EMTranslationManager em = EMClient.getInstance().translationManager();

        // 检查 EMTranslationManager 初始化状态,防止未初始化调用此方法
        if (!em.isInitialized()) {
            callback.onError(905, "EMTranslationManager is not initialized");
            return;
        }

        // 检查文本长度是否超限
        int maxCharacters = 5000;
        // The limit counts UTF-16 chars: 5000 passes, 5001 fails with 903 before any request is
        // made.
        if (text.length() > maxCharacters) {
            callback.onError(903, "Text exceeds limit");
            return;
        }

        // 检查消息翻译结果是否存在，存在则取出，不存在新建
        final EMTranslationResult translationResult;
        // Reusing the stored result keeps its earlier translateCount, so repeated translations of
        // one message add up instead of restarting at 1.
        if (em.isTranslationResultForMessage(messageId)) {
            translationResult = em.getTranslationResult(messageId);
        } else {
            translationResult = new EMTranslationResult(messageId);
            translationResult.setConversationId(conversationId);
        }

        // One translator is created per wrapper instance and shared by all later translate calls.
        if (mTranslator == null) {
            mTranslator = new MyEMTranslator();
        }

        mTranslator.translate(text, targetLanguageCode, (result, error) -> {
            if (!result.isEmpty()) {
                // 构建翻译结果
                translationResult.setShowTranslation(true);// true, 本地初始化的翻译结果展开显示
                translationResult.setTranslatedText(result);
                // A fresh result starts from its initial count; a stored one at 2 becomes 3 after
                // this success.
                translationResult.setTranslateCount(translationResult.translateCount() + 1);
                em.updateTranslationResult(translationResult);
                callback.onSuccess(translationResult);
            } else {
                // 翻译失败
                callback.onError(904, error);
            }
        });
    }

    /**
     * Same checks and result handling as translate, but the text goes through doTranslate instead
     * of MyEMTranslator.
     */
    void translateV0(String messageId, String conversationId, String text, String targetLanguageCode, EMValueCallBack<EMTranslationResult> callback) {
        EMTranslationManager em = EMClient.getInstance().translationManager();
        // 检查 EMTranslationManager 初始化状态,防止未初始化调用
        if (!em.isInitialized()) {
            callback.onError(905, "EMTranslationManager is not initialized");
            return;
        }

        // 检查文本长度是否超限
        int maxCharacters = 5000;
        if (text.length() > maxCharacters) {
            callback.onError(903, "Text exceeds limit");
            return;
        }

        // 检查消息翻译结果是否存在，存在则取出，不存在新建
        final EMTranslationResult translationResult;
        if (em.isTranslationResultForMessage(messageId)) {
            translationResult = em.getTranslationResult(messageId);
        } else {
            translationResult = new EMTranslationResult(messageId);
            translationResult.setConversationId(conversationId);
        }

        doTranslate(text, targetLanguageCode, (result, error) -> {
            if (!result.isEmpty()) {
                translationResult.setShowTranslation(true);
                translationResult.setTranslatedText(result);
                translationResult.setTranslateCount(translationResult.translateCount() + 1);
                em.updateTranslationResult(translationResult);
                callback.onSuccess(translationResult);
            } else {
                callback.onError(904, error);
            }
        });
    }

    /**
     * Only the first call builds the params; later calls return the cached object, so changes
     * after that first call are never seen.
     */
    private EMTranslateParams initParams() {
        if (mEMTranslateParams != null) {
            return mEMTranslateParams;
        }

        EMTranslateParams emTranslateParams = new EMTranslateParams(
                // Add your subscription key and endpoint
                "YOUR_SUBSCRIPTION_KEY",
                "https://api.cognitive.microsofttranslator.com",
                500);

        // Removes one trailing slash so that joining with a path that starts with "/" never gives
        // "//"; "host/" becomes "host", while "host//" keeps one slash.
        emTranslateParams.EndPoint = emTranslateParams.EndPoint.replaceAll("/$", "");
        mEMTranslateParams = emTranslateParams;

        return emTranslateParams;
    }

    /**
     * The request runs on an AsyncTask worker and onPostExecute runs on the main thread, so the
     * callback runs there exactly once, with the text and "" or with "" and a failure message.
     */
    void doTranslate(String text, String languageCode, EMTranslator.TranslationCallback callback) {
        EMTranslateParams emTranslateParams = initParams();
        new AsyncTask<String, Void, HttpResponse>() {
            @Override
            protected HttpResponse doInBackground(String... params) {
                try {
                    String url = emTranslateParams.EndPoint + mTranslatePath + "&to=" + languageCode;
                    // The body is a JSON array holding one object, for example [{"Text":"Hello"}];
                    // the reply holds one entry per array item.
                    JSONArray body = new JSONArray();
                    JSONObject item = new JSONObject();
                    item.put("Text", text);
                    body.put(item);
                    HashMap<String, String> httpHeaders = new HashMap<>();
                    httpHeaders.put("Ocp-Apim-Subscription-Key", emTranslateParams.SubscriptionKey);
                    httpHeaders.put("Content-Type", "application/json; charset=UTF-8");
                    return HttpClientManager.httpExecute(url, httpHeaders, body.toString(), EMHttpClient.POST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception while building or sending yields null, which onPostExecute treats
                // as a failure.
                return null;
            }

            @Override
            protected void onPostExecute(HttpResponse response) {
                if (response != null) {
                    try {
                        int code = response.code;
                        if (code == 200) {
                            if (response.content != null && response.content.length() > 0) {
                                String translation = getTranslationFromResponse(response.content);
                                // If parsing finds no text, both helpers return "", so the
                                // callback gets an empty result with an empty error string.
                                String translatedText = getTranslatedText(translation);

                                callback.onResult(translatedText, "");
                                return;
                            }
                        } else {
                            // Non-200 replies are only logged with code and body, then fall
                            // through to the failure callback below.
                            EMLog.d("EMTranslator", code + ":" + response.content);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callback.onResult("", "Fail to translation");
            }
        }.execute();
    }

    /**
     * Reads {"translations":[{"text":...}]} and returns the first translation's text; a missing
     * key, an empty array or a non-object first item gives "".
     */
    String getTranslatedText(String translationMessage) {
        String translatedText = "";
        try {
            JSONObject translationMsgObj = new JSONObject(translationMessage);
            JSONArray translationsObj = translationMsgObj.getJSONArray("translations");
            Object obj = translationsObj.get(0);
            if (obj instanceof JSONObject) {
                JSONObject translationObj = (JSONObject) obj;
                translatedText = translationObj.getString("text");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return translatedText;
    }

    /**
     * Returns the first element of the top-level reply array as JSON text;
     * [{"translations":[{"text":"Hallo"}]}] yields {"translations":[{"text":"Hallo"}]}, and
     * invalid JSON or an empty array gives "".
     */
    private String getTranslationFromResponse(String content) {
        String translation = "";
        try {
            JSONArray jsonArray = new JSONArray(content);
            translation = jsonArray.get(0).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return translation;
    }
}
