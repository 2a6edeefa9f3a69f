/*
 * Holds topic-label lists for the publish screen and fills two of them from network calls.
 * initData puts an empty list into each LiveData that has no value yet. getHomeLabels and
 * getHotData request labels through the base model and switch the callback to the main thread. The
 * home request is bound to this model and the hot request to the caller's lifecycle owner. Both
 * then post either the labels or null.
 */
package com.bralatec.module_publish.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.RxLife;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntityV2;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishTopicModel extends BaseViewModel {
    /**
     * Recommended labels. Null after a failed or empty request, so observers must tell null apart
     * from the empty list that initData sets.
     */
    public MutableLiveData<List<SearchLabelEntity>> homeLabelSuccess =new MutableLiveData<>();
    public MutableLiveData<List<SearchLabelEntity>> pickedList=new MutableLiveData<>();
    public MutableLiveData<List<SearchLabelEntity>> hotDataList = new MutableLiveData<>();

    /**
     * Only null values are replaced, so a later call keeps loaded data. It uses setValue, which
     * LiveData only allows on the main thread.
     */
    public  void initData(){
        if(hotDataList.getValue()==null){
            hotDataList.setValue(new ArrayList<>());
        }
        if(pickedList.getValue()==null)
        {
            pickedList.setValue(new ArrayList<>());
        }
        if(homeLabelSuccess.getValue()==null){
            homeLabelSuccess.setValue(new ArrayList<SearchLabelEntity>());
        }
    }
    /**
     * RxLife.toMain(this) moves delivery to the main thread and ties the request to this model's
     * scope.
     */
    public void getHomeLabels(int page,int count,String keyword){
        //首页推荐的label
        getModel().getHomeLabels(page,count,keyword)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<List<SearchLabelEntity>>() {
                    @Override
                    public void onSuccess(List<SearchLabelEntity> response) {
                        // A null response and an empty response both become null, the same signal
                        // an error gives.
                        if(response!=null&&response.size()>0){
                            homeLabelSuccess.postValue(response);
                        }else {
                            homeLabelSuccess.postValue(null);
                        }
                    }

                    @Override
                    public void onErr(BusinessErrorException e) {
                        super.onErr(e);
                        // After the base NetCallback error handling, observers get null.
                        homeLabelSuccess.postValue(null);
                    }
                });
    }
    /**
     * Bound to the given lifecycle owner instead of this model, so the caller's lifecycle controls
     * the request.
     */
    public void getHotData(LifecycleOwner lifecycleOwner,int page, int count, String key) {
        getModel().getHotLabels( page,count, key)
                .to(RxLife.toMain(lifecycleOwner))
                .subscribe(new NetCallback<CommonSearchResultWrapperEntityV2>() {
                    @Override
                    public void onSuccess(CommonSearchResultWrapperEntityV2 response) {
                        if(response!=null) {
                            // Labels are posted only if the LiveData already holds a value, e.g.
                            // after initData. Otherwise null is posted.
                            if(hotDataList.getValue()!=null) {
                                hotDataList.postValue(response.getLabels());
                            }else{
                                hotDataList.postValue(null);
                            }
                        }else{
                              // A null response only shows a toast and leaves hotDataList
                              // unchanged.
                              ToastUtil.getInstance().showSuccessToastNoIcon("无有效数据返回！");
                        }
                    }

                });
    }

}
