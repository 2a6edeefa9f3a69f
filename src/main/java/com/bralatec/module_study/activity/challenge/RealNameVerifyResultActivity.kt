/*
 * Shows whether a real-name verification succeeded, using a boolean passed in the launch intent,
 * and closes when its action text is tapped.
 */
package com.bralatec.module_study.activity.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralatec.module_study.R

/**
 * Tells the outcome of a real-name verification.
 */
class RealNameVerifyResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_realname_verify_result)
        // An intent without the extra is shown as a failure, because the default value is false.
        val success = intent.getBooleanExtra(ARG_SUCCESS, false)
        findViewById<TextView>(R.id.tvVerifyResult).text = if (success) "实名认证成功" else "实名认证失败"
        // Tapping the action only closes this page. No result is set.
        findViewById<TextView>(R.id.tvVerifyResultAction).setOnClickListener { finish() }
    }

    companion object {
        private const val ARG_SUCCESS = "arg_success"

        /**
         * Callers should build the intent here, so the extra is written under the same key that
         * onCreate reads.
         */
        fun getLaunchIntent(context: Context, success: Boolean): Intent {
            return Intent(context, RealNameVerifyResultActivity::class.java).putExtra(ARG_SUCCESS, success)
        }
    }
}
