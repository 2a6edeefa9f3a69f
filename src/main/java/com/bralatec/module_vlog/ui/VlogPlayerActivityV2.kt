/*
 * Builds the list of vlogs to play from the launching intent and shows it in a
 * VlogPlayerFragmentV2. When only an id is given, it fetches that vlog first. The list is read as
 * a parcelable extra, else as a serializable ArrayList under the same key. If the list is still
 * empty, a single serializable "vlog_item" is used. If that is also absent, "vlog_id" goes to
 * loadVlogDetail, which shows a loading page, registers an observer on the view model and then
 * starts the request. Each path that has an item ends in addFragment, and with neither item nor id
 * only a centered toast is shown.
 */
package com.bralatec.module_vlog.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.bean.dynamic.MomentVlogWrapperEntity
import com.bralatec.lib_base.bean.media.VLogMediaInterface
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.share.UmHelper
import com.bralatec.module_video.R
import com.bralatec.module_video.databinding.VlogVideoPlayActivityBinding
import com.bralatec.module_vlog.vm.BaseVlogViewModel

class VlogPlayerActivityV2 : BaseStateActivity<VlogVideoPlayActivityBinding, BaseVlogViewModel>() {

    companion object {
        var TAG = "VlogPlayerActivityV2"
    }

    override fun layoutId(): Int = R.layout.vlog_video_play_activity

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)

        StatusBarUtil.setStatusBarTextColor(window, false)
       var  videoItem = ArrayList<VLogMediaInterface>()
        intent

        val videoList = intent.getParcelableArrayListExtra<VLogMediaInterface>("vlog_video_list")

        if (videoList != null) {
            videoItem.addAll(videoList)
        }else{
            // Serializable fallback under the same key. Only the ArrayList type is checked here,
            // not the element type.
            intent.getSerializableExtra("vlog_video_list")?.let {
                if(it is ArrayList<*>){
                    videoItem?.addAll(it as ArrayList<VLogMediaInterface>)
                }
            }
        }

        // The id has two uses: it finds the start index inside a supplied list, or it fetches the
        // vlog when nothing was supplied.
        val vlogId = intent.getStringExtra("vlog_id")

        if(videoItem.isEmpty()){
           var item= intent.getSerializableExtra("vlog_item") as VLogMediaInterface?
            if(item==null){
                if(vlogId!=null){
                    loadVlogDetail(vlogId!!)
                }else{
                    ToastUtil.showCenter("参数错误")
                }
            }else{
               LogUtils.e("VlogPlayerActivityV2","视频有，直接播放不用更加id查询")
                videoItem?.add(item!!)
                // A single item passed directly always starts at index 0.
                addFragment(videoItem,0)
            }

        }else{
            LogUtils.e("VlogPlayerActivityV2","视频有，直接播放不用更加id查询")
            addFragment(videoItem,findPosition(videoItem,vlogId))
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Returns the index of the first item whose id() equals vlogId, or 0 when vlogId is null or
     * empty or when nothing matches. Example: with ids [a, b, c], "b" gives 1 and "x" gives 0.
     */
    private fun findPosition(videoItem : ArrayList<VLogMediaInterface>,vlogId:String?): Int {
        if(TextUtils.isEmpty(vlogId)){
            return 0;
        }
        val size = videoItem?.size
        for (position in 0 until size!!) {
            if(videoItem[position]?.id().equals(vlogId)){
                return position;
            }
        }

        return 0
    }

    /**
     * Turns the page to content, then copies the remaining intent extras into the fragment's
     * arguments. Absent string extras are passed on as null.
     */
    private fun addFragment(videoItem : ArrayList<VLogMediaInterface>, position:Int) {

        // Replaces the loading state that loadVlogDetail may have shown.
        showPageContent()

        val showComment = intent.getBooleanExtra("vlog_show_comment", false)
        val vlog_view_single_users=intent.getBooleanExtra("vlog_view_single_users",false)
        val vlog_owner_id=intent.getStringExtra("vlog_owner_id")
        val  openKeyBoard= intent.getBooleanExtra("vlog_open_keyboard",false)
        LogUtils.e(TAG,"activity获取的是否打开键盘："+openKeyBoard)
        var bundle = Bundle()
        // The list is stored as Serializable here, unlike the parcelable list in
        // VlogPlayerActivity.
        bundle.putSerializable("vlog_video_list", videoItem)
        bundle.putInt("vlog_position", position)
        bundle.putBoolean("vlog_show_comment", showComment)
        bundle.putBoolean("vlog_view_single_users", vlog_view_single_users)
        bundle.putString("vlog_video_entry_type", intent.getStringExtra("vlog_video_entry_type"))
        bundle.putString("vlog_owner_id",vlog_owner_id)
        // 默认值 false
        bundle.putBoolean("vlog_open_keyboard",openKeyBoard)
        val videoPlayFragment = VlogPlayerFragmentV2()
        videoPlayFragment.arguments = bundle
        FragmentUtils.add(supportFragmentManager, videoPlayFragment, R.id.fl_video_play_root)

    }


    /**
     * Shows a loading page and registers the result observer, and only after that starts the
     * request.
     */
    private fun loadVlogDetail(vlogId: String) {
        showPageLoading(null, false, false)
        viewModel.observeLoadVlogDetail(vlogId, this) {
            // Fields of the result: second holds the success flag, forth the DynamicWrapperEntity
            // and fifth the error, if any.
            val success = it.second as Boolean
            if (!success) {
                val error = it.fifth as BusinessErrorException?
                if (error != null && error.isBusinessDataNullError) {
                    ToastUtil.showCenter("该动态已删除")
                } else {
                    ErrorHandler.showErrorMessage(error)
                }

                // Each failure closes the activity after the message.
                finishAsync()
            } else {
                // On success the entity is wrapped so it fits the list the fragment expects, and
                // it plays at index 0.
                var data = MomentVlogWrapperEntity(it.forth as DynamicWrapperEntity)
                var videoItem= ArrayList<VLogMediaInterface>()
                videoItem?.add(data)
                addFragment(videoItem!!,0)
            }
        }

        viewModel.loadVlogDetail(true, false, vlogId)
    }
    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
