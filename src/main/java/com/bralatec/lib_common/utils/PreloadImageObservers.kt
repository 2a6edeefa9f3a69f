package com.bralatec.lib_common.utils

import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.data.DataRepository
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Warms the picture cache with the pictures of the language levels; errors are dropped. */
internal class PreloadLanguageLevelImageObserver : Observer<List<LanguageLevelEntity>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: List<LanguageLevelEntity>) = t.forEach { ImagePreLoadUtils.preLoadImage(it.image ?: "") }
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}

/** Warms the picture cache with the pictures of the study targets and their children. */
internal class PreloadStudyTargetImageObserver : Observer<List<StudyTargetEntity>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: List<StudyTargetEntity>) = t.forEach { target ->
        ImagePreLoadUtils.preLoadImage(target.image ?: "")
        target.children?.forEach { ImagePreLoadUtils.preLoadImage(it.image ?: "") }
    }
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}

internal val DataRepository.languageLevel get() = getLanguageLevel()
internal val DataRepository.studyTarget get() = getStudyTarget()
