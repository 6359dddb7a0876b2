// Stand-in for Firestore's class mapper (internal): pojos to maps and back, fields named by @FieldName.
package com.google.android.gms.internal;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DocumentReference;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldName;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zzevb {
    private zzevb() {
    }

    /** A pojo becomes a map of its fields; maps and lists are converted inside; plain values stay. */
    public static Object zzbw(Object obj) {
        if (obj == null || obj instanceof String || obj instanceof Number || obj instanceof Boolean
                || obj instanceof DocumentReference || obj instanceof FieldValue) {
            return obj;
        }
        if (obj instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) obj) {
                list.add(zzbw(item));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            if (obj instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                    // A key that is not a String throws ClassCastException here, while Firestore
                    // rejects maps with non-string keys with its own error.
                    map.put((String) entry.getKey(), zzbw(entry.getValue()));
                }
            } else {
                // Every non-static, non-transient field is read here, private ones too, while
                // Firestore maps public fields and getters, named by @PropertyName.
                for (Field field : fields(obj.getClass())) {
                    map.put(name(field), zzbw(field.get(obj)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Could not serialize object of type " + obj.getClass().getName(), e);
        }
        return map;
    }

    /** A new cls made with its no-argument constructor, each field present in map set from it. */
    @SuppressWarnings("unchecked")
    public static <T> T zza(Map<String, Object> map, Class<T> cls) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T obj = constructor.newInstance();
            for (Field field : fields(cls)) {
                Object value = map.get(name(field));
                if (value instanceof Map && !Map.class.isAssignableFrom(field.getType())) {
                    value = zza((Map<String, Object>) value, field.getType());
                }
                if (value != null) {
                    field.set(obj, convert(value, field));
                }
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + cls.getName(), e);
        }
    }

    private static Object convert(Object value, Field field) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // A long beyond 32 bits is cut down silently here, while Firestore throws when the
                // value does not fit an int.
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        if (type.isInstance(value) || (type == boolean.class && value instanceof Boolean)) {
            return value;
        }
        throw new RuntimeException("Could not deserialize object. Can't convert value of type " + value.getClass().getName()
                + " to " + type.getName() + " (found in field '" + name(field) + "')");
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String name(Field field) {
        FieldName fieldName = field.getAnnotation(FieldName.class);
        return fieldName != null ? fieldName.value() : field.getName();
    }
}
