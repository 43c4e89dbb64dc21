/*
 * Holds one person's resume record as plain private fields, each read and written through its own
 * getter and setter with no checks or conversion, so whatever a caller or deserializer puts in
 * comes back out unchanged. Implementing Serializable lets a whole record be written and restored
 * through Java serialization, since every field is a primitive or a String.
 */
package com.cytevel.gkld.bean;

import java.io.Serializable;

public class PersonResumeBean implements Serializable {

    /**
     * Every int field starts at 0, so a value of 0 cannot be told apart from one that was never
     * set.
     */
    private int user_id;
    private int education;
    private int major_id;
    /**
     * String fields stay null until set, and callers reading them need to allow for that.
     */
    private String major_name;
    private int province;
    private int city;
    private int region;
    private int degree;
    private int politics_face;
    private int work_years;
    /**
     * Stored as free text rather than a numeric id, unlike most of the other fields.
     */
    private String target_hire;
    private int gender;
    /**
     * Kept as one String, not a list; any splitting into separate ids happens outside this class.
     */
    private String area_ids;
    /**
     * Times are plain text, not parsed or validated here, so their format is whatever the setter
     * was given.
     */
    private String create_time;
    private int create_by;
    private String modify_time;
    private int modify_by;
    /**
     * Set separately from gender; nothing here keeps the two in step, so changing one does not
     * update the other.
     */
    private String format_gender;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getPolitics_face() {
        return politics_face;
    }

    public void setPolitics_face(int politics_face) {
        this.politics_face = politics_face;
    }

    public int getWork_years() {
        return work_years;
    }

    public void setWork_years(int work_years) {
        this.work_years = work_years;
    }

    public String getTarget_hire() {
        return target_hire;
    }

    public void setTarget_hire(String target_hire) {
        this.target_hire = target_hire;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getArea_ids() {

        return area_ids;
    }

    public void setArea_ids(String area_ids) {
        this.area_ids = area_ids;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreate_by() {
        return create_by;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getModify_by() {
        return modify_by;
    }

    public void setModify_by(int modify_by) {
        this.modify_by = modify_by;
    }

    public String getFormat_gender() {
        return format_gender;
    }

    public void setFormat_gender(String format_gender) {
        this.format_gender = format_gender;
    }
}
