/*
 * Passes the report fields to the model unchanged and answers through two LiveData: reportSuccess
 * gets true once the call succeeds, and reportError gets the handled error's message. On failure
 * the error is first passed to ErrorHandler.showErrorMessage, then the screen is notified.
 */
package com.bralatec.module_login.vm

import androidx.lifecycle.MutableLiveData
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.rxjava.rxlife.RxLife

/**
 * Sends a report (reasons, description, uploaded pictures) about a user, a group or some content.
 */
class ReportViewModel : BaseViewModel() {

    @JvmField
    val reportSuccess = MutableLiveData<Boolean>()

    @JvmField
    val reportError = MutableLiveData<String>()

    /**
     * subjectId may be null and is passed on as it is.
     */
    fun report(desc: String, images: List<String>, reasons: String, subject: String, subjectId: String?, subjectName: String) {
        model.report(desc, images, reasons, subject, subjectId, subjectName)
            .to(RxLife.toMain(this))
            .subscribe({
                reportSuccess.value = true
            }, {
                val error = ExceptionHandel.handleException(it)
                ErrorHandler.showErrorMessage(error)
                reportError.value = error.msg
            })
    }
}
