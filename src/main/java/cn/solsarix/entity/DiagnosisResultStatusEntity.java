/*
 * Serializable pair of strings holding one ECU name and its status, used as the element type of
 * VolumeRecordEntity's diagnosisResultStatus list.
 */
package cn.solsarix.entity;

import java.io.Serializable;

public class DiagnosisResultStatusEntity implements Serializable {

    /**
     * ecuName : string
     * status : string
     */

    private String ecuName;
    private String status;

    public String getEcuName() {
        return ecuName;
    }

    public void setEcuName(String ecuName) {
        this.ecuName = ecuName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
