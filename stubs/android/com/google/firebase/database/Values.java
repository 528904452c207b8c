/*
 * Part of the Firebase Realtime Database stand-in (com.google.firebase.database): turns what the
 * app writes into the stored form and the stored form back into what readers get.
 *
 * Stored form: a node is null (absent), a String, Boolean, Long (whole numbers), Double, or a
 * TreeMap of child key to node in Firebase key order (integer keys first, by value). Lists are
 * stored as maps keyed "0", "1", ...; objects (POJOs) as maps of their fields. Stored trees are
 * never changed in place, so snapshots can share them.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    static final Gson GSON = new Gson();

    /**
     * Keys that are 32-bit integers come first in numeric order, then the others as strings.
     */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private Values() {
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    /**
     * Empty maps and lists count as no value (null).
     */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Map) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(node, String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof List) {
            TreeMap<String, Object> node = newNode();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                putChild(node, String.valueOf(i), toStored(list.get(i)));
            }
            return node.isEmpty() ? null : node;
        }
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return toStored(list);
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                putChild(node, entry.getKey(), fromJson(entry.getValue()));
            }
            return node.isEmpty() ? null : node;
        }
        if (json.isJsonArray()) {
            TreeMap<String, Object> node = newNode();
            JsonArray array = (JsonArray) json;
            for (int i = 0; i < array.size(); i++) {
                putChild(node, String.valueOf(i), fromJson(array.get(i)));
            }
            return node.isEmpty() ? null : node;
        }
        JsonPrimitive primitive = (JsonPrimitive) json;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return number(primitive.getAsNumber());
        }
        return primitive.getAsString();
    }

    /**
     * Whole numbers are kept as Long, others as Double.
     */
    private static Object number(Number number) {
        if (number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return number.longValue();
        }
        double d = number.doubleValue();
        if (!Double.isInfinite(d) && !Double.isNaN(d) && d == Math.rint(d) && Math.abs(d) < 9.0e15) {
            return (long) d;
        }
        return d;
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object child) {
        if (child != null) {
            node.put(key, child);
        }
    }

    /**
     * The node with value stored at path below it (null removes); maps on the way are copied.
     */
    static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = newNode();
        if (node instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) node;
            copy.putAll(map);
        }
        String key = path.get(index);
        putChild(copy, key, setAt(copy.remove(key), path, index + 1, value));
        return copy.isEmpty() ? null : copy;
    }

    static Object getAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /**
     * Maps come back as HashMap, or as ArrayList when their keys are list indexes (0, 1, ...,
     * with at most as many gaps as entries); numbers as Long or Double.
     */
    static Object toPublic(Object stored) {
        if (!(stored instanceof Map)) {
            return stored;
        }
        Map<?, ?> node = (Map<?, ?>) stored;
        int max = -1;
        boolean indexes = true;
        for (Object key : node.keySet()) {
            Integer index = intKey((String) key);
            if (index == null || index < 0 || !String.valueOf(index).equals(key)) {
                indexes = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (indexes && max < 2 * node.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPublic(node.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : node.entrySet()) {
            map.put((String) entry.getKey(), toPublic(entry.getValue()));
        }
        return map;
    }

    /**
     * Converts the stored value to type: as it is when it already fits, else through Gson (an
     * object's fields by name). Throws DatabaseException when it cannot be converted.
     */
    static Object convert(Object stored, Type type) {
        if (stored == null) {
            return null;
        }
        Object value = toPublic(stored);
        Class<?> raw = rawClass(type);
        if (raw != null && raw.isInstance(value) && (raw == type || raw == Map.class || raw == List.class || raw == Object.class)) {
            return value;
        }
        try {
            return GSON.fromJson(GSON.toJsonTree(value), type);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type, e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }

    private static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11) {
            return null;
        }
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
