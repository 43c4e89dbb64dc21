/*
 * Holds app-wide string keys and integer codes that screens share, so both sides of a save and
 * read, or of a request and its result, refer to the same value. The integer request codes 1
 * through 7 are distinct from one another.
 */
package com.cytevel.gkld.bean;

/**
 * @desc:常量保存
 */

public class Constants {
    public static final String APPUSERBEAN = "user";
    /**
     * Same value as the platform's Activity.RESULT_OK, which is -1.
     */
    public static final int RESULTCODE=-1;
    public static final String FIRSTSTARTAPP="ISFIRST";
    public static final String BASRDATESNAME="basedatas";
    public static final String PROVINCEDATA="provincedata";
    public static final String CURENTVERSION="V2";
    public static final String SEARCHHISTORY="searchhistory";
    public static final String ANDROIDVERSIONURL="ANDROIDVERSIONURL";
    public static final String ANDROIDVERSIONCODE="ANDROIDVERSIONCODE";
    public static final String ANDROIDVERSIONNAME="ANDROIDVERSIONNAME";
    public static final String ANDROIDVERSIONCONTENT="ANDROIDVERSIONCONTENT";
    public static final String ANDROIDUPDATEVERSION="ANDROIDUPDATEVERSION";
    public static final String ANDROIDVERSIONSHAREURL="ANDROIDVERSIONSHAREURL";
    public static final String ANDROIDVERSIONSHARECONTENT="ANDROIDVERSIONSHARECONTENT";
    public static final String ANDROIDVERSIONSHARETITLE="ANDROIDVERSIONSHARETITLE";
    public static final String BUNDLE="bundle";
    public static final String DOWNLOADNOTIFICATIONID="downloadnotificationid";
    public static final String DOWNLOADNOTIFICATIONNAME="downloadnotificationname";
    public static final String VERSION="VERSION";
    public static final String SELECTCITYS="SELECTCITYS";
    public static final String SELECTEXAM="SELECTEXAM";
    public static final String UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET";
    public static final String SAVED_IMAGE_DIR_PATH = "gkld";
    /**
     * Codes 1 to 7 must stay unique; reusing a number would make results or permission callbacks
     * from two different requests indistinguishable in a handler that switches on the code.
     */
    public static final int REQUESTAREA = 1;
    public static final int REQUESTEXAM=2;
    public static final int REQUESTMAJOR=3;
    public static final int REQUESTLOCATION=4;
    /**
     * Continues the same numbering, so a new code should take the next unused number, 8.
     */
    public static final int REQUSETWIRTEANDSDK=5;
    public static final int REQUSETWIRTEANDCAMERASDK=6;
    public static final int REQUESTMAJORDIALOG=7;
    public static final String SECRET="YOUR_API_SECRET";
}
