package com.bralatec.lib_common.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_common.R

/** Marks a view for the exposure statistics with what it shows. */
fun View.setExposureTag(entity: ExposureEntity) {
    setTag(R.id.tag_exposure, entity)
}

/** With replace false a mark the view holds stays (a recycled row given a new item replaces it). */
fun View.setExposureTag(entity: ExposureEntity, replace: Boolean) {
    if (replace || getTag(R.id.tag_exposure) == null) setExposureTag(entity)
}

@JvmName("setExposureTagOn")
fun setExposureTag(view: View, entity: ExposureEntity) = view.setExposureTag(entity)

@JvmName("setExposureTagOn")
fun setExposureTag(view: View, entity: ExposureEntity, replace: Boolean) = view.setExposureTag(entity, replace)

/** The exposure marks of the views of this list (its rows and their children) now on screen. */
fun ViewGroup.collectExposure(): List<ExposureEntity> {
    val out = mutableListOf<ExposureEntity>()
    fun walk(v: View) {
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
        (v.getTag(R.id.tag_exposure) as? ExposureEntity)?.let { out.add(it) }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    for (i in 0 until childCount) walk(getChildAt(i))
    return out
}
