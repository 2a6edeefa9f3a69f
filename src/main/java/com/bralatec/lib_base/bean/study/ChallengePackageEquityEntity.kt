package com.bralatec.lib_base.bean.study

/**
 * A package right as the rights list shows it: its numbered title, what it gives and whether it
 * is gained; imageRes is the icon (0 for none).
 */
class ChallengePackageEquityEntity(var name: String?, var desc: String?, var gained: Boolean) {
    var imageRes: Int = 0
}
