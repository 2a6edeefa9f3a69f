/*
 * Carries the options for one gallery or camera request and routes that request through a
 * GalleryPlugin. Each start method creates the plugin from the `plugin` class on first use and
 * caches it. It then hands the plugin a GalleryCall holding an action code, the request code and
 * the activity. When the activity result arrives, handleResult turns the Intent into a
 * GalleryItem, either through the callback or by letting the plugin fill the call's result.
 * sendResult ends the request by taking the callback once, dropping this request from Gallery's
 * shared lists and then calling onResult.
 */
package com.bralatec.lib_gallery;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_gallery.util.GalleryCall;
import com.bralatec.lib_gallery.util.GalleryPlugin;

import java.util.List;

/**
 * 相册选择参数
 */

public class GalleryAct {

    String TAG="GalleryAct";

    /** 选择器插件类 */
    public Class<? extends GalleryPlugin> plugin;

    /**
     * Plugin instance built lazily from `plugin` by the start methods and handleResult, then
     * reused by every later call on this object.
     */
    private GalleryPlugin _plugin;
    /** 预选择的文件列表 */
    public List<GalleryItem> items;

    /**
     * Random key in 0..65534 used to find this request's callback in Gallery.callbackList; for
     * example, Math.random() returning 0.5 gives (int) 32767.5 = 32767.
     */
    public int id;

    /** 返回结果回调，为空时从全局回调中取 */
    private GalleryCallback callback;

    /** 最大选择数 */
    public int maxCount = 1;

    /** 最大时长 */
    public int maxDuration = 0;

    /** 视频拍摄模式：0=单视频，  1=多视频 */
    public int videoMode = 0;
    /** 视频编辑模式 */
    public int editMode = 0;


    /** 返回的文件宽度 */
    public float width = 0;

    /** 返回的文件高度 */
    public float height = 0;

    /**
     * The id is drawn here, so it is fixed for the life of the request and matches whatever was
     * registered under it.
     */
    public GalleryAct(GalleryCallback callback) {
        this.callback = callback;
        this.id = (int) (Math.random() * 65535);
    }

    /**
     * Hands the constructor's callback out at most once by clearing the field. Once the field is
     * empty, it falls back to the entry stored under this id in Gallery.callbackList.
     */
    public GalleryCallback takeCallback() {
        GalleryCallback callback = this.callback;
        this.callback = null;
        return callback != null ? callback : Gallery.callbackList.get(id);
    }

    /**
     * Both shared entries are removed before onResult runs, so the callback sees the request
     * already unregistered. A second call finds no callback, because takeCallback has cleared the
     * field and the list entry is gone.
     */
    public void sendResult(int reqCode) {
        GalleryCallback callback = takeCallback();

        Gallery.callbackList.remove(id);
        Gallery.callList.remove(this);

        if (callback != null) {
            callback.onResult(this, reqCode);
        }
    }

    public void startCamera(Activity context, int reqCode)
    {
        try {
            GalleryPlugin _plugin=this._plugin;
            //如果插件为空，根据插件类重新生成
            if (_plugin==null && plugin!=null) {
                // Reflection needs a public no-argument constructor. If it is missing or throws,
                // the catch below only prints the trace and no screen is started.
                _plugin = plugin.getConstructor().newInstance();
            }
            this._plugin=_plugin;

            if (_plugin != null) {
                Log.e(TAG,"_plugin!=null  _plugin="+_plugin);
                GalleryCall p1 = new GalleryCall();
                // Only videoMode 1 selects 65282; every other value, including the default 0,
                // sends 65281.
                if(videoMode==1)
                {
                    p1.action = 65282;//多视频拍摄
                }
                else
                {
                    p1.action = 65281;//自定义拍摄
                }
                p1.reqCode = reqCode;
                p1.context = context;

                _plugin.handle(p1);
            }
            else
            {
                Log.e(TAG,"_plugin==null  _plugin="+_plugin);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Same plugin setup as startCamera, but it passes the already picked items with action 65284
     * so the plugin can open them for editing.
     */
    public void startEdit(Activity context, List<GalleryItem> pickedItems, int reqCode)
    {
        try {
            GalleryPlugin _plugin=this._plugin;
            //如果插件为空，根据插件类重新生成
            if (_plugin==null && plugin!=null) {
                _plugin = plugin.getConstructor().newInstance();
            }
            this._plugin=_plugin;

            if (_plugin != null) {
                GalleryCall p1 = new GalleryCall();
                p1.action = 65284;//编辑
                p1.reqCode = reqCode;
                p1.context = context;
                p1.pickedItems=pickedItems;

                _plugin.handle(p1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes pickedItems to the plugin with action 65283; the log line shows which plugin class,
     * if any, was resolved.
     */
    public void startPicJoinEdit(Activity context, List<GalleryItem> pickedItems, int reqCode) {
        try {
            GalleryPlugin _plugin = this._plugin;
            //如果插件为空，根据插件类重新生成
            if (_plugin == null && plugin != null) {
                _plugin = plugin.getConstructor().newInstance();
            }
            this._plugin = _plugin;
            Log.e(TAG,"startPicJoinEdit=>  _plugin="+(_plugin == null ? "null" : _plugin.getClass().getName()));

            if (_plugin != null) {
                GalleryCall p1 = new GalleryCall();
                p1.action = 65283;//图片合成
                p1.reqCode = reqCode;
                p1.context = context;
                p1.pickedItems = pickedItems;

                _plugin.handle(p1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as startPicJoinEdit, but with action 65285.
     */
    public void startMutilVideoJoinVideoEdit(Activity context, List<GalleryItem> pickedItems, int reqCode) {
        try {
            GalleryPlugin _plugin = this._plugin;
            //如果插件为空，根据插件类重新生成
            if (_plugin == null && plugin != null) {
                _plugin = plugin.getConstructor().newInstance();
            }
            this._plugin = _plugin;
            Log.e(TAG,"startMutilVideoJoinVideoEdit=>  _plugin="+(_plugin == null ? "null" : _plugin.getClass().getName()));

            if (_plugin != null) {
                GalleryCall p1 = new GalleryCall();
                p1.action = 65285;//多视频合成编辑
                p1.reqCode = reqCode;
                p1.context = context;
                p1.pickedItems = pickedItems;

                _plugin.handle(p1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when neither a callback nor a plugin can be found, or when either step throws.
     */
    public GalleryItem handleResult(Activity context, Intent data, int requestCode) {
        Log.e(TAG,"Gallery处理结果的handleResult==返回GalleryItem===>" + data);
        GalleryItem res=null;
        try {
            // Stores the taken callback back into the field, so later handleResult calls on this
            // object reuse it without consulting Gallery.callbackList again.
            if (this.callback == null) {
                this.callback = takeCallback();
            }

            if (this.callback != null)
            {
                Log.e(TAG, "callback!=null   callback解析数据 "+callback);
                res=this.callback.onHandleResult(data, requestCode);
                Log.e(TAG, "res!=null   ?  "+(res!=null));
            } else
            {

                Log.e(TAG,"callback==null   "+(_plugin == null ? "null" : _plugin.getClass().getName()));

                GalleryPlugin _plugin = this._plugin;
                //如果插件为空，根据插件类重新生成
                if (_plugin == null && plugin != null) {
                    _plugin = plugin.getConstructor().newInstance();
                }
                else
                {
                    Log.e(TAG,"_plugin == null");
                }
                this._plugin = _plugin;

                if (_plugin != null) {
                    // The call carries only resultData and context, with no action or reqCode. The
                    // plugin is expected to write p1.result during handle, because it is read
                    // right after handle returns.
                    GalleryCall p1 = new GalleryCall();
                    p1.resultData = data;
                    p1.context = context;
                    _plugin.handle(p1);
                    res = p1.result;
                }
                else
                {
                    Log.e(TAG, "handleResult==>_plugin===null");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return res;
    }
}
