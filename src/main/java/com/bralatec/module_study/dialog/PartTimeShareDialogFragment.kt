/*
 * Builds a bottom sheet from three arguments that newInstance stores: a share link, a code and a
 * list of poster image addresses. The list pages sideways one poster at a time, and each row shows
 * its image with the same code and link text. The share and save buttons find the poster row in
 * view and pass that row's View to the Callback. setCallback must be called before those taps, and
 * the arguments must exist before onCreateView, because requireArguments throws without them.
 */
package com.bralatec.module_study.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A promoter's share sheet: the posters (swiped sideways), each carrying the promoter's invite
 * code and link; the poster in view is shared or saved.
 */
class PartTimeShareDialogFragment : DialogFragment() {

    /**
     * Both methods receive the whole item view of the poster in view, including its code and link
     * texts, not only the image.
     */
    interface Callback {
        fun onPosterShareClick(view: View)

        fun onPosterSaveClick(view: View)
    }

    /**
     * A plain field, so a recreated fragment has no callback until setCallback runs again, and
     * taps then do nothing.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.study_dialog_part_time_share, container, false)
        val args = requireArguments()
        // A missing link or code becomes an empty string, so rows then show the "邀请码：" prefix with
        // nothing after it.
        val shareUrl = args.getString(ARG_URL) ?: ""
        val code = args.getString(ARG_CODE) ?: ""
        val posters = root.findViewById<RecyclerView>(R.id.rvPartTimePosters)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        posters.layoutManager = layoutManager
        // Snapping settles each fling on a single poster, which is what lets currentPoster treat
        // the first visible row as the one on screen.
        PagerSnapHelper().attachToRecyclerView(posters)
        posters.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.study_item_part_time_poster,
            args.getStringArrayList(ARG_POSTERS)?.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // The code and link are the same on every row; only the image loaded from item
                // differs.
                holder.setText(R.id.tvPosterCode, "邀请码：$code")
                    .setText(R.id.tvPosterUrl, shareUrl)
                holder.getView<ImageView>(R.id.ivPoster).load(item)
            }
        }
        root.findViewById<TextView>(R.id.tvPartTimeShare).setOnClickListener {
            // If no row is bound at the found position the lookup yields null and the tap is
            // ignored.
            currentPoster(posters, layoutManager)?.let { callback?.onPosterShareClick(it) }
        }
        root.findViewById<TextView>(R.id.tvPartTimeSave).setOnClickListener {
            currentPoster(posters, layoutManager)?.let { callback?.onPosterSaveClick(it) }
        }
        return root
    }

    private fun currentPoster(list: RecyclerView, layoutManager: LinearLayoutManager): View? {
        // findFirstVisibleItemPosition returns -1 when nothing is visible; coerceAtLeast turns
        // that into 0. Mid-swipe between posters 2 and 3 it still returns 2, the one leaving.
        val position = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Done in onStart because the dialog's window exists by then; bottom gravity, full
            // width and wrapped height make it sit as a sheet.
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val ARG_URL = "arg_share_url"
        private const val ARG_CODE = "arg_code"
        private const val ARG_POSTERS = "arg_posters"

        @JvmStatic
        fun newInstance(shareUrl: String, code: String, posters: ArrayList<String>): PartTimeShareDialogFragment {
            val fragment = PartTimeShareDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_URL, shareUrl)
                putString(ARG_CODE, code)
                putStringArrayList(ARG_POSTERS, posters)
            }
            return fragment
        }
    }
}
