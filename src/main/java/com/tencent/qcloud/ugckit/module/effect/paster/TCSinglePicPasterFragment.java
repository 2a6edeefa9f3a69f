/*
 * A sticker ("paster") editing screen for a video built from a single picture, in which each
 * sticker is a PasterView overlay paired with a time-range slider. On view creation it copies the
 * bundled sticker assets to app storage on a worker thread, parses their JSON lists and posts them
 * to the activity's sticker panel for the current tab. Picking a sticker adds three entries at the
 * same index: a float-layer view, a range slider in slider group 1 and an item in the
 * added-sticker strip. Every change rebuilds the full sticker lists from the float layer's
 * children and pushes them to the TXVideoEditer. It also mirrors them into the
 * TCPasterViewInfoManager and SinglePicGenerateKit singletons, which recoverFromManager reads back
 * when the view is created again.
 */
package com.tencent.qcloud.ugckit.module.effect.paster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.floatlayer.FloatLayerView;
import com.tencent.qcloud.ugckit.component.floatlayer.FloatLayerViewGroup;
import com.tencent.qcloud.ugckit.component.timeline.RangeSliderViewContainer;
import com.tencent.qcloud.ugckit.component.timeline.VideoProgressController;
import com.tencent.qcloud.ugckit.listener.SinglePicActivityInterface;
import com.tencent.qcloud.ugckit.module.PlayerManagerKit;
import com.tencent.qcloud.ugckit.module.SinglePicGenerateKit;
import com.tencent.qcloud.ugckit.module.effect.BaseRecyclerAdapter;
import com.tencent.qcloud.ugckit.module.effect.IFloatLayerView;
import com.tencent.qcloud.ugckit.module.effect.PlayControlLayout;
import com.tencent.qcloud.ugckit.module.effect.TimeLineView;
import com.tencent.qcloud.ugckit.module.effect.TimelineViewUtil;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.module.effect.paster.view.PasterPannel;
import com.tencent.qcloud.ugckit.module.effect.paster.view.PasterView;
import com.tencent.qcloud.ugckit.module.effect.paster.view.TCPasterOperationViewFactory;
import com.tencent.qcloud.ugckit.utils.BackgroundTasks;
import com.tencent.qcloud.ugckit.utils.FileUtils;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditConstants.TXAnimatedPaster;
import com.tencent.ugc.TXVideoEditConstants.TXPaster;
import com.tencent.ugc.TXVideoEditConstants.TXRect;
import com.tencent.ugc.TXVideoEditer;
import com.bralatec.lib_base.logger.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 贴纸功能
 */
public class TCSinglePicPasterFragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener
        , FloatLayerViewGroup.OnItemClickListener
        , IFloatLayerView.IOperationViewClickListener
        , IPasterPannel.OnItemClickListener
        , IPasterPannel.OnTabChangedListener
        , IPasterPannel.OnAddClickListener
        , View.OnClickListener
        , PlayerManagerKit.OnPlayStateListener {

    private final String TAG = "TCSinglePicPaster";
    /**
     * Only message the worker handler reacts to; it triggers the asset copy followed by parsing of
     * the sticker JSON lists.
     */
    private final int MSG_COPY_PASTER_FILES = 1;
    private final String PASTER_FOLDER_NAME = "paster";
    private final String ANIMATED_PASTER_FOLDER_NAME = "AnimatedPaster";
    private final String PASTER_LIST_JSON_FILE_NAME = "pasterList.json";
    /**
     * Background thread plus handler that do the file copy and JSON parsing away from the UI
     * thread; started in initHandler and quit in onDestroyView.
     */
    private HandlerThread mWorkHandlerThread;
    private Handler mWorkHandler;
    /**
     * Filled on the worker thread by preparePasterInfoToShow and read on the UI thread when the
     * panel tab changes; stays null until that parse has run.
     */
    private List<TCPasterInfo> mAnimatedPasterInfoList;
    private List<TCPasterInfo> mPasterInfoList;
    /**
     * Absolute folder paths ending in a separator, built in initData under the app's external
     * files dir; they stay null if the activity or that dir is unavailable, and every later use
     * checks for empty before touching the file system.
     */
    private String mPasterSDcardFolder;
    private String mAnimatedPasterSDcardFolder;

    private long mDuration;

    /**
     * Index of the selected sticker in the strip, float layer and slider group, which all share
     * one ordering; -1 means none is selected.
     */
    private int mCurrentSelectedPos = -1;
    private AddPasterAdapter mAddPasterAdapter;
    /**
     * Stickers already placed, in the order their views were added to the float layer, so index i
     * here matches float-layer child i and slider i of group 1.
     */
    private List<TCPasterInfo> mAddPasterInfoList;
    /**
     * Default time range in milliseconds for a newly added sticker, starting at the playhead and
     * lasting 1000 ms unless clamped.
     */
    private long mDefaultWordStartTime;
    private long mDefaultWordEndTime;

    /**
     * When true, the worker deletes both copied sticker folders before the existence check, which
     * forces a fresh copy from assets.
     */
    private boolean mIsUpdatePng = false; //判断当前版本贴纸是否更新

    protected PasterPannel mPasterPannel;
    protected TimeLineView timeLineView;
    protected RangeSliderViewContainer rangeSliderView;
    /**
     * Timeline controller that owns the range slider views; sticker sliders are added, looked up
     * and removed in group 1.
     */
    private VideoProgressController mVideoProgressController;
    /**
     * Overlay, owned by the activity, that holds the draggable PasterView children; its child
     * order is the sticker order that gets sent to the editer.
     */
    protected FloatLayerViewGroup mFloatLayerViewGroup;
    protected PlayControlLayout mPlayControlLayout;

    private RecyclerView mRvPaster;
    private ImageView mIvDel;
    private View mFootView;

    private int addIcon = R.drawable.ic_edit_add_selector;

    /**
     * Shared by every slider created here, so dragging any slider updates the currently selected
     * sticker's times and resyncs the editer and managers.
     */
    private RangeSliderViewContainer.OnDurationChangeListener mOnDurationChangeListener;

    private TXVideoEditer mTXVideoEditer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paster_single_pic, container, false);
    }

    public int getLayoutId() {
        return R.layout.fragment_paster;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First tries the shared TimelineViewUtil timeline and falls back to the host activity's
        // timeline if that one is absent.
        timeLineView = TimelineViewUtil.getInstance().getTimeLineView();
        if (timeLineView != null) {
            mVideoProgressController = timeLineView.getVideoProgressController();
            LogUtils.e(TAG, "mVideoProgressController==null ? " + (mVideoProgressController == null));
        }else {
            if(getActivity() != null && (getActivity() instanceof SinglePicActivityInterface)){
                timeLineView = ((SinglePicActivityInterface)getActivity()).getTimeLineView();
                if(timeLineView != null) {
                    mVideoProgressController = timeLineView.getVideoProgressController();
                }
            }
        }

        // Order matters: initView wires the activity's panel and float layer and initData reads
        // the timeline's current time, both before the handler exists. The duration listener must
        // be built before recoverFromManager attaches it to the restored sliders.
        initView(view);
        initData();
        initHandler();
        initRangeDurationChangeListener();
        // Copying and parsing run asynchronously, so the panel list is filled later from the UI
        // thread and may still be empty right after this returns.
        mWorkHandler.sendEmptyMessage(MSG_COPY_PASTER_FILES);
        mTXVideoEditer = VideoEditerSDK.getInstance().getEditer();
        LogUtils.e(TAG, "贴纸编辑页面：" + (mTXVideoEditer == null));
        //如果manager 存在视图数据列表，则从manager中恢复视图
        recoverFromManager();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, the overlay and every group-1 slider are hidden; on show only the sliders
        // come back, and the overlay reappears on pause, on a strip click or on the add button.
        if (hidden) {
            mFloatLayerViewGroup.setVisibility(View.GONE);
            mVideoProgressController.showAllRangeSliderView(1, false);
        } else {
            mVideoProgressController.showAllRangeSliderView(1, true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Quitting the looper stops any copy or parse not yet started; the thread is recreated by
        // initHandler on the next onViewCreated.
        if (mWorkHandlerThread != null) {
            mWorkHandlerThread.quit();
            mWorkHandlerThread = null;
        }
    }

    /**
     * Moves the default range for the next sticker to the seek position with a 1000 ms length, for
     * example a seek to 2300 ms gives 2300 to 3300 ms, without clamping to the video end.
     */
    public void onSeekFinished(long currentMs, long totalTime){
        mDefaultWordStartTime = currentMs;
        mDefaultWordEndTime = mDefaultWordStartTime + 1000;
    }

    private void initRangeDurationChangeListener() {
        mOnDurationChangeListener = new RangeSliderViewContainer.OnDurationChangeListener() {
            @Override
            public void onDurationChange(long startTime, long endTime) {
                // Applies the slider's new range to whichever sticker is selected in the overlay,
                // then rebuilds the editer lists and the saved state from all views.
                PasterView view = (PasterView) mFloatLayerViewGroup.getSelectedLayerOperationView();
                if (view != null) {
                    LogUtils.e(TAG, "view.getStartTime=" + view.getStartTime() + " view.endTime=" +
                            view.getEndTime() + " startTime=" + startTime + " startTime=" + endTime);
                    view.setStartToEndTime(startTime, endTime);
                }
                addPasterListVideo();
                saveIntoManager();
            }
        };
    }

    protected void initView(View view) {
        // The footer view holds the add button; it is appended after the list items, so its
        // adapter position equals the list size.
        mFootView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_add, null);
        ((CircleImageView) mFootView.findViewById(R.id.add_paster_image)).setImageResource(addIcon);

        mAddPasterInfoList = new ArrayList<>();
        mRvPaster = view.findViewById(R.id.paster_rv_list);
        mRvPaster.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mAddPasterAdapter = new AddPasterAdapter(mAddPasterInfoList, getActivity());
        mAddPasterAdapter.setOnItemClickListener(this);
        mRvPaster.setAdapter(mAddPasterAdapter);

        // All panel, overlay, timeline and play-control wiring depends on the host implementing
        // SinglePicActivityInterface; otherwise these fields stay unset and only an error is
        // logged.
        if (getActivity() instanceof SinglePicActivityInterface) {
            SinglePicActivityInterface activity = (SinglePicActivityInterface) getActivity();
            mPasterPannel = activity.getPasterPanel();
            mPasterPannel.setOnTabChangedListener(this);
            mPasterPannel.setOnItemClickListener(this);
            mPasterPannel.setOnAddClickListener(this);
            mPasterPannel.setVisibility(View.GONE);

            mFloatLayerViewGroup = activity.getPasterFloatLayerViewGroup();
            mFloatLayerViewGroup.setOnItemClickListener(this);
            // Single and double clicks on stickers are disabled on the overlay; selection comes
            // through onLayerOperationViewItemClick and the strip's onItemClick instead.
            mFloatLayerViewGroup.enableChildSingleClick(false);
            mFloatLayerViewGroup.enableDoubleChildClick(false);
            mFloatLayerViewGroup.post(new Runnable() {
                @Override
                public void run() {
                    int height = mFloatLayerViewGroup.getHeight();
                    int i = mFloatLayerViewGroup.getWidth();
                    LogUtils.e(TAG, "mFloatLayerViewGroup==> MeasuredWidth=" + mFloatLayerViewGroup.getMeasuredWidth() + " " + i +" MeasuredHeight="+mFloatLayerViewGroup.getMeasuredHeight() + height);
                }
            });
            timeLineView = activity.getTimeLineView();
            mPlayControlLayout = activity.getPlayControlLayout();
            // The preview callback only logs each saved sticker's type and time range from the
            // manager.
            mPlayControlLayout.setOnStartPreviewClickListener(new PlayControlLayout.OnStartPreviewClickListener() {
                @Override
                public void onPreviewClick() {
                    TCPasterViewInfoManager manager = TCPasterViewInfoManager.getInstance();
                    for (int i = 0; i < manager.getSize(); i++) {
                        TCPasterViewInfo tcPasterViewInfo = manager.get(i);
                        LogUtils.e(TAG, "getViewType="+tcPasterViewInfo.getViewType() + " getStartTime=" + tcPasterViewInfo.getStartTime()
                        + "  getEndTime=" + tcPasterViewInfo.getEndTime());
                    }
                }
            });
            rangeSliderView = new RangeSliderViewContainer(getContext());
            timeLineView.setVisibility(View.VISIBLE);
            if (mPasterPannel != null) {
                // When the sticker panel closes, the activity's bottom settings bar is shown again
                // if it exists.
                mPasterPannel.setOnDismissListener(new IPasterPannel.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if(getActivity() != null && getActivity() instanceof SinglePicActivityInterface) {
                            SinglePicActivityInterface singlePicActivity = (SinglePicActivityInterface) getActivity();
                            if (singlePicActivity.getBottomSetting() != null) {
                                singlePicActivity.getBottomSetting().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
            mPlayControlLayout.setVisibility(View.VISIBLE);
            rangeSliderView.setVisibility(View.GONE);
        } else {
            LogUtils.e(TAG, "activity null");
        }

        // Set after the activity wiring and before any item is added, so the add button is always
        // the last adapter position.
        mAddPasterAdapter.setFooterView(mFootView);

        mIvDel = view.findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
    }

    private void initData() {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            File dir = activity.getExternalFilesDir(null);

            if (null != dir) {
                // Sticker roots end in a separator so that later code can append a sticker name or
                // a file name directly.
                mPasterSDcardFolder = dir + File.separator + PASTER_FOLDER_NAME + File.separator;
                mAnimatedPasterSDcardFolder = dir + File.separator + ANIMATED_PASTER_FOLDER_NAME + File.separator;
                LogUtils.e(TAG, "initData() mPasterSDcardFolder=" + mPasterSDcardFolder);

            }
        }
        LogUtils.e(TAG, "initData()");
        // Requires timeLineView to be non-null, because updateDefaultTime reads its current time.
        updateDefaultTime();
    }

    /**
     * 找到当前播放的位置，添加动图，默认持续1s
     */
    private void updateDefaultTime() {
        // Range starts at the playhead and lasts 1000 ms, clamped to the cutter end; for example,
        // at 4600 ms with a cutter end of 5000 ms it becomes 4600 to 5000 ms.
        mDefaultWordStartTime = timeLineView.getCurrentTime();
        mDefaultWordEndTime = mDefaultWordStartTime + 1 * 1000;

        long cutterEndTimeMs = VideoEditerSDK.getInstance().getCutterEndTime();
        if(mDefaultWordEndTime > cutterEndTimeMs ){
            mDefaultWordEndTime = cutterEndTimeMs;
        }
    }

    /**
     * The worker thread is started before its looper is fetched, because the handler must be bound
     * to a running looper.
     */
    private void initHandler() {
        mWorkHandlerThread = new HandlerThread("TCPasterFragment_handlerThread");
        mWorkHandlerThread.start();
        mWorkHandler = new Handler(mWorkHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_COPY_PASTER_FILES) {
                    // The delete step has to run before the existence checks so that deleted
                    // folders are seen as missing and copied again.
                    if (mIsUpdatePng) {
                        if (!TextUtils.isEmpty(mPasterSDcardFolder)) {
                            FileUtils.deleteFile(mPasterSDcardFolder);
                        }
                        if (!TextUtils.isEmpty(mAnimatedPasterSDcardFolder)) {
                            FileUtils.deleteFile(mAnimatedPasterSDcardFolder);
                        }
                    }

                    // Only the static folder path is checked here, and copying is needed if either
                    // of the two folders is missing; copyPasterFilesToSdcard then skips whichever
                    // folder already exists.
                    if (!TextUtils.isEmpty(mPasterSDcardFolder)) {
                        File pasterFolder = new File(mPasterSDcardFolder);
                        File animatedPasterFolder = new File(mAnimatedPasterSDcardFolder);
                        if (!pasterFolder.exists() || !animatedPasterFolder.exists()) {
                            copyPasterFilesToSdcard();
                        }
                        // Parsing runs on every message, even when nothing was copied, so the
                        // panel is always refilled from the files on disk.
                        preparePasterInfoToShow();
                    }
                }
            }
        };
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 100);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position equal to the number of placed stickers is the footer add button, since the
        // footer follows the last item.
        if (position == mAddPasterInfoList.size()) {
            LogUtils.e(TAG, "点击了add新增");
            clickBtnAdd();
            return;
        }

        // Makes the overlay visible again if it was hidden by playback or by onHiddenChanged, so
        // the chosen sticker can be edited.
        if (!mFloatLayerViewGroup.isShown()) {
            mFloatLayerViewGroup.setVisibility(View.VISIBLE);
        }

        // The strip, overlay and slider group share indices, so selecting by the same position
        // keeps all three in step.
        mAddPasterAdapter.setCurrentSelectedPos(position);
        mFloatLayerViewGroup.selectOperationView(position);

        // The slider of the previous selection leaves edit mode; with mCurrentSelectedPos at -1
        // there is no previous slider to look up.
        RangeSliderViewContainer lastRangeSliderContainer = mVideoProgressController.getRangeSliderView(1, mCurrentSelectedPos);
        if (lastRangeSliderContainer != null) {
            lastRangeSliderContainer.setEditComplete();
        }

        RangeSliderViewContainer selectRangeSliderContainer = mVideoProgressController.getRangeSliderView(1, position);
        if (selectRangeSliderContainer != null) {
            selectRangeSliderContainer.showEdit();
        }

        // Re-initialises the selected slider at the current playhead with a 1000 ms length against
        // the full timeline duration.
        selectRangeSliderContainer.init(timeLineView.getVideoProgressController(), timeLineView.getCurrentTime(), 1000L,
                timeLineView.getVideoProgressController().getTotalDurationMs());
        mCurrentSelectedPos = position;
    }

    /**
     * 点击底部添加按钮事件
     */
    protected void clickBtnAdd() {
        // Shows the sticker panel and the overlay; the sticker itself is only created once a panel
        // item is picked in onItemClick(TCPasterInfo, int).
        mPasterPannel.show();
        mFloatLayerViewGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 从assets文件夹中复制贴纸文件到sdcard下
     */
    private void copyPasterFilesToSdcard() {
        // Each folder is copied only when it does not exist yet, so stickers already on disk are
        // left as they are.
        if (!TextUtils.isEmpty(mPasterSDcardFolder)) {
            File pasterFolder = new File(mPasterSDcardFolder);
            if (!pasterFolder.exists()) {
                FileUtils.copyFilesFromAssets(getActivity(), PASTER_FOLDER_NAME, mPasterSDcardFolder);
            }
        }

        if (!TextUtils.isEmpty(mAnimatedPasterSDcardFolder)) {
            File pasterFolder = new File(mAnimatedPasterSDcardFolder);
            if (!pasterFolder.exists()) {
                FileUtils.copyFilesFromAssets(getContext(), ANIMATED_PASTER_FOLDER_NAME, mAnimatedPasterSDcardFolder);
            }
        }
    }

    /**
     * 从json文件中读取需要送给贴纸面板显示的数据
     */
    private void preparePasterInfoToShow() {
        // Both lists come from a pasterList.json inside their own folder, tagged with the view
        // type that later selects how the sticker is loaded and sent to the editer.
        mPasterInfoList = getPasterInfoList(PasterView.TYPE_CHILD_VIEW_PASTER, mPasterSDcardFolder, PASTER_LIST_JSON_FILE_NAME);
        mAnimatedPasterInfoList = getPasterInfoList(PasterView.TYPE_CHILD_VIEW_ANIMATED_PASTER, mAnimatedPasterSDcardFolder, PASTER_LIST_JSON_FILE_NAME);
        LogUtils.e(TAG, "preparePasterInfoToShow()");
        // The panel is a view, so it is updated on the UI thread, using the tab that is selected
        // at the moment the parse finishes.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, " mPasterPannel!=null " +(mPasterPannel!=null));
                //静态贴纸，贴纸数据源的适配
                if (mPasterPannel != null) {
                    int currentTab = mPasterPannel.getCurrentTab();
                    changeListViewData(currentTab);
                }
            }
        });
    }

    /**
     * 根据当前currentTab，决定填充动态/静态数据源
     *
     * @param currentTab 1：动态贴纸，2：静态贴纸
     */
    private void changeListViewData(int currentTab) {
        // Tab 2 shows static stickers and tab 1 animated ones; any other tab value leaves the
        // panel's list unchanged.
        if (currentTab == 2) {
            mPasterPannel.setPasterInfoList(mPasterInfoList);
        } else if (currentTab == 1) {
            mPasterPannel.setPasterInfoList(mAnimatedPasterInfoList);
        }
    }

    /**
     * 从传入的文件夹路径中读取已保存的贴纸信息列表
     *
     * @param filesFolder    传入的文件夹路径
     * @param fileNameToRead 要读取的文件名称
     * @return list，返回读取到的数据源
     */
    private List<TCPasterInfo> getPasterInfoList(int pasterType, String filesFolder, String fileNameToRead) {
        // Returns an empty list when the folder or JSON content is empty; on a JSON error it
        // returns the entries parsed before the failure.
        List<TCPasterInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(filesFolder)) {
            return list;
        }

        // filesFolder already ends in a separator, so this gives, for example,
        // ".../paster/pasterList.json".
        String filePath = filesFolder + fileNameToRead;
        JSONObject jsonObject;
        try {
            final String jsonString = FileUtils.getJsonFromFile(filePath);
            if (TextUtils.isEmpty(jsonString)) {
                TXCLog.e(TAG, "getPasterInfoList, jsonString is empty");
                return list;
            }
            jsonObject = new JSONObject(jsonString);

            JSONArray pasterListArray = jsonObject.getJSONArray("pasterList");

            for (int i = 0; i < pasterListArray.length(); ++i) {
                JSONObject pasterObj = pasterListArray.getJSONObject(i);
                TCPasterInfo pasterInfo = new TCPasterInfo();
                pasterInfo.setName(pasterObj.getString("name"));
                // Icon paths in the JSON are relative and are resolved against the sticker folder.
                pasterInfo.setIconPath(filesFolder + pasterObj.getString("icon"));
                pasterInfo.setPasterType(pasterType);
                list.add(pasterInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 当用户按下贴纸item时，刷新timeline ui
     *
     * @param view            选中贴纸
     * @param lastSelectedPos 上一个选中的贴纸index
     */
    @Override
    public void onLayerOperationViewItemClick(FloatLayerView view, int lastSelectedPos, int currentSelectedPos) {
        // Selecting a sticker on the overlay pauses playback and puts the overlay's current
        // selection slider into edit mode before the previous slider is closed and the new one
        // opened.
        pausePlay(true);
        RangeSliderViewContainer lastRangeSliderContainer =
                mVideoProgressController.getRangeSliderView(lastSelectedPos);
        if (lastRangeSliderContainer != null) {
            lastRangeSliderContainer.setEditComplete();
        }

        RangeSliderViewContainer selectRangeSliderContainer =
                mVideoProgressController.getRangeSliderView(currentSelectedPos);
        if (selectRangeSliderContainer != null) {
            selectRangeSliderContainer.showEdit();
        }
        // Keeps the strip-selection field in step with the overlay so the next strip click closes
        // the right slider.
        mCurrentSelectedPos = currentSelectedPos;

    }

    @Override
    public void onLayerOperationViewItemDoubleClick(FloatLayerView view, int lastSelectedPos, int currentSelectedPos) {

    }

    @Override
    public void onEditClick() {
    }

    /**
     * Pauses playback; with isShow true it also shows the overlay and puts the selected sticker's
     * slider in edit mode, otherwise it ends edit mode on that slider.
     */
    private void pausePlay(boolean isShow) {
        PlayerManagerKit.getInstance().pausePlay();
        if(isShow){
            mFloatLayerViewGroup.setVisibility(View.VISIBLE);
        }
        int index = mFloatLayerViewGroup.getSelectedViewIndex();
        if (index != -1) {
            RangeSliderViewContainer lastRangeSliderContainer =
                    mVideoProgressController.getRangeSliderView(index);
            if(isShow){
                lastRangeSliderContainer.showEdit();
            }else {
                lastRangeSliderContainer.setEditComplete();
            }
        }
    }

    /**
     * 当用户选择item的时候，调用editer添加贴纸
     */
    @Override
    public void onItemClick(TCPasterInfo tcPasterInfo, int position) {
        // Closes editing on the slider of the currently selected sticker before a new sticker is
        // added and becomes the selection.
        int index = mFloatLayerViewGroup.getSelectedViewIndex();
        TXCLog.e(TAG, "onItemClick: index = " + index + " tcPasterInfo.path=" + tcPasterInfo.getIconPath());
        RangeSliderViewContainer lastRangeSliderContainer =
                mVideoProgressController.getRangeSliderView(index);
        if (lastRangeSliderContainer != null) {
            lastRangeSliderContainer.setEditComplete();
        } else {
            Log.e(TAG, "onItemClick: slider view is null");
        }

        Bitmap pasterBitmap = null;
        String pasterPath = null;

        // Animated stickers read config.json from their own subfolder and use the keyframe's
        // picture as the still shown on the overlay.
        if (tcPasterInfo.getPasterType() == PasterView.TYPE_CHILD_VIEW_ANIMATED_PASTER) {
            String animatedPasterPathFolder = mAnimatedPasterSDcardFolder + tcPasterInfo.getName() + File.separator;
            AnimatedPasterConfig animatedPasterConfig = getAnimatedPasterParamFromPath(animatedPasterPathFolder);
            if (animatedPasterConfig == null) {
                TXCLog.e(TAG, "onItemClick, animatedPasterConfig is null");
                return;
            }
            pasterBitmap = null;
            // keyframe is 1-based, so a keyframe of 3 selects frameArray element 2 and, for
            // example, the file ".../AnimatedPaster/<name>/<picture>.png".
            int keyFrame = animatedPasterConfig.keyframe;
            String keyFrameFileName = animatedPasterConfig.frameArray.get(keyFrame - 1).pictureName;

            if (!TextUtils.isEmpty(mAnimatedPasterSDcardFolder)) {
                pasterPath = mAnimatedPasterSDcardFolder + tcPasterInfo.getName() + File.separator + keyFrameFileName + ".png";
                pasterBitmap = BitmapFactory.decodeFile(pasterPath);
            }

        } else if (tcPasterInfo.getPasterType() == PasterView.TYPE_CHILD_VIEW_PASTER) {
            // Static stickers are loaded from "<folder><name>/<name>.png"; if decoding fails the
            // bitmap stays null and the view gets no image.
            if (!TextUtils.isEmpty(mPasterSDcardFolder)) {
                pasterPath = mPasterSDcardFolder + tcPasterInfo.getName() + File.separator + tcPasterInfo.getName() + ".png";
                pasterBitmap = BitmapFactory.decodeFile(pasterPath);
            }
        }

        // The range starts at the playhead and lasts 1000 ms; if that would pass the total
        // duration, the end falls back to the start. For example, at 4500 ms of a 5000 ms video it
        // becomes 4500 to 4500 ms.
        mDefaultWordStartTime = timeLineView.getCurrentTime();
        mDefaultWordEndTime = mDefaultWordStartTime + 1 * 1000;
        if (mDefaultWordEndTime > timeLineView.getVideoProgressController().getTotalDurationMs()) {
            mDefaultWordEndTime = mDefaultWordStartTime;
        }
        // The new view is centred in the overlay and carries the path, type, icon, name and time
        // range that addPasterListVideo and saveIntoManager read back later.
        PasterView view = TCPasterOperationViewFactory.newOperationView(getActivity());
        view.setPasterPath(pasterPath);
        view.setChildType(tcPasterInfo.getPasterType());
        view.setIconPath(tcPasterInfo.getIconPath());
        view.setCenterX(mFloatLayerViewGroup.getWidth() / 2);
        view.setCenterY(mFloatLayerViewGroup.getHeight() / 2);
        view.setStartToEndTime(mDefaultWordStartTime, mDefaultWordEndTime);
        view.setIOperationViewClickListener(this);
        view.setPasterName(tcPasterInfo.getName());
        view.showDelete(false);
        view.showEdit(false);
        // The new slider is given the sticker's start and length so that its handles match the
        // view's time range.
        RangeSliderViewContainer currentRangeContainer =
                new RangeSliderViewContainer(getActivity());
        currentRangeContainer.init(mVideoProgressController, mDefaultWordStartTime, mDefaultWordEndTime - mDefaultWordStartTime
                , mVideoProgressController.getTotalDurationMs());
        currentRangeContainer.setDurationChangeListener(mOnDurationChangeListener);
        // The slider, the view and the strip entry are all appended at the end, which keeps the
        // three index-aligned.
        mVideoProgressController.addRangeSliderView(1, currentRangeContainer);
        mVideoProgressController.setCurrentTimeMs(mDefaultWordStartTime);
        mFloatLayerViewGroup.addOperationView(view);

        if (pasterBitmap != null) {
            view.setImageBitamp(pasterBitmap);
        }

        // The panel closes once a sticker is placed, which triggers its dismiss listener and
        // restores the bottom settings bar.
        mPasterPannel.dismiss();

        // 将静态/动态贴纸信息显示到添加区
        mAddPasterInfoList.add(tcPasterInfo);
        mAddPasterAdapter.notifyDataSetChanged();

        // The newly added sticker, now last in the list, becomes the selection in both the strip
        // and this fragment.
        mAddPasterAdapter.setCurrentSelectedPos(mAddPasterInfoList.size() - 1);
        mCurrentSelectedPos = mAddPasterInfoList.size() - 1;
        // Only after the view is in the overlay do these calls include the new sticker in the
        // editer lists and the saved state.
        addPasterListVideo();
        saveIntoManager();
    }

    /**
     * 切换tab时，刷新面板的数据源
     *
     * @param currentTab
     */
    @Override
    public void onTabChanged(int currentTab) {
        changeListViewData(currentTab);
    }

    /**
     * 当用户点击面板添加时，将贴纸列表同步到editer
     */
    @Override
    public void onAddPaster() {
        // Pushes the current overlay stickers to the editer without updating the saved manager
        // state.
        addPasterListVideo();
    }

    @Override
    public void onPlayStateStart() {
        // Stickers are hidden from the overlay while the video plays or resumes and shown again on
        // pause.
        if(mFloatLayerViewGroup != null){
            mFloatLayerViewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayStateResume() {
        if(mFloatLayerViewGroup != null){
            mFloatLayerViewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayStatePause() {
        if(mFloatLayerViewGroup != null){
            mFloatLayerViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayStateFinish() {

    }

    @Override
    public void onPlayStateStop() {

    }

    @Override
    public void onDeleteClick() {
        // After a delete or rotate on a sticker view, the editer lists and the saved state are
        // rebuilt from the overlay's current children.
        addPasterListVideo();
        saveIntoManager();
    }

    @Override
    public void onRotateClick() {
        addPasterListVideo();
        saveIntoManager();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_del) {
            deletePaster();
        }
    }

    /**
     * 删除当前选中贴纸
     */
    private void deletePaster() {
        // A negative index means nothing is selected, so there is nothing to delete.
        int index = mFloatLayerViewGroup.getSelectedViewIndex();
        if (index < 0) {
            return;
        }

        PasterView currentOperationView =
                (PasterView) mFloatLayerViewGroup.getSelectedLayerOperationView();
        if (currentOperationView != null) {
            mFloatLayerViewGroup.removeOperationView(currentOperationView);
        }
        /**
         * 删除时间轴中的事件
         */
        mVideoProgressController.removeRangeSliderView(1, index);
        if (mAddPasterInfoList.size() > 0) {
            mAddPasterInfoList.remove(index);
        }
        mAddPasterAdapter.notifyDataSetChanged();
        // After a delete no sticker is selected, so the next strip click has no previous slider to
        // close.
        mCurrentSelectedPos = -1;
        mAddPasterAdapter.setCurrentSelectedPos(mCurrentSelectedPos);

        addPasterListVideo();
        saveIntoManager();
    }

    private AnimatedPasterConfig getAnimatedPasterParamFromPath(String animatedPasterPathFolder) {
        // Returns null when config.json is missing, empty or not valid JSON; when a field inside
        // it is missing, it returns a config holding whatever fields were read before that point.
        String configJsonStr = FileUtils.getJsonFromFile(animatedPasterPathFolder + "config.json");
        if (TextUtils.isEmpty(configJsonStr)) {
            TXCLog.e(TAG, "getTXAnimatedPasterParamFromPath, configJsonStr is empty");
            return null;
        }

        JSONObject jsonObjectConfig = null;
        try {
            jsonObjectConfig = new JSONObject(configJsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObjectConfig == null) {
            TXCLog.e(TAG, "getTXAnimatedPasterParamFromPath, jsonObjectConfig is null");
            return null;
        }

        AnimatedPasterConfig animatedPasterConfig = new AnimatedPasterConfig();
        try {
            animatedPasterConfig.name = jsonObjectConfig.getString("name");
            animatedPasterConfig.count = jsonObjectConfig.getInt("count");
            animatedPasterConfig.period = jsonObjectConfig.getInt("period");
            animatedPasterConfig.width = jsonObjectConfig.getInt("width");
            animatedPasterConfig.height = jsonObjectConfig.getInt("height");
            animatedPasterConfig.keyframe = (jsonObjectConfig.getInt("keyframe"));
            JSONArray frameArrays = jsonObjectConfig.getJSONArray("frameArray");
            // The frame list is read using the "count" value, not the array's length, so the
            // frameArray built here holds at most count pictures.
            for (int i = 0; i < animatedPasterConfig.count; i++) {
                JSONObject frameObj = frameArrays.getJSONObject(i);
                AnimatedPasterConfig.PasterPicture pasterPicture = new AnimatedPasterConfig.PasterPicture();
                pasterPicture.pictureName = (frameObj.getString("picture"));
                animatedPasterConfig.frameArray.add(pasterPicture);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return animatedPasterConfig;
    }

    /**
     * Rebuilds the editer's complete animated and static sticker lists from every overlay child in
     * order, replacing whatever lists the editer held before.
     */
    private void addPasterListVideo() {
        List<TXAnimatedPaster> animatedPasterList = new ArrayList<>();
        List<TXPaster> pasterList = new ArrayList<>();
        for (int i = 0; i < mFloatLayerViewGroup.getChildCount(); i++) {
            PasterView view = (PasterView) mFloatLayerViewGroup.getOperationView(i);
            TXRect txFrame = new TXRect();
            // The frame holds the image position and width from the view; no height is set, and it
            // is reused for both sticker kinds.
            txFrame.x = view.getImageX();
            txFrame.y = view.getImageY();
            txFrame.width = view.getImageWidth();
            TXCLog.e(TAG, "addPasterListVideoToEditer, adjustPasterRect, paster x y = " + txFrame.x + "," + txFrame.y + " rect.width=" + txFrame.width
            + " pater.getTop="+view.getTop());
            int type = view.getChildType();
            if (type == PasterView.TYPE_CHILD_VIEW_ANIMATED_PASTER) {
                TXAnimatedPaster txAnimatedPaster = new TXAnimatedPaster();
                // Animated stickers are sent as their folder path plus rotation, for example
                // ".../AnimatedPaster/<name>/".
                txAnimatedPaster.animatedPasterPathFolder = mAnimatedPasterSDcardFolder + view.getPasterName() + File.separator;
                txAnimatedPaster.startTime = view.getStartTime();
                txAnimatedPaster.endTime = view.getEndTime();
                txAnimatedPaster.frame = txFrame;
                txAnimatedPaster.rotation = view.getImageRotate();
                animatedPasterList.add(txAnimatedPaster);
                TXCLog.e(TAG, "addPasterListVideoToEditer, txAnimatedPaster startTimeMs, endTime is : " + txAnimatedPaster.startTime + ", " + txAnimatedPaster.endTime);
            } else if (type == PasterView.TYPE_CHILD_VIEW_PASTER) {
                TXPaster txPaster = new TXPaster();
                // Static stickers are sent as the view's rotated bitmap, so no separate rotation
                // value is set for them.
                txPaster.pasterImage = view.getRotateBitmap();
                txPaster.startTime = view.getStartTime();
                txPaster.endTime = view.getEndTime();
                txPaster.frame = txFrame;
                pasterList.add(txPaster);
                TXCLog.e(TAG, "addPasterListVideoToEditer, txPaster startTimeMs, endTime is : " + txPaster.startTime + ", " + txPaster.endTime);
            }
        }
        // With no editer, the lists are built and then dropped; saveIntoManager fetches the editer
        // again if it is still missing.
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setAnimatedPasterList(animatedPasterList);
            mTXVideoEditer.setPasterList(pasterList);
        } else {
            LogUtils.e(TAG, "saveIntoManager() mTXVideoEditer = null");
        }
    }


    /**
     * Clears and then repopulates the shared manager and the SinglePicGenerateKit list from every
     * overlay child in order, and also pushes fresh lists to the editer. It must run after each
     * change, because the managers hold only what this pass rebuilt.
     */
    public void saveIntoManager() {
        TCPasterViewInfoManager manager = TCPasterViewInfoManager.getInstance();
        // Both shared stores are wiped first, so a deleted sticker disappears from them simply by
        // being absent from the overlay.
        manager.clear();
        SinglePicGenerateKit.getInstance().clearPasterViewInfoList();
        List<TXAnimatedPaster> animatedPasterList = new ArrayList<>();
        List<TXPaster> pasterList = new ArrayList<>();
        // Fetches the editer again here in case it was null when the view was created.
        if (mTXVideoEditer == null) {
            mTXVideoEditer = VideoEditerSDK.getInstance().getEditer();
        }
        // Each child's getRotateBitmap is used in the log line, so every child is expected to have
        // a bitmap at this point.
        for (int i = 0; i < mFloatLayerViewGroup.getChildCount(); i++) {
            PasterView view = (PasterView) mFloatLayerViewGroup.getOperationView(i);
            TXRect txFrame = new TXRect();
            txFrame.x = view.getImageX();
            txFrame.y = view.getImageY();
            txFrame.width = view.getImageWidth();
            TXCLog.e(TAG, "saveIntoManager, adjustPasterRect, paster x y = " + txFrame.x + "," + txFrame.y
                    + " view.getRotateBitmap().getWidth=" + view.getRotateBitmap().getWidth() + " view.getRotateBitmap().getHeight=" + view.getRotateBitmap().getHeight());
            int type = view.getChildType();
            TCPasterViewInfo info;
            if (type == PasterView.TYPE_CHILD_VIEW_ANIMATED_PASTER) {

                TXAnimatedPaster txAnimatedPaster = new TXAnimatedPaster();
                txAnimatedPaster.animatedPasterPathFolder = mAnimatedPasterSDcardFolder + view.getPasterName() + File.separator;
                txAnimatedPaster.startTime = view.getStartTime();
                txAnimatedPaster.endTime = view.getEndTime();
                txAnimatedPaster.frame = txFrame;
                txAnimatedPaster.rotation = view.getImageRotate();

                // Both branches store the same view state in the manager (centre, rotation, scale,
                // paths, times, name, type and left/top), which recoverFromManager uses to rebuild
                // the view.
                info = new TCPasterViewInfo();
                info.setViewCenterX(view.getCenterX());
                info.setViewCenterY(view.getCenterY());
                info.setRotation(view.getImageRotate());
                info.setImageScale(view.getImageScale());
                info.setPasterPath(view.getPasterPath());
                info.setIconPath(view.getIconPath());
                info.setStartTime(view.getStartTime());
                info.setEndTime(view.getEndTime());
                info.setName(view.getPasterName());
                info.setViewType(view.getChildType());
                info.setX(view.getLeft());
                info.setY(view.getTop());
                manager.add(info);
                animatedPasterList.add(txAnimatedPaster);
                // Animated stickers go to SinglePicGenerateKit as TXAnimatedPaster objects, while
                // static ones go through addPasterViewInfo as TCSinglePicPaster.
                SinglePicGenerateKit.getInstance().addAnimatedPaster(txAnimatedPaster);
                TXCLog.e(TAG, "addPasterListVideoToEditer, txAnimatedPaster startTimeMs, endTime is : " + txAnimatedPaster.startTime + ", " + txAnimatedPaster.endTime);

            } else if (type == PasterView.TYPE_CHILD_VIEW_PASTER) {
                TXPaster txPaster = new TXPaster();
                // The static sticker record for SinglePicGenerateKit keeps the icon path, rotated
                // bitmap, time range, scale and frame.
                TCSinglePicPaster tcSinglePicPaster = new TCSinglePicPaster();
                info = new TCPasterViewInfo();
                info.setViewCenterX(view.getCenterX());
                info.setViewCenterY(view.getCenterY());
                info.setRotation(view.getImageRotate());
                info.setImageScale(view.getImageScale());
                info.setPasterPath(view.getPasterPath());
                info.setIconPath(view.getIconPath());
                info.setStartTime(view.getStartTime());
                info.setEndTime(view.getEndTime());
                info.setName(view.getPasterName());
                info.setViewType(view.getChildType());
                info.setX(view.getLeft());
                info.setY(view.getTop());
                LogUtils.e(TAG, " 场景5 贴纸数大于0 view.getLeft()=" + view.getLeft() + "  view.getTop()= " + view.getTop()
                        + " view.getCenterX()=" + view.getCenterX() + " view.getCenterY()=" + view.getCenterY());
                manager.add(info);

                txPaster.pasterImage = view.getRotateBitmap();
                txPaster.startTime = view.getStartTime();
                txPaster.endTime = view.getEndTime();
                txPaster.frame = txFrame;
                tcSinglePicPaster.path = view.getIconPath();
                tcSinglePicPaster.pasterImage = view.getRotateBitmap();
                tcSinglePicPaster.startTime = view.getStartTime();
                tcSinglePicPaster.endTime = view.getEndTime();
                tcSinglePicPaster.scale = view.getImageScale();
                tcSinglePicPaster.frame = txFrame;
                TXCLog.e(TAG, "saveIntoManager, txPaster startTimeMs, endTime is : " + txPaster.startTime + ", " + txPaster.endTime + " 静态贴纸 paterPath=" + view.getPasterPath() + " iconPath=" + view.getIconPath());
                SinglePicGenerateKit.getInstance().addPasterViewInfo(tcSinglePicPaster);
                pasterList.add(txPaster);
            }
        }

        // Same push to the editer as addPasterListVideo, so callers that run both send the same
        // lists twice.
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setAnimatedPasterList(animatedPasterList);
            mTXVideoEditer.setPasterList(pasterList);
        } else {
            LogUtils.e(TAG, "saveIntoManager() mTXVideoEditer = null");
        }
    }

    /**
     * Restores the overlay views, slider group 1 and the strip list from the manager, in saved
     * order, and then sets the play controls from SinglePicGenerateKit.
     */
    private void recoverFromManager() {
        TCPasterViewInfoManager manager = TCPasterViewInfoManager.getInstance();
        TXCLog.e(TAG, "recoverFromManager, manager.size = " + manager.getSize());
        for (int i = 0; i < manager.getSize(); i++) {
            TCPasterViewInfo info = manager.get(i);
            // Every view is rebuilt from the saved pasterPath image; entries whose image cannot be
            // decoded are skipped and get no view, slider or strip item.
            Bitmap pasterBitmap = BitmapFactory.decodeFile(info.getPasterPath());
            TXCLog.e(TAG, "recoverFromManager, info.getPasterPath() = " + info.getPasterPath());
            if (pasterBitmap == null) {
                TXCLog.e(TAG, "recoverFromManager, pasterBitmap is null!");
            } else {
                PasterView view = TCPasterOperationViewFactory.newOperationView(getActivity());
                view.setImageBitamp(pasterBitmap);
                view.setChildType(info.getViewType());
                view.setCenterX(info.getViewCenterX());
                view.setCenterY(info.getViewCenterY());
                view.setImageRotate(info.getRotation());
                view.setImageScale(info.getImageScale());
                view.setPasterPath(info.getPasterPath());
                view.setIconPath(info.getIconPath());
                view.setPasterName(info.getName());
                view.showDelete(false);
                view.showEdit(false);
                view.setIOperationViewClickListener(this);
                long startTimeMs = info.getStartTime();
                long endTimeMs = info.getEndTime();
                view.setStartToEndTime(startTimeMs, endTimeMs);
                // Each restored slider uses the saved start and length and the shared duration
                // listener, so dragging it updates the matching sticker.
                RangeSliderViewContainer currentRangeContainer =
                        new RangeSliderViewContainer(getActivity());
                currentRangeContainer.init(mVideoProgressController, startTimeMs, endTimeMs - startTimeMs,
                        mVideoProgressController.getTotalDurationMs());
                currentRangeContainer.setDurationChangeListener(mOnDurationChangeListener);
                // Restored sliders start outside edit mode until a sticker is selected.
                currentRangeContainer.setEditComplete();
                mVideoProgressController.addRangeSliderView(1, currentRangeContainer);

                mFloatLayerViewGroup.addOperationView(view);
                // The strip entry is rebuilt from the saved name, icon and type, so its index
                // matches the view just added.
                TCPasterInfo tcPasterInfo = new TCPasterInfo();
                tcPasterInfo.setName(info.getName());
                tcPasterInfo.setIconPath(info.getIconPath());
                tcPasterInfo.setPasterType(info.getViewType());
                mAddPasterInfoList.add(tcPasterInfo);
            }
        }
        // The last saved sticker counts as selected, and an empty manager gives -1, meaning none.
        mCurrentSelectedPos = manager.getSize() - 1;
        if (mAddPasterAdapter != null) {
            mAddPasterAdapter.notifyDataSetChanged();
        }
        // getDuration is multiplied by 1000 before being passed as total time, so it is treated as
        // seconds, while the default start is used as milliseconds directly.
        long defaultTimeMs = SinglePicGenerateKit.getInstance().getDefaultStartTime();
        long currentTimeS = SinglePicGenerateKit.getInstance().getDuration();
        LogUtils.e(TAG, "默认起始time=" + defaultTimeMs + " 总时长：duration=" + currentTimeS);
        // The total time and the playhead set here come from SinglePicGenerateKit rather than from
        // the timeline's own duration.
        mPlayControlLayout.setTotalTime(currentTimeS * 1000);
        timeLineView.setCurrentTime(defaultTimeMs);
        mPlayControlLayout.setCurrentTimeText(defaultTimeMs);
    }
}
