/*
 * Collects a name and a mobile number and submits them in one repository call. On success it
 * passes the returned result to the result screen and closes, so going back does not return to the
 * form. The arg_ext_bool extra changes only the title, to the one for applying again. A failed
 * submit shows the handled error and keeps the form open.
 */
package com.bralatec.module_study.activity.parttime

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.R
import com.rxjava.rxlife.RxLife

/**
 * Applying for part-time (/study/part-time-apply; arg_ext_bool: again after a refusal): the name and
 * mobile sent, the application waits for review and its result page opens.
 */
class PartTimeApplyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_part_time_apply)
        if (intent.getBooleanExtra("arg_ext_bool", false)) {
            findViewById<TextView>(R.id.tvPartTimeApplyTitle).text = "重新申请兼职"
        }
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvPartTimeApplySubmit).setOnClickListener { submit() }
    }

    /**
     * Reads both fields as typed at the moment of the tap.
     */
    private fun submit() {
        val name = findViewById<EditText>(R.id.etPartTimeName).text.toString()
        val mobile = findViewById<EditText>(R.id.etPartTimeMobile).text.toString()
        Injection.getDataRepository().applyPartTime(name, mobile)
            .to(RxLife.toMain(this))
            .subscribe({
                // The repository's result is handed to the result screen as it is.
                RouterStudy.navigatePartTimeApplyResultScreen(it)
                finish()
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }
}
