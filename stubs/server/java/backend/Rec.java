// Backend stand-in: one stored record (an account, a job, a resume part, a delivery...), kept as
// ordered fields so that Gson writes it with the field names the app's entity classes read.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Rec extends LinkedHashMap<String, Object> {

    public static Rec of(Object... pairs) {
        Rec rec = new Rec();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            rec.put((String) pairs[i], pairs[i + 1]);
        }
        return rec;
    }

    public Rec set(String key, Object value) {
        put(key, value);
        return this;
    }

    public String s(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String s(String key, String fallback) {
        String value = s(key);
        return value == null ? fallback : value;
    }

    public int i(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public boolean b(String key) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : "true".equals(value);
    }

    public Rec rec(String key) {
        return (Rec) get(key);
    }

    @SuppressWarnings("unchecked")
    public List<Rec> list(String key) {
        Object value = get(key);
        if (value == null) {
            List<Rec> list = new ArrayList<>();
            put(key, list);
            return list;
        }
        return (List<Rec>) value;
    }

    /** A new record with just these fields of this one (those present). */
    public Rec pick(String... keys) {
        Rec out = new Rec();
        for (String key : keys) {
            if (containsKey(key)) {
                out.put(key, get(key));
            }
        }
        return out;
    }
}
