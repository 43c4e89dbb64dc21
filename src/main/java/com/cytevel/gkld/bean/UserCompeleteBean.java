/*
 * Holds competition statistics for a job: view, intention and hire counts, a compete score, the
 * job id and a breakdown by education group. Every value is kept as received, with no computation
 * here; the nested EducationGroupRatioBean describes one group in that breakdown.
 */
package com.cytevel.gkld.bean;

import java.util.List;

public class UserCompeleteBean {

    /**
     * Counts and the score are Strings, so arithmetic on them needs parsing first, and a missing
     * value stays null rather than 0.
     */
    private String views_count;
    private String intention_count;
    private String hires;
    private String compete_score;
    /**
     * Stays null until set; an empty list and a missing list are different values to callers.
     */
    private List<EducationGroupRatioBean> education_group_ratio;
    private String job_id;

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getViews_count() {
        return views_count;
    }

    public void setViews_count(String views_count) {
        this.views_count = views_count;
    }

    public String getIntention_count() {
        return intention_count;
    }

    public void setIntention_count(String intention_count) {
        this.intention_count = intention_count;
    }

    public String getHires() {
        return hires;
    }

    public void setHires(String hires) {
        this.hires = hires;
    }

    public String getCompete_score() {
        return compete_score;
    }

    public void setCompete_score(String compete_score) {
        this.compete_score = compete_score;
    }

    public List<EducationGroupRatioBean> getEducation_group_ratio() {
        return education_group_ratio;
    }

    public void setEducation_group_ratio(List<EducationGroupRatioBean> education_group_ratio) {
        this.education_group_ratio = education_group_ratio;
    }

    /**
     * Static nested, so list items can be created without an enclosing UserCompeleteBean.
     */
    public static class EducationGroupRatioBean {

        /**
         * count and cid are text, while ratio is a float that defaults to 0 when absent; nothing
         * here checks that the ratios add up or agree with count.
         */
        private String count;
        private String name;
        private String cid;
        private float ratio;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }
}
