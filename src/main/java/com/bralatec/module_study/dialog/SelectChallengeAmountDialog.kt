/*
 * Shows a bottom sheet of StudyEarnChallengeEntity items, each with its gainedChallengeAmount
 * followed by "元". The item whose id equals the selected one's id gets a "● " prefix. The list and
 * the selection travel in the arguments Bundle, filled by the secondary constructor and read back
 * through the two getters. A tap passes that item to the listener from setOnSelectListener and
 * then dismisses. The listener is a plain field and is lost if the fragment is recreated.
 */
package com.bralatec.module_study.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Bottom sheet listing the finished challenges whose earnings can be withdrawn; the chosen one is
 * marked, and tapping one reports it and closes.
 */
class SelectChallengeAmountDialog() : DialogFragment() {

    /**
     * The list is copied into an ArrayList because putSerializable needs a Serializable. The
     * no-argument constructor is what the system calls on recreation, and the restored arguments
     * refill the getters then.
     */
    constructor(challenges: List<StudyEarnChallengeEntity>, selected: StudyEarnChallengeEntity?) : this() {
        arguments = Bundle().apply {
            putSerializable(ARG_CHALLENGES, ArrayList(challenges))
            putSerializable(ARG_SELECTED, selected)
        }
    }

    /**
     * Read from the arguments on each access, not cached. The cast throws if the fragment was
     * built without the challenges argument.
     */
    @Suppress("UNCHECKED_CAST")
    private val challenges get() = requireArguments().getSerializable(ARG_CHALLENGES) as List<StudyEarnChallengeEntity>
    private val selected get() = requireArguments().getSerializable(ARG_SELECTED) as StudyEarnChallengeEntity?

    private var onSelect: ((StudyEarnChallengeEntity) -> Unit)? = null

    fun setOnSelectListener(listener: (StudyEarnChallengeEntity) -> Unit) {
        onSelect = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.study_dialog_select_challenge_amount, container, false)
        val list = root.findViewById<RecyclerView>(R.id.rv_challenge_amounts)
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = object : BaseQuickAdapter<StudyEarnChallengeEntity, BaseViewHolder>(R.layout.study_item_challenge_amount, challenges.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: StudyEarnChallengeEntity) {
                // Matching is by id rather than by object, so a selection restored from the Bundle
                // still marks its row. For example, selected id 7 puts "● " before the name of the
                // row with id 7.
                holder.setText(R.id.tv_challenge_name, (if (item.id == selected?.id) "● " else "") + item.name)
                    .setText(R.id.tv_challenge_amount, "${item.gainedChallengeAmount}元")
            }
        }
        // The listener runs before the dismissal. dismissAllowingStateLoss avoids an exception
        // when the tap lands after the host's state is saved.
        adapter.setOnItemClickListener { _, _, position ->
            onSelect?.invoke(adapter.getItem(position))
            dismissAllowingStateLoss()
        }
        list.adapter = adapter
        return root
    }

    override fun onStart() {
        super.onStart()
        // Bottom gravity with full width and wrapped height turns the dialog window into a sheet.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val ARG_CHALLENGES = "arg_challenges"
        private const val ARG_SELECTED = "arg_selected"
    }
}
