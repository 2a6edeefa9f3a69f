/*
 * Loads the cart through CourseCartViewModel and shows it in a list whose rows read the shared set
 * of ticked course ids. Tapping a row toggles its id and recomputes the total. Each load or
 * removal result passes through showCart, which drops ticks for courses no longer listed. Settling
 * asks the repository to prepare an order for the ticked ids and then routes to the order page;
 * removing sends the same ids to the view model.
 */
package com.bralatec.module_study.activity.course

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.base.AppViewModelFactory
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.bralatec.module_study.vm.CourseCartViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rxjava.rxlife.RxLife

/**
 * The course cart (/study/course-cart): the courses the user put in it, each ticked or not; the
 * ticked ones add up to a total and are bought together (the order page opens) or taken out.
 */
class CourseCartActivity : AppCompatActivity() {

    /**
     * Course ids ticked by the user; insertion order is kept, so settle and remove send the ids in
     * the order they were ticked.
     */
    private val checked = linkedSetOf<String>()
    private lateinit var viewModel: CourseCartViewModel
    private val adapter = object : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_item_cart_course) {
        override fun convert(holder: BaseViewHolder, item: CourseEntity) {
            holder.setText(R.id.tvCartCourseChecked, if (item.id in checked) "●" else "○")
                .setText(R.id.tvCartCourseName, item.name)
                .setText(R.id.tvCartCoursePrice, "¥" + item.price.format())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_course_cart)
        viewModel = ViewModelProvider(this, AppViewModelFactory.getInstance()).get(CourseCartViewModel::class.java)
        val list = findViewById<RecyclerView>(R.id.rvCartCourses)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.getItem(position).id
            // remove returns false when the id was not ticked, so one tap ticks a row and the next
            // tap unticks it.
            if (!checked.remove(id)) {
                checked.add(id)
            }
            adapter.notifyDataSetChanged()
            showTotal()
        }
        findViewById<View>(R.id.tvCartBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvCartSettle).setOnClickListener { settle() }
        findViewById<View>(R.id.tvCartRemove).setOnClickListener { remove() }
        // A failed load is shown as an empty cart.
        viewModel.loadCourseCart(false, this) { showCart(if (it.second) it.forth else null) }
    }

    private fun showCart(courses: List<CourseEntity>?) {
        val list = courses ?: emptyList()
        // Ticks for courses no longer in the cart are dropped, so the total and any later settle
        // cover only listed courses.
        checked.retainAll(list.map { it.id }.toSet())
        adapter.setList(list)
        findViewById<View>(R.id.tvCartEmpty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        showTotal()
    }

    private fun showTotal() {
        // Sums the prices of ticked rows only, e.g. ticked courses at 30 and 20 give 50; with
        // nothing ticked the total is 0.
        val total = adapter.data.filter { it.id in checked }.map { it.price }.sum()
        findViewById<TextView>(R.id.tvCartTotal).text = "合计：¥" + total.format()
    }

    /** The ticked courses go to the order page together. */
    private fun settle() {
        if (checked.isEmpty()) {
            ToastUtil.showCenter("请选择要结算的课程")
            return
        }
        Injection.getDataRepository().prepareCourseOrder(checked.toList())
            .to(RxLife.toMain(this))
            .subscribe({ RouterStudy.navigateOrderPreparePage(it, SOURCE_COURSE_CART, false) },
                { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    private fun remove() {
        if (checked.isEmpty()) {
            ToastUtil.showCenter("请选择要移除的课程")
            return
        }
        viewModel.removeCourseCart(checked.toList(), this) { showCart(if (it.second) it.forth else null) }
    }

    companion object {
        /**
         * Passed to the order page as the source of the order.
         */
        const val SOURCE_COURSE_CART = 46
    }
}
