/*
 * Routes a dialog's lifecycle callbacks into a CouponDialogHelper, which records the host
 * activity's requested orientation, overrides it while the dialog is started and restores it when
 * the view is destroyed.
 */
package com.bralatec.module_my.dialog.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralatec.lib_common.dialog.BaseDialogFragment

open class BaseCouponDialog : BaseDialogFragment() {

    private var mHelper: CouponDialogHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is created in onCreate so it exists before the later callbacks; those use ?.
        // and do nothing if it is absent.
        mHelper = CouponDialogHelper(this)
        mHelper!!.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mHelper?.onCreateView(inflater, container, savedInstanceState)
        return null
    }

    override fun onStart() {
        super.onStart()
        mHelper?.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mHelper?.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mHelper?.onSaveInstanceState(outState)
    }
}
