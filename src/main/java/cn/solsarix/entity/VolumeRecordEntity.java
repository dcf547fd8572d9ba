/*
 * Serializable bean for one diagnosis result record: an id, vin, pdid, grade, score and creation
 * time as strings, plus a list of per-ECU name and status entries. Accessors store and return
 * references as given, with no copying or validation.
 */
package cn.solsarix.entity;

import java.io.Serializable;
import java.util.List;

public class VolumeRecordEntity implements Serializable {

    /**
     * diagnosisResultId : string
     * vin : string
     * pdid : string
     * grade : string
     * score : string
     * createTime : string
     * diagnosisResultStatus : [{"ecuName":"string","status":"string"}]
     */

    private String diagnosisResultId;
    private String vin;
    private String pdid;
    private String grade;
    /**
     * Kept as a string, so no numeric parsing or range check happens here.
     */
    private String score;
    private String createTime;
    /**
     * The getter returns this same reference, so a caller's changes to the list show up in the
     * record, and the field is null until set. Serializing the record also needs the list
     * implementation to be serializable.
     */
    private List<DiagnosisResultStatusEntity> diagnosisResultStatus;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<DiagnosisResultStatusEntity> getDiagnosisResultStatus() {
        return diagnosisResultStatus;
    }

    public void setDiagnosisResultStatus(List<DiagnosisResultStatusEntity> diagnosisResultStatus) {
        this.diagnosisResultStatus = diagnosisResultStatus;
    }

    public String getPdid() {
        return pdid;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDiagnosisResultId() {
        return diagnosisResultId;
    }

    public void setDiagnosisResultId(String diagnosisResultId) {
        this.diagnosisResultId = diagnosisResultId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
