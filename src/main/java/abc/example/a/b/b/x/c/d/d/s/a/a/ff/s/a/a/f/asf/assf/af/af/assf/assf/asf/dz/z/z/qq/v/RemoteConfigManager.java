/*
 * Keeps remote settings in memory behind one read-write lock: defaults per namespace, a pending
 * fetch, and the active values. fetch stores a new map as pending, activate swaps it in, and reads
 * check active first and then the namespace's defaults. Active values are not split by namespace,
 * so an active key answers for every namespace.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.free.bitcoin.miner.pro.App;
import com.google.android.gms.internal.zzexb;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.RemoteConfigService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The app's remote settings. Defaults come from res/xml/default_config.xml (MainActivity loads
 * them through applyDefaults), fetch() takes the values published on the Remote Config service and
 * activate() makes them the ones read. An active value wins over a default; a key with neither
 * reads as "" or 0.
 */
public final class RemoteConfigManager {

    /**
     * Created lazily by getInstance from the application context.
     */
    static RemoteConfigManager instance;
    public final Context mContext;
    /**
     * Guards defaults, fetched and active; writers take the write lock and getString takes the
     * read lock.
     */
    public final ReadWriteLock configLock = new ReentrantReadWriteLock();
    /** Which defaults are stored per namespace, so MainActivity reads the XML only once. */
    public final DefaultsRecord defaultsRecord = new DefaultsRecord();
    private final Map<String, Map<String, String>> defaults = new HashMap<>();
    /**
     * Null means no fetch is waiting to be activated.
     */
    private Map<String, String> fetched;
    /**
     * Starts empty, so until the first activate every read falls back to defaults.
     */
    private Map<String, String> active = new HashMap<>();

    private RemoteConfigManager(Context context) {
        mContext = context;
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager(App.getInstance().getApplicationContext());
        }
        return instance;
    }

    public void applyDefaults(Map<String, Object> values, String namespace) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Each value is stored in its String.valueOf form, e.g. Integer 5 becomes "5" and true
            // becomes "true".
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        configLock.writeLock().lock();
        try {
            // Replaces the namespace's whole map, so keys from an earlier call for that namespace
            // are dropped.
            defaults.put(namespace, strings);
        } finally {
            configLock.writeLock().unlock();
        }
    }

    /** Nothing to set up: the service is reached on each fetch. */
    public void initialize() {
    }

    public Task<Void> fetch() {
        // The service call runs before the lock is taken, so reads are not blocked while it runs;
        // the returned task is already complete.
        Map<String, String> values = RemoteConfigService.fetch();
        configLock.writeLock().lock();
        try {
            fetched = values;
        } finally {
            configLock.writeLock().unlock();
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetch's values active; false when nothing was fetched since. */
    public boolean activate() {
        configLock.writeLock().lock();
        try {
            if (fetched == null) {
                return false;
            }
            // The fetched map replaces active wholesale, so a key missing from it falls back to
            // its default again.
            active = fetched;
            // Cleared so that a second activate without a new fetch returns false.
            fetched = null;
            return true;
        } finally {
            configLock.writeLock().unlock();
        }
    }

    public String getString(String key, String namespace) {
        configLock.readLock().lock();
        try {
            if (active.containsKey(key)) {
                return active.get(key);
            }
            Map<String, String> nsDefaults = defaults.get(namespace);
            // E.g. a key absent from active whose namespace defaults hold "0.1" returns "0.1"; an
            // unknown namespace returns "".
            return nsDefaults != null && nsDefaults.containsKey(key) ? nsDefaults.get(key) : "";
        } finally {
            configLock.readLock().unlock();
        }
    }

    public double getDouble(String key, String namespace) {
        try {
            // Text such as "" or "abc" throws NumberFormatException and gives 0, so a missing key
            // reads as 0.
            return Double.parseDouble(getString(key, namespace).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static final class DefaultsRecord {
        private final Map<String, zzexb> stored = new HashMap<>();

        /** Namespace -> the stored defaults' resource and record version. */
        public Map<String, zzexb> getStoredDefaults() {
            return stored;
        }

        /** The record's version. */
        public long getVersion() {
            // Always 0, whatever has been stored.
            return 0L;
        }

        public void putStoredDefaults(String namespace, zzexb entry) {
            stored.put(namespace, entry);
        }
    }
}
