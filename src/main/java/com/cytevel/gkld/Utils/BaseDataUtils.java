/*
 * Turns numeric codes into display names by searching, one entry at a time, the lookup lists held
 * by the application-wide base data and province objects. Each lookup returns an empty string when
 * no entry matches.
 */
package com.cytevel.gkld.Utils;

import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Province;

public class BaseDataUtils {
    /**
     * Every getXxxName method here follows one pattern: it returns the name of the first entry
     * whose cid equals the argument, otherwise "".
     */
    public static String getEducationName(int educationid) {
        BaseDataBean baseData = Apt.getInstance().getBaseData();

        for(int i=0;i<baseData.getEducationCategorys().size();i++){
            if (baseData.getEducationCategorys().get(i).getCid() == educationid){
                return baseData.getEducationCategorys().get(i).getName();
            }
        }
        return "";
    }

    public static String getWorkYearName(int workyears) {
        BaseDataBean baseData = Apt.getInstance().getBaseData();

        for(int i=0;i<baseData.getWorkYears().size();i++){
            if (baseData.getWorkYears().get(i).getCid() == workyears){
                return baseData.getWorkYears().get(i).getName();
            }
        }
        return "";
    }

    public static String getDegreeName(int degree) {
        BaseDataBean baseData = Apt.getInstance().getBaseData();

        for(int i=0;i<baseData.getDegreeCategorys().size();i++){
            if (baseData.getDegreeCategorys().get(i).getCid() == degree){
                return baseData.getDegreeCategorys().get(i).getName();
            }
        }
        return "";

    }

    public static String getGenderName(int gender) {
        BaseDataBean baseData = Apt.getInstance().getBaseData();

        for(int i=0;i<baseData.getGender().size();i++){
            if (baseData.getGender().get(i).getCid() == gender){
                return baseData.getGender().get(i).getName();
            }
        }
        return "";
    }

    public static String getPolitialName(int politial) {
        BaseDataBean baseData = Apt.getInstance().getBaseData();

        for(int i=0;i<baseData.getPoliticsFace().size();i++){
            if (baseData.getPoliticsFace().get(i).getCid() == politial){
                return baseData.getPoliticsFace().get(i).getName();
            }
        }
        return "";
    }

    /**
     * Takes comma-separated numeric ids, for example "11,1101", and returns their names joined by
     * commas. A part that is not a number makes Integer.parseInt throw NumberFormatException, and
     * ids with no match add nothing.
     */
    public static String getAreaName(String area) {
        StringBuilder stringBuffer = new StringBuilder();
        String[] split = area.split(",");
        Province province = Apt.getInstance().getProvince();

        for (int i=0;i<split.length;i++){
            int areaid = Integer.parseInt(split[i]);
            for (int j=0;j<province.getProvince().size();j++){
                // A province match breaks out of the province loop, so its cities are not
                // searched.
                if (province.getProvince().get(j).getCid() == areaid){
                    stringBuffer.append(province.getProvince().get(j).getName() + ",");
                    break;
                }
                for (int k=0;k<province.getProvince().get(j).getCity().size();k++){
                    // 第一个省份只检查它的第一个城市
                    if (j==0&&k!=0){continue;}
                    if (province.getProvince().get(j).getCity().get(k).getCid() == areaid){
                        stringBuffer.append(province.getProvince().get(j).getCity().get(k).getName() + ",");
                        // This break leaves only the city loop, so the search goes on through the
                        // remaining provinces.
                        break;
                    }

                }

            }

        }
        // Drops the trailing comma; if nothing matched, the builder stays empty and "" is
        // returned.
        if (stringBuffer.length() >=1){
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    public static String getTargetHireName(int targetHireid) {
        BaseDataBean baseData = Apt.getInstance().getBaseData();

        for(int i=0;i<baseData.getTargetHire().size();i++){
            if (baseData.getTargetHire().get(i).getCid() == targetHireid){
                return baseData.getTargetHire().get(i).getName();
            }
        }
        return "";
    }
}
