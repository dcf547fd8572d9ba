package cn.solsarix.entity;

import java.io.Serializable;

/**
 * A certificate type the owner may bind with: its name and the code (val) sent for it.
 */
public class UserIdTypeRespEntity implements Serializable {
    private String name;
    /**
     * The code sent for this type. name is only shown. From Kotlin the property must be written in
     * backticks, because val is a keyword.
     */
    private String val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
