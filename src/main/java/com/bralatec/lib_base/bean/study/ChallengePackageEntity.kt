package com.bralatec.lib_base.bean.study

/**
 * A study challenge package on sale, with the rights it brings.
 */
class ChallengePackageEntity : ChallengePackageSummaryEntity() {
    var equityList: List<ChallengeEquityListInner>? = null
}
