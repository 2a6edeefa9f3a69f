package com.bralatec.lib_base.constant;

/**
 * Business values shared by several modules.
 */
public class CommonBusinessConstants {

    /**
     * The slogan an order page shows for where the order came from (the page's source action);
     * null when that source has none. 4 is a points exchange, 51 the oral training camp.
     */
    public static String extractSloganForOrderSource(int sourceAction) {
        switch (sourceAction) {
            case 4:
                return "积分兑换课程";
            case 51:
                return "口语训练营专享";
            default:
                return null;
        }
    }
}
