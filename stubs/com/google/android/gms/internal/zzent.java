// Stand-in for Firestore's core query (internal): a path, equality filters, orders, a limit and a start-after cursor.
package com.google.android.gms.internal;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class zzent implements Comparator<zzerh> {
    private final zzerr path;
    private final List<Map.Entry<zzero, Object>> filters;
    /** Each order's field, and true when it is descending. */
    private final List<Map.Entry<zzero, Boolean>> orders;
    private final long limit;
    private final zzerh startAfter;

    private zzent(zzerr path, List<Map.Entry<zzero, Object>> filters, List<Map.Entry<zzero, Boolean>> orders, long limit, zzerh startAfter) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    /** All documents of a collection, or the one document at a document path. */
    public static zzent zza(zzerr path) {
        return new zzent(path, Collections.<Map.Entry<zzero, Object>>emptyList(), Collections.<Map.Entry<zzero, Boolean>>emptyList(), -1, null);
    }

    public zzerr zzccl() {
        return path;
    }

    public zzent whereEqualTo(zzero field, Object value) {
        List<Map.Entry<zzero, Object>> more = new ArrayList<>(filters);
        more.add(new SimpleImmutableEntry<>(field, value));
        return new zzent(path, more, orders, limit, startAfter);
    }

    public zzent orderBy(zzero field, boolean descending) {
        List<Map.Entry<zzero, Boolean>> more = new ArrayList<>(orders);
        more.add(new SimpleImmutableEntry<>(field, descending));
        return new zzent(path, filters, more, limit, startAfter);
    }

    public zzent limit(long limit) {
        return new zzent(path, filters, orders, limit, startAfter);
    }

    public zzent startAfter(zzerh document) {
        return new zzent(path, filters, orders, limit, document);
    }

    /** The documents this query finds among the given ones, in its order. */
    public List<zzerh> run(Map<zzerr, zzesq> documents) {
        List<zzerh> found = new ArrayList<>();
        for (Map.Entry<zzerr, zzesq> entry : documents.entrySet()) {
            zzerr at = entry.getKey();
            boolean inPlace = path.length() % 2 == 0 ? at.equals(path) : at.length() == path.length() + 1 && path.zzd(at);
            if (inPlace && matches(entry.getValue())) {
                found.add(new zzerh(zzerk.zzb(at), entry.getValue()));
            }
        }
        Collections.sort(found, this);
        if (startAfter != null) {
            while (!found.isEmpty() && compare(found.get(0), startAfter) <= 0) {
                found.remove(0);
            }
        }
        return limit >= 0 && found.size() > limit ? new ArrayList<>(found.subList(0, (int) limit)) : found;
    }

    /** Every filter holds, and every ordered field is present (the server leaves out the others). */
    private boolean matches(zzesq data) {
        for (Map.Entry<zzero, Object> filter : filters) {
            zzesl value = data.get(filter.getKey());
            if (value == null || compareValues(value.value(), filter.getValue()) != 0) {
                return false;
            }
        }
        for (Map.Entry<zzero, Boolean> order : orders) {
            if (data.get(order.getKey()) == null) {
                return false;
            }
        }
        return true;
    }

    /** By the orders, then by path in the direction of the last order. */
    @Override
    public int compare(zzerh a, zzerh b) {
        boolean descending = false;
        for (Map.Entry<zzero, Boolean> order : orders) {
            descending = order.getValue();
            int c = compareValues(a.zzcep().get(order.getKey()).value(), b.zzcep().get(order.getKey()).value());
            if (c != 0) {
                return descending ? -c : c;
            }
        }
        int c = a.zzcbp().zzccl().compareTo(b.zzcbp().zzccl());
        return descending ? -c : c;
    }

    /** null, then booleans, numbers (1 equals 1.0), strings; other kinds compare equal. */
    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        // Timestamps, bytes, references, geo points, arrays and maps all rank 4 here and tie,
        // while Firestore puts timestamps between numbers and strings and orders each kind.
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || rank(a) == 0 || rank(a) == 4) {
            return c;
        }
        if (a instanceof Number) {
            // Double.compare puts NaN above every number, while Firestore sorts NaN before all
            // other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }
}
