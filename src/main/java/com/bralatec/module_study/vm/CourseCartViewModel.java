/*
 * Manages the course cart under one tag: loading, adding and removing all rebind the owner's
 * observer and then request under TAG_CART, so one observer type receives the cart list from every
 * call. The ArgsWrapper sent with each request records what was asked for: "" for a plain load,
 * the added course id, or the removed ids joined by commas.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.List;

/**
 * The course cart (the user's study wish list): its courses, adding one and taking some out;
 * every change answers with the cart after it.
 */
public class CourseCartViewModel extends BaseRequestViewModel {

    private static final String TAG_CART = "tag_course_cart";

    /**
     * Drops the owner's earlier observers of the cart tag before adding this one, so repeated
     * calls do not pile up observers on the same owner.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeOnce(LifecycleOwner owner, Observer observer) {
        removeObservers(TAG_CART, owner);
        observe(TAG_CART, owner, observer);
    }

    public void loadCourseCart(boolean showLoading, LifecycleOwner owner,
                               Observer<Tuple5<String, Boolean, ArgsWrapper<String>, List<CourseEntity>, BusinessErrorException>> observer) {
        observeOnce(owner, observer);
        // The cart entity is reduced to its course list before delivery, so the load matches the
        // List<CourseEntity> that the shared observer type expects.
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getCourseCart().map(cart -> cart.courseEntityList), showLoading,
                TAG_CART, 0, new ArgsWrapper<>(""), true, false, null, false, null);
    }

    public void addCourseCart(String courseId, LifecycleOwner owner,
                              Observer<Tuple5<String, Boolean, ArgsWrapper<String>, List<CourseEntity>, BusinessErrorException>> observer) {
        observeOnce(owner, observer);
        requestOrLoadData(Injection.INSTANCE.getDataRepository().addCourseCart(courseId), true, TAG_CART, 0,
                new ArgsWrapper<>(courseId), true, false, null, false, null);
    }

    public void removeCourseCart(List<String> courseIds, LifecycleOwner owner,
                                 Observer<Tuple5<String, Boolean, ArgsWrapper<String>, List<CourseEntity>, BusinessErrorException>> observer) {
        observeOnce(owner, observer);
        // The ids are joined with commas for the ArgsWrapper: ["a", "b"] gives "a,b", and an empty
        // list gives "".
        requestOrLoadData(Injection.INSTANCE.getDataRepository().removeCourseCart(courseIds), true, TAG_CART, 0,
                new ArgsWrapper<>(String.join(",", courseIds)), true, false, null, false, null);
    }
}
