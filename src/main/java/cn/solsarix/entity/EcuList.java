/*
 * Serializable bean carrying an ECU's id, name and status as strings. Its plain getters and
 * setters do no checks, so each field stays null until its setter runs.
 */
package cn.solsarix.entity;

import java.io.Serializable;

public class EcuList implements Serializable {

    /**
     * ecuId : string
     * ecuName : string
     * status : string
     */

    private String ecuId;
    private String ecuName;
    private String status;

    public void setEcuId(String ecuId) {
        this.ecuId = ecuId;
    }

    public String getEcuId() {
        return ecuId;
    }

    public void setEcuName(String ecuName) {
        this.ecuName = ecuName;
    }

    public String getEcuName() {
        return ecuName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
