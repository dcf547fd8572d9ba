package cn.elbedor.zzkit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A map that can be put into an Intent or a Bundle as one Serializable extra.
 */
public class SerializableMap<T> implements Serializable {
    private Map<String, T> map = new HashMap<>();

    public Map<String, T> getMap() {
        return map;
    }

    public void setMap(Map<String, T> map) {
        this.map = map;
    }
}
