/*
 * Models the province-and-city tree as a list of provinces, each with an id, a name, its cities
 * and a selection flag. Both levels implement IPickerViewData and give the picker their name as
 * display text, so the same objects serve directly as picker options. Cities have a setter for
 * every field, so the client can build or alter entries, such as the whole-province one, besides
 * those read from the data.
 */
package com.cytevel.gkld.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 省市数据 of api/area/data. Stored with SystemUtils under "provincedata"; CityBean also travels in
 * intents and under "SELECTCITYS", so every level is Serializable.
 */
public class Province implements Serializable {

    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class ProvinceBean implements Serializable, IPickerViewData {
        /**
         * An int, so an id that is never set reads 0 rather than null.
         */
        private int cid;
        private String name;
        private List<CityBean> city;
        /**
         * Client-side selection state of the province list.
         */
        private boolean selected;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * select, all and proName are client-side: all marks the whole-province entry, whose proName
         * is "全部".
         */
        public static class CityBean implements Serializable, IPickerViewData {
            private int cid;
            private String name;
            /**
             * select and all are separate flags, both false until set; nothing in this class keeps
             * them consistent with proName.
             */
            private boolean select;
            private boolean all;
            private String proName;

            public int getCid() {
                return cid;
            }

            /**
             * cid has a setter here, unlike ProvinceBean's, so a client-made entry can be given
             * any id.
             */
            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isAll() {
                return all;
            }

            public void setAll(boolean all) {
                this.all = all;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
