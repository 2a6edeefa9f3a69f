/*
 * Holds a study target's plan as one buyable offer: its display texts, price, original price and
 * discount, whether it is bought, and its stages. The full constructor sets the inherited id and
 * every other field except title, which stays null. The stage list, the label id and the discount
 * are private and reached only through their getters.
 */
package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * The course plan of one study target, in stages.
 */
public class TargetStudyPlanEntity extends BaseEntity {
    public String name;
    public String title;
    public String image;
    public String summary;
    public String studyTargetName;
    private String studyTargetLabelId;
    private List<StudyPlanStageEntity> courseStudyPlanStages;
    public float price;
    public boolean bought;
    public float originalPrice;
    private float priceDiscount;
    public String detailUrl;

    public TargetStudyPlanEntity() {
    }

    public TargetStudyPlanEntity(String id, String name, String image, float price, String summary, boolean bought,
                                 float originalPrice, float priceDiscount, String studyTargetName, String studyTargetLabelId,
                                 String detailUrl, List<StudyPlanStageEntity> courseStudyPlanStages) {
        // id is the field inherited from BaseEntity, assigned here like the class's own fields.
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.summary = summary;
        this.bought = bought;
        this.originalPrice = originalPrice;
        this.priceDiscount = priceDiscount;
        this.studyTargetName = studyTargetName;
        this.studyTargetLabelId = studyTargetLabelId;
        this.detailUrl = detailUrl;
        this.courseStudyPlanStages = courseStudyPlanStages;
    }

    /** What joining the whole plan saves against buying its courses one by one. */
    public float getPriceDiscount() {
        return priceDiscount;
    }

    public String getStudyTargetLabelId() {
        return studyTargetLabelId;
    }

    public List<StudyPlanStageEntity> getCourseStudyPlanStages() {
        return courseStudyPlanStages;
    }

    /**
     * Null and empty lists both give false, so callers can test this before walking the stages
     * with no separate null check.
     */
    public boolean hasCourseStudyPlanStages() {
        return courseStudyPlanStages != null && !courseStudyPlanStages.isEmpty();
    }
}
