/*
 * Acts as a facade for the study home screen. Course and study-target calls are forwarded to
 * MyStudyingViewModel and SimpleStudyGuideViewModel, while comments, statistics, banner, app
 * settings, news, check-in, VIP card and target data are loaded here through inherited request
 * helpers. Child view models come from the ViewModelStore given at construction through
 * ViewModelProvider, or, when no store was given, are built by reflection and kept in a local map
 * until onCleared destroys them. Each self-loaded item uses one tag string in its observe, load
 * and get methods, and that shared tag is how a result reaches the observer registered for it.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.app.AppSettingsEntity;
import com.bralatec.lib_base.bean.common.Tuple4;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.member.VipCardEntity;
import com.bralatec.lib_base.bean.points.UserCheckInInfoEntity;
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity;
import com.bralatec.lib_base.bean.study.ChallengeRulesAndPosterEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.NewsEntryEntity;
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity;
import com.bralatec.lib_base.bean.study.StudyTargetCommentEntity;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseUserViewModel;
import com.bralatec.lib_base.vm.PagedArgsWrapperExt;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class StudyMeViewModel extends BaseUserViewModel {
    /**
     * Child view models keyed by class simple name; it holds only instances built while no
     * ViewModelStore was supplied, because store-owned instances are never put here.
     */
    private final Map<String, ViewModel> mViewModels = new HashMap<>();
    /**
     * Leaves mViewModelStore null, so every child view model is built by reflection and cached in
     * mViewModels.
     */
    public StudyMeViewModel(){}
    private ViewModelStore mViewModelStore;

    /**
     * ViewModelWithStoreFactory looks up exactly this constructor signature, so children then live
     * in the given store and are shared with anything else that asks that store for the same
     * class.
     */
    public StudyMeViewModel(ViewModelStore viewModelStore){
        mViewModelStore = viewModelStore;
    }

    /**
     * With a null store the class is built through its no-arg constructor. With a store,
     * ViewModelProvider returns the instance the store already holds for this class or creates one
     * through AppViewModelFactory and keeps it, so repeated calls on one store yield the same
     * object.
     */
    public static <T extends ViewModel> T getViewModelInstance(ViewModelStore viewModelStore, Class<T> viewModelClass){
        if(viewModelStore == null){
            try {
                return viewModelClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new ViewModelProvider(viewModelStore, AppViewModelFactory.Companion.getInstance()).get(viewModelClass);
    }

    /**
     * Checks mViewModels first and only then calls getViewModelInstance. Example: with a null
     * store, the first request for MyStudyingViewModel creates it and caches it under
     * "MyStudyingViewModel", and later requests return that cached object; with a store the map
     * stays empty and each request goes through ViewModelProvider.
     */
    private <T extends ViewModel> T getViewModelInstanceInternal(ViewModelStore viewModelStore, Class<T> viewModelClass){

        ViewModel viewModel = mViewModels.get(viewModelClass.getSimpleName());
        if(viewModel != null){
            return (T) viewModel;
        }

        viewModel = getViewModelInstance(viewModelStore, viewModelClass);
        // only cache instances that are not owned by an external store
        if(viewModel != null && viewModelStore == null){
            mViewModels.put(viewModelClass.getSimpleName(), viewModel);
        }

        return (T) viewModel;
    }

    @Override
    protected boolean shouldSaveState() {
        return false;
    }

    @Override
    protected Observable<List> onCreateNormalRequestObservable(Object tag, Object requestArgs) {
        return null;
    }

    @Override
    protected Observable<List<Object>> onCreatePagedRequestObservable(Object tag, Object requestArgs, int page, boolean sinceId) {
        return null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Only the reflectively built children in mViewModels are destroyed here; children held by
        // a supplied store are left for that store to clear.
        for (Map.Entry<String, ViewModel> entry : mViewModels.entrySet()) {
            ViewModel viewModel = entry.getValue();
            if(viewModel instanceof BaseViewModel) {
                ((BaseViewModel)viewModel).onDestroy();
            }
        }

        // Emptying the map drops the references, so a later lookup would build fresh instances.
        mViewModels.clear();
    }

    /**
     * Factory that passes its ViewModelStore into any view model class declaring a constructor
     * that takes a single ViewModelStore, such as StudyMeViewModel.
     */
    public static class ViewModelWithStoreFactory implements ViewModelProvider.Factory{
        private ViewModelStore viewModelStore;

        public ViewModelWithStoreFactory(ViewModelStore viewModelStore) {
            this.viewModelStore = viewModelStore;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // If the class has no such constructor, or constructing through it throws, the
                // exception is printed and the no-arg constructor is tried next.
                return modelClass.getDeclaredConstructor(ViewModelStore.class).newInstance(viewModelStore);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return modelClass.newInstance();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Both constructors failed, so the factory returns null.
                    return null;
                }
            }
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////我的学习 consume method
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    public CourseEntity findCourseInStudyTargetCourses(String courseId){
        // The MyStudyingViewModel recent courses are searched first, so a course found there takes
        // priority over the same id in SimpleStudyGuideViewModel target courses; null means
        // neither holds it.
        CourseEntity course = getViewModelInstanceInternal(mViewModelStore, MyStudyingViewModel.class).findCourseInStudyingInRecentStudyCourses(courseId);
        if(course != null) return course;
        course = getViewModelInstanceInternal(mViewModelStore, SimpleStudyGuideViewModel.class).findCourseInStudyTargetCourses(courseId);
        if(course != null) return course;

        return null;
    }
    public void loadCourseDetail(boolean loading, String courseId, boolean reportLoading, LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<String>, CourseEntity, BusinessErrorException>> callback){
        // Owner and callback pass straight through, so the result arrives on the
        // MyStudyingViewModel instance chosen by getViewModelInstanceInternal.
        getViewModelInstanceInternal(mViewModelStore, MyStudyingViewModel.class).loadCourseDetail(loading, courseId, reportLoading, owner, callback);
    }

    public List<CourseEntity> getRecentStudyCourses(){
        // Reads data already held by the MyStudyingViewModel child and starts no request.
        return getViewModelInstanceInternal(mViewModelStore, MyStudyingViewModel.class).getRecentStudyCourses();
    }
    public void observeLoadRecentStudyCourses(LifecycleOwner owner, Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<CourseEntity>, BusinessErrorException>> callback){
        getViewModelInstanceInternal(mViewModelStore, MyStudyingViewModel.class).observeLoadRecentStudyCourses(owner, callback);
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////我的学习 consume method
    //////////////////////////////////////////////////////////////////////////////////////////////////////



    private String mTagLoadStudyTargetComments = "tag_study_target_comments";
    /**
     * Returns what the inherited helper holds for the comments tag, which is what
     * loadStudyTargetComments fills.
     */
    public List<StudyTargetCommentEntity> getTopStudyTargetComments(){
        return getCurrentData(mTagLoadStudyTargetComments);
    }
    public void observeLoadTopStudyTargetComments(LifecycleOwner owner, Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<StudyTargetCommentEntity>, BusinessErrorException>> callback){
        // Calls removeObservers on this tag before registering, so repeated calls do not leave
        // earlier callbacks attached to the tag.
        removeObservers(mTagLoadStudyTargetComments);
        // With an owner the callback is bound to it; with a null owner it goes through
        // observeForever instead.
        if(owner != null){
            observe(mTagLoadStudyTargetComments, owner, callback);
        } else {
            observeForever(mTagLoadStudyTargetComments, callback);
        }
    }

    public void loadStudyTargetComments(boolean loading, boolean userMode){
        // The lambda ignores the tag, page and args that loadPagedDataAuto hands it, so each
        // request it issues calls getStudyPlanComments with the same 0, 10 and userMode.
        loadPagedDataAuto((tag, page, args) ->
                getModel().getStudyPlanComments(0, 10, userMode).doOnNext(testItems -> {
                })
        , false, mTagLoadStudyTargetComments, 0, null, loading, null, 0, 10, true, null, true, null);
    }

    public void loadUserStudyTargetComments(boolean loading){
        // Same request with userMode fixed to true.
        loadStudyTargetComments(loading, true);
    }

    public void loadRecentStudyCourses(boolean loading, LifecycleOwner owner, Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<CourseEntity>, BusinessErrorException>> callback){
        // Loading, owner and callback all go to MyStudyingViewModel, so the recent-course list
        // lives there and not under a tag of this class.
        getViewModelInstanceInternal(mViewModelStore, MyStudyingViewModel.class).loadRecentStudyCourses(loading, owner, callback);
    }


    public void observeLoadAllUserTargetsAndFirstCourses(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, Tuple4<UserProfileWrapperEntity, List<StudyTargetEntity>, String, TargetStudyPlanEntity>, BusinessErrorException>> callback){
        // Maps to SimpleStudyGuideViewModel's observeLoadAllUserTargetsAndTargetCourses; each
        // result carries a Tuple4 of profile wrapper, target list, a string and a
        // TargetStudyPlanEntity.
        getViewModelInstanceInternal(mViewModelStore, SimpleStudyGuideViewModel.class).observeLoadAllUserTargetsAndTargetCourses(owner, callback);
    }
    public void getOrLoadAllUserTargetsAndFirstCourses(boolean loading){
        // Only triggers the load; results reach whatever was registered through
        // observeLoadAllUserTargetsAndFirstCourses.
        getViewModelInstanceInternal(mViewModelStore, SimpleStudyGuideViewModel.class).getOrLoadAllUserTargetsAndFirstCourses(loading);
    }
    public void loadStudyTargetCourses(boolean loading, String targetLabelId, boolean reportLoading, LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<String>, TargetStudyPlanEntity, BusinessErrorException>> callback){
        getViewModelInstanceInternal(mViewModelStore, SimpleStudyGuideViewModel.class).loadStudyTargetCourses(loading, targetLabelId, reportLoading, owner, callback);
    }
    public TargetStudyPlanEntity getStudyTargetCourses(String targetLabelId){
        // Returns the plan the SimpleStudyGuideViewModel child holds for this target label id.
        return getViewModelInstanceInternal(mViewModelStore, SimpleStudyGuideViewModel.class).getStudyTargetCourses(targetLabelId);
    }
    public void clearAllStudyTargetCourses(){
        // Acts on the same child instance the get and load methods above use, because
        // getViewModelInstanceInternal returns a cached or store-held one.
        getViewModelInstanceInternal(mViewModelStore, SimpleStudyGuideViewModel.class).clearAllStudyTargetCourses();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////即学即用 consume method
    //////////////////////////////////////////////////////////////////////////////////////////////////////




    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////学习广场 & 学习详情 method&data
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    ///////////////////////////////学习广场 & 学习详情 stitictics data
    private String mTagLoadStudyStatics = "tag_study_statics";
    /**
     * Returns what the inherited helper holds for the statistics tag after loadStudyStatistic.
     */
    public StudyStatisticsEntity getStudyStatistic(){
        return getCurrentData(mTagLoadStudyStatics);
    }

    /**
     * Removes earlier observers of the tag first, then binds to the owner, or uses observeForever
     * when the owner is null.
     */
    public void observeLoadStudyStatistic(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, StudyStatisticsEntity, BusinessErrorException>> callback){
        removeObservers(mTagLoadStudyStatics);
        if(owner != null){
            observe(mTagLoadStudyStatics, owner, callback);
        } else {
            observeForever(mTagLoadStudyStatics, callback);
        }
    }
    public void loadStudyStatistic(boolean reportLoading){
        // Unlike the other loaders here it calls requestDataInternal rather than
        // requestOrLoadData; reportLoading travels inside the ArgsWrapper.
        requestDataInternal(getModel().getStudyStatistic(), false, mTagLoadStudyStatics, 0, new ArgsWrapper<>(null, reportLoading), true, null, true, null);
    }

    ///////////////////////////////学习广场 & 学习详情 stitictics data

    ///////////////////////////////学习广场 & 学习详情 banner data
    private String mTagLoadStudyBanner = "tag_study_banner";
    /**
     * Same replace-then-register pattern as the other observe methods, keyed by the banner tag.
     */
    public void observeLoadStudyBanner(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, ChallengeRulesAndPosterEntity, BusinessErrorException>> callback){
        removeObservers(mTagLoadStudyBanner);
        if(owner != null){
            observe(mTagLoadStudyBanner, owner, callback);
        } else {
            observeForever(mTagLoadStudyBanner, callback);
        }
    }
    public void getOrLoadStudyBanner(boolean loading){
        // loading goes into the ArgsWrapper and, negated, into a separate flag: loading=true
        // yields ArgsWrapper(null, true) with false, and loading=false yields ArgsWrapper(null,
        // false) with true.
        requestOrLoadData(getModel().getChallengeRulesAndPoster(), false, mTagLoadStudyBanner, 0, new ArgsWrapper<>(null, loading), true, !loading, null, true, null);
    }

    private String mTagLoadAppSettings = "tag_app_settings";
    /**
     * Registers for the app settings tag, replacing any observers already on it.
     */
    public void observeAppSettings(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, AppSettingsEntity, BusinessErrorException>> callback){
        removeObservers(mTagLoadAppSettings);
        if(owner != null){
            observe(mTagLoadAppSettings, owner, callback);
        } else {
            observeForever(mTagLoadAppSettings, callback);
        }
    }
    public void loadAppSettings(boolean loading){
        // Uses the same loading and negated-loading pairing as getOrLoadStudyBanner.
        requestOrLoadData(getModel().getAppSettings(), false, mTagLoadAppSettings, 0, new ArgsWrapper<>(null, loading), true, !loading, null, true, null);
    }
    ///////////////////////////////学习广场 & 学习详情 banner data

    private String mTagStudyingCourse = "tag_studying_course";
    /**
     * Results for this tag are a list of CourseEntity.
     */
    public void observeStudyingCourse(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, List<CourseEntity>,
            BusinessErrorException>> callback){
        removeObservers(mTagStudyingCourse);
        if(owner != null){
            observe(mTagStudyingCourse, owner, callback);
        } else {
            observeForever(mTagStudyingCourse, callback);
        }
    }
    public void getStudyingCourse(){
        // Loading is fixed: ArgsWrapper carries true and the following flag is false, whatever the
        // caller wants; the model is asked with 0 and 1.
        requestOrLoadData(getModel().getMyStudyingCourses(0, 1), false, mTagStudyingCourse, 0, new ArgsWrapper<>(null, true),
                true, false, null, true, null);
    }

    private String mTagWordTasks = "tag_word_tasks";
    /**
     * Registers for the word-task tag, replacing any observers already on it.
     */
    public void observeWordTasks(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, ReciteWordTaskEntity,
            BusinessErrorException>> callback){
        removeObservers(mTagWordTasks);
        if(owner != null){
            observe(mTagWordTasks, owner, callback);
        } else {
            observeForever(mTagWordTasks, callback);
        }
    }
    public void getWordTasks(){
        // Same fixed arguments as getStudyingCourse except that the ninth argument is false where
        // most loaders here pass true.
        requestOrLoadData(getModel().getStudyTasksToday(), false, mTagWordTasks, 0, new ArgsWrapper<>(null, true),
                true, false, null, false, null);
    }

    private String mTagLoadNews = "tag_news";
    /**
     * Results are a list of NewsEntryEntity under the news tag.
     */
    public void observeNews(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, List<NewsEntryEntity>, BusinessErrorException>> callback){
        removeObservers(mTagLoadNews);
        if(owner != null){
            observe(mTagLoadNews, owner, callback);
        } else {
            observeForever(mTagLoadNews, callback);
        }
    }
    public void loadNews(boolean loading){
        // Asks the model with 0 and 3, and pairs loading with its negation as getOrLoadStudyBanner
        // does.
        requestOrLoadData(getModel().getNewsList(0, 3), false, mTagLoadNews, 0, new ArgsWrapper<>(null, loading),
                true, !loading, null, true, null);
    }

    private String mTagLoadSignIn = "tag_load_sign_in";
    public void loadSignIn(boolean loading){
        // Uses the Function0 overload, so getUserCheckInInfo runs only when the helper invokes the
        // supplier, whereas the loaders above build their Observable before the call.
        requestOrLoadData(new Function0
                <Observable<UserCheckInInfoEntity>>(){
                    @Override
                    public Observable<UserCheckInInfoEntity> invoke() {
                        return getModel().getUserCheckInInfo();
                    }
                }
                , loading, mTagLoadSignIn, null, true, false ,true, null);
    }
    /**
     * Earlier observers are removed only when removePre is true, and there is no observeForever
     * branch, so the owner always goes straight to observe.
     */
    public void observeSignIn(LifecycleOwner owner, Observer<Tuple5<Object, Boolean, Object, UserCheckInInfoEntity, BusinessErrorException>> observer, boolean removePre){
        if(removePre){
            removeObservers(mTagLoadSignIn);
        }
        observe(mTagLoadSignIn, owner, observer);
    }

    private String mTagVipCardRecommend = "tag_vip_card_recommend";
    /**
     * Replaces observers on the VIP card tag, with observeForever when the owner is null.
     */
    public void observeVipCardRecommend(LifecycleOwner owner,
                                      Observer<Tuple5<String,
                                                      Boolean, ArgsWrapper<Object>,
                                                      VipCardEntity,
                                                      BusinessErrorException>> observer){
        removeObservers(mTagVipCardRecommend);
        if(owner != null){
            observe(mTagVipCardRecommend, owner, observer);
        } else {
            observeForever(mTagVipCardRecommend, observer);
        }
    }
    public void loadVipCardRecommend(){
        // Takes no loading flag: ArgsWrapper carries true, the next flag is false and the ninth
        // argument is false, as in getWordTasks.
        requestOrLoadData(getModel().vipCardRecommend(),
                false, mTagVipCardRecommend, 0, new ArgsWrapper<>(null, true),
                true, false, null, false, null);
    }

    private String mTagAvailableStudyTarget = "tag_available_study_target";
    public void loadStudyTarget(boolean loading){
        // Also uses the lazy Function0 overload, so getStudyTargetV2 is called only when the
        // helper invokes it.
        requestOrLoadData(
                new Function0<Observable<List<StudyTargetEntity>>>(){
                    @Override
                    public Observable<List<StudyTargetEntity>> invoke() {
                        return getModel().getStudyTargetV2();
                    }
                }
        , loading, mTagAvailableStudyTarget, null, true, false, true, null);
    }
    /**
     * Like observeSignIn, stacks observers unless removePre is true and always needs an owner.
     */
    public void observeStudyTarget(LifecycleOwner owner, Observer<Tuple5<Object, Boolean, Object, List<StudyTargetEntity>, BusinessErrorException>> observer, boolean removePre){
        if(removePre){
            removeObservers(mTagAvailableStudyTarget);
        }
        observe(mTagAvailableStudyTarget, owner, observer);
    }

   ///////////////////////////////学习广场 & 学习详情 method&data
   //////////////////////////////////////////////////////////////////////////////////////////////////////
}
