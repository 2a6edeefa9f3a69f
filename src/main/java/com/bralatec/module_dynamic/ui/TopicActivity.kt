/*
 * Shows a topic's or a place's moments under a title. With a topic id it requests the topic's info
 * and fills in the name and count when topic answers. With only an address name, that name becomes
 * the title. A SquareFragment given both extras does the listing.
 */
package com.bralatec.module_dynamic.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.module_dynamic.vm.DynamicViewModel
import com.bralatec.module_publish.R
import com.bralatec.module_publish.databinding.DynamicActivityTopicBinding

/**
 * A topic's page (/dynamic/topic, "topic_id"): its name, how many moments it holds and its
 * moments; or, with "address_name", the moments published at that place.
 */
class TopicActivity : BaseActivity<DynamicActivityTopicBinding, DynamicViewModel>() {

    override fun layoutId(): Int = R.layout.dynamic_activity_topic

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val topicId = intent.getStringExtra(SquareFragment.KEY_TOPIC_ID)
        val addressName = intent.getStringExtra(SquareFragment.KEY_ADDRESS_NAME)
        val title = binding.root.findViewById<TextView>(R.id.tv_topic_title)
        // Without a topic id no topic info is requested, and the count view keeps its layout text.
        if (topicId == null) {
            title.text = addressName
        } else {
            viewModel.topic.observe(this) {
                title.text = "#" + it.name
                binding.root.findViewById<TextView>(R.id.tv_topic_count).text =
                    getString(R.string.dynamic_topic_count, it.momentCount)
            }
            viewModel.loadTopicInfo(topicId)
        }
        if (savedInstanceState == null) {
            val list = SquareFragment()
            // Both values are passed on even when null, so the fragment makes the same choice of
            // topic or place as this page.
            list.arguments = Bundle().apply {
                putString(SquareFragment.KEY_TOPIC_ID, topicId)
                putString(SquareFragment.KEY_ADDRESS_NAME, addressName)
            }
            supportFragmentManager.beginTransaction().add(R.id.fl_container, list).commitNow()
        }
    }
}
