package com.example.swp.suiyiliao.database.dao;

import java.io.Serializable;
import java.util.Map;

/**
 * 可序列化的Map，用于在Intent里传递消息的扩展字段
 */
public class SerializableMap implements Serializable {
    /**
     * The map and every value in it must be Serializable, or writing this object fails.
     */
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
