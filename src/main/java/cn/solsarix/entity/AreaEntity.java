package cn.solsarix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities (children), or a city; code is the region code.
 */
public class AreaEntity implements Serializable {
    private String code;
    private String name;
    /**
     * Holds the same type, so a province lists its cities here. Check for null before walking the
     * list, since a city may carry none.
     */
    private List<AreaEntity> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaEntity> getChildren() {
        return children;
    }

    public void setChildren(List<AreaEntity> children) {
        this.children = children;
    }
}
