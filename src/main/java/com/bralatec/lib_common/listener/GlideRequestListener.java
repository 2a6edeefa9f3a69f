/*
 * Glide request listener that shows a fixed drawable resource in an ImageView when a load fails
 * with HTTP status 403. The view is held through a WeakReference, so the listener does not keep it
 * alive.
 */
package com.bralatec.lib_common.listener;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class GlideRequestListener<T> implements RequestListener<T> {

    private final WeakReference<ImageView> weakReference;
    private int mResId;
    private String mUrl;
    private int mPosition=-1;

    public GlideRequestListener(ImageView iv, int resId) {
        weakReference = new WeakReference<>(iv);
        mResId = resId;
    }
    public GlideRequestListener(ImageView iv, int resId,int position,String url) {
        weakReference = new WeakReference<>(iv);
        mResId = resId;
        mUrl=url;
        mPosition=position;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // A null exception is read as an empty list of causes. The first root cause that is an
        // HttpException with status 403 sets the fallback and returns true, which tells Glide the
        // failure is handled. Any other failure returns false, so Glide goes on with its normal
        // error handling.
        for (final Throwable t : (e == null) ? Collections.<Throwable>emptyList()
            : e.getRootCauses()) {
            if (t instanceof HttpException) {
                if (((HttpException) t).getStatusCode() == 403) {
                    // The view may already have been collected, in which case nothing is set, but
                    // the 403 still counts as handled.
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().setImageResource(mResId);
                    }
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded resource on the target as usual.
        return false;
    }
}
