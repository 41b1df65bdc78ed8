// Stand-in for MoEngage's MoEProperties: the attributes of one event, kept in insertion order.
package com.moe.pushlibrary.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoEProperties {

    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public MoEProperties addAttribute(String key, Object value) {
        attributes.put(key, value);
        return this;
    }
}
