package com.cytevel.gkld.bean;

import java.util.List;

/**
 * 职位对比 of /api/exam/jobCompare: value[0] belongs to the first job, value[1] to the second.
 */
public class CompareBean {

    private ComparePositionBean compare_position;
    private List<CompareListBean> compare_list;

    public ComparePositionBean getCompare_position() {
        return compare_position;
    }

    public List<CompareListBean> getCompare_list() {
        return compare_list;
    }

    /**
     * The two job names of the header.
     */
    public static class ComparePositionBean {
        private List<String> value;

        public List<String> getValue() {
            return value;
        }
    }

    public static class CompareListBean {
        private String name;
        private List<String> value;

        public String getName() {
            return name;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
