/*
 * Reads the summary from arg_entity, using a new default one when the extra is missing or of
 * another type. Its auditStatus sets the result text, the hint and a single action button. Status
 * 1 offers the part-time home and 2 reopens the apply screen with the reapply flag. Any other
 * status is shown as under review, with a button that only closes the screen. Only statuses 1 and
 * 2 report the result as viewed.
 */
package com.bralatec.module_study.activity.parttime

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.parttime.PartTimeSummaryEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.R
import com.rxjava.rxlife.RxLife

/**
 * A part-time application's result (/study/part-time-apply-result, arg_entity the summary): waiting
 * for review, passed (on to the part-time home) or refused (apply again). A result shown is marked
 * seen.
 */
class PartTimeApplyResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_part_time_apply_result)
        // The as? cast means a wrong type falls back to the default summary instead of throwing.
        val summary = intent.getSerializableExtra("arg_entity") as? PartTimeSummaryEntity ?: PartTimeSummaryEntity()
        val result = findViewById<TextView>(R.id.tvPartTimeResult)
        val hint = findViewById<TextView>(R.id.tvPartTimeResultHint)
        val action = findViewById<TextView>(R.id.tvPartTimeResultAction)
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
        when (summary.auditStatus) {
            1 -> {
                result.text = "审核通过"
                hint.text = "恭喜你成为兼职推广员"
                action.text = "进入兼职"
                action.setOnClickListener {
                    RouteCenter.navigate("/study/part-time-home", null)
                    finish()
                }
            }
            2 -> {
                result.text = "审核未通过"
                hint.text = "你的申请未通过审核，可修改资料后重新申请"
                action.text = "重新申请"
                action.setOnClickListener {
                    // Passes true, the flag for applying again.
                    RouterStudy.navigatePartTimeApplyScreen(true)
                    finish()
                }
            }
            else -> {
                result.text = "审核中"
                hint.text = "申请已提交，请耐心等待审核"
                action.text = "知道了"
                action.setOnClickListener { finish() }
            }
        }
        // A result still under review is not marked viewed.
        if (summary.auditStatus == 1 || summary.auditStatus == 2) {
            // Both the result and any error are ignored, so a failed mark shows nothing to the
            // user.
            Injection.getDataRepository().markPartTimeResultViewed().to(RxLife.toMain(this)).subscribe({}, {})
        }
    }
}
