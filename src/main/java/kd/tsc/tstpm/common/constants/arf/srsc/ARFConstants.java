/*
 * Holds string keys that name an application form entity and its fields: the person stage,
 * identity-card images, validity dates and issuing office, work address, industry category,
 * foreign language, attachment metadata and the source system, so callers can share one spelling
 * of each.
 */
package kd.tsc.tstpm.common.constants.arf.srsc;

public interface ARFConstants {
    // 申请表单实体
    static final String KEY_ARFRSM = "arfrsm";
    // 人员阶段
    static final String KEY_STAGETYPE = "stageType";
    /**
     * Differs from KEY_STAGETYPE only in letter case, so the two values are distinct strings and a
     * case-sensitive lookup with one will not match the other.
     */
    static final String KEY_STAGETYPE_FILED = "stagetype";
    //文件ID
    static final String KEY_FFILEID = "ffileid";
    // 身份证正面照片
    static final String KEY_CERTFRONTIMG = "certfrontimg";
    // 身份证反面照片
    static final String KEY_CERTBACKIMG = "certbackimg";
    //证件开始时间
    static final String KEY_CERTSTARTTIME = "certstarttime";
    //证件结束时间
    static final String KEY_CERTENDTIME = "certendtime";
    //是否长期有效
    static final String KEY_ISLONGVALID = "islongvalid";
    //工作地点
    static final String KEY_WORKADDRESS = "workaddress";
    //行业网类别
    static final String KEY_INDUSTRYTYPETXT = "industrytypetxt";
    //外语语种
    static final String KEY_OTHLANGUAGETYPE = "othlanguagetype";

    //证件有效期
    static final String KEY_IDCARDVALIDITY = "idCardValidity";
    //签发机关
    static final String KEY_SIGNOFFICE = "signoffice";

    //附件大小
    static final String KEY_ATTACHMENTSIZE = "attachmentsize";
    //下载链接
    static final String KEY_DOWNLOADURL = "downloadurl";
    //附件名称
    static final String KEY_ATTACHMENTNAME = "attachmentname";
    //自定义文件名
    static final String KEY_CUSTOMFILENAME = "customfilename";
    //来源系统
    static final String KEY_TPSYS = "tpsys";
}
