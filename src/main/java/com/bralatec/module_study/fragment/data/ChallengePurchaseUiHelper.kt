/*
 * Fills a challenge package layout from a ChallengePackageEntity and wires its three buttons to a
 * PageActionClickListener. populateChallengePurchaseData keeps the root it was given, and
 * registerCallback finds the buttons under that root, so it must be called after populating.
 */
package com.bralatec.module_study.fragment.data

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.bean.study.ChallengePackageEntity
import com.bralatec.lib_base.bean.study.ChallengePackageEquityEntity
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.InterestsAdapter

/**
 * Fills the challenge package page (name, summary, price, numbered rights, buyers) and reports its
 * buy and terms taps.
 */
class ChallengePurchaseUiHelper {

    interface PageActionClickListener {
        fun onBuyChallengePackageClick()

        fun onServiceTermsViewClick()

        fun onChallengeTermsViewClick()
    }

    private var root: ViewGroup? = null

    fun populateChallengePurchaseData(root: ViewGroup, entity: ChallengePackageEntity) {
        this.root = root
        root.findViewById<TextView>(R.id.tvChallengePackageName).text = entity.name
        root.findViewById<TextView>(R.id.tvChallengePackageDesc).text = entity.desc
        // For example, price 99, coin text 990 and 12 buyers give "¥99（990语贝）  12人已参加".
        root.findViewById<TextView>(R.id.tvChallengePackagePrice).text =
            "¥${entity.price}（${entity.parsePriceCoinAsString()}语贝）  ${entity.soldoutCount}人已参加"
        val rights = root.findViewById<RecyclerView>(R.id.rvChallengePackageEquity)
        rights.layoutManager = LinearLayoutManager(root.context)
        val adapter = InterestsAdapter(true, true)
        rights.adapter = adapter
        // Rights are numbered from 1 by position, so the second becomes "权益2" with its own name
        // and gained flag.
        adapter.setList(entity.equityList?.mapIndexed { i, e ->
            ChallengePackageEquityEntity("权益${i + 1}", e.name, e.gained)
        })
    }

    fun registerCallback(listener: PageActionClickListener) {
        // Before any populate call there is no root, so no listener is set.
        val root = root ?: return
        root.findViewById<TextView>(R.id.btnChallengePackageBuy).setOnClickListener { listener.onBuyChallengePackageClick() }
        root.findViewById<TextView>(R.id.tvChallengePackageServiceTerms).setOnClickListener { listener.onServiceTermsViewClick() }
        root.findViewById<TextView>(R.id.tvChallengePackageChallengeTerms).setOnClickListener { listener.onChallengeTermsViewClick() }
    }
}
