/*
 * Holds seven option lists, each of an OptionBean subtype that carries an id and a display name.
 * Only getters exist, so values reach these fields from outside these methods. The subtypes add
 * nothing except a client-side selection flag on exam categories.
 */
package com.cytevel.gkld.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 基础数据: the option lists of /api/sets/get (exam categories, education, gender, ...). Stored with
 * SystemUtils under "basedatas", so it and its nested beans are Serializable.
 */
public class BaseDataBean implements Serializable {
    private List<DegreeCategorysBean> degreeCategorys;
    private List<EducationCategorysBean> educationCategorys;
    private List<ExamCategorysBean> examCategorys;
    private List<GenderBean> gender;
    private List<PoliticsFaceBean> politicsFace;
    private List<TargetHireBean> targetHire;
    private List<WorkYearsBean> workYears;

    public List<DegreeCategorysBean> getDegreeCategorys() {
        return degreeCategorys;
    }

    public List<EducationCategorysBean> getEducationCategorys() {
        return educationCategorys;
    }

    public List<ExamCategorysBean> getExamCategorys() {
        return examCategorys;
    }

    public List<GenderBean> getGender() {
        return gender;
    }

    public List<PoliticsFaceBean> getPoliticsFace() {
        return politicsFace;
    }

    public List<TargetHireBean> getTargetHire() {
        return targetHire;
    }

    public List<WorkYearsBean> getWorkYears() {
        return workYears;
    }

    /**
     * One option of a list: its id and the name shown (also in pickers).
     */
    public static class OptionBean implements Serializable, IPickerViewData {
        /**
         * Numeric id of the option; name is its display text.
         */
        private int cid;
        private String name;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        /**
         * Pickers list options by name, so an option with a null name shows as null text.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class DegreeCategorysBean extends OptionBean {
    }

    public static class EducationCategorysBean extends OptionBean {
    }

    /**
     * Only this option type carries a mutable flag, so a list of exam categories can track which
     * entries are ticked.
     */
    public static class ExamCategorysBean extends OptionBean {
        /**
         * Client-side selection state; not sent by the server.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changing the flag alters the shared bean, so a stored list read back later carries
         * whatever was last set before saving.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class GenderBean extends OptionBean {
    }

    public static class PoliticsFaceBean extends OptionBean {
    }

    public static class TargetHireBean extends OptionBean {
    }

    public static class WorkYearsBean extends OptionBean {
    }
}
