/*
 * Keeps one record per plugin and service pair in a static map, with every access locked on the
 * map. getOrCreateService reuses a live record or replaces a dead one, then asks it for a binder
 * for the calling process outside the lock. releaseService and onProcessDied drop a process
 * reference and remove the record once the remaining count is zero or below.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.mobilesafe.svcmanager.PluginServiceRecord;

import java.util.HashMap;
import java.util.Map;

public class PluginServiceManager {
    public static Map<String, PluginServiceRecord> records = new HashMap<String, PluginServiceRecord>();

    public static IBinder getOrCreateService(String pluginId, 
            String serviceName, int processId, IBinder processBinder) throws RemoteException {

        PluginServiceRecord sr = null;
        
        synchronized (records) {
            String key = buildKey(pluginId, serviceName);
            sr = records.get(key);

            // A record whose service has died is replaced by a new one.
            if (sr != null && !sr.isServiceAlive()) {
                sr = null;
            }

            if (sr == null) {
                sr = new PluginServiceRecord(pluginId, serviceName);
                records.put(key, sr);
            }
        }
        
        return sr.getService(processId, processBinder);
    }

    public static String buildKey(String pluginId, String serviceName) {
        // Plugin "a" with service "b" gives the key "a-b".
        return pluginId + "-" + serviceName;
    }
    
    public static void releaseService(String pluginId, String serviceName, int processId) {
        synchronized (records) {
            PluginServiceRecord sr = records.get(buildKey(pluginId, serviceName));
            if (sr != null && sr.decrementProcessRef(processId) <= 0) {
                removeRecord(sr);
            }
        }
    }
    
    public static void onProcessDied(String pluginId, String serviceName, int processId) {
        synchronized (records) {
            PluginServiceRecord sr = records.get(buildKey(pluginId, serviceName));
            if (sr != null && sr.refProcessDied(processId) <= 0) {
                removeRecord(sr);
            }
        }
    }
    
    /**
     * Java monitors are reentrant, so calls from the locked blocks above can take this lock again.
     */
    public static void removeRecord(PluginServiceRecord sr) {
        synchronized (records) {
            String key = buildKey(sr.mPluginName, sr.mServiceName);
            // With no plugin binder the record is only logged and stays in the map.
            if (sr.mPluginBinder == null) {
                Statistics.log("ws001", "psm.rpsr: mpb nil");
                return;
            }
            // The binder is released before the entry is removed, all under the map lock.
            PluginBinderManager.releaseBinder(sr.mPluginBinder);
            records.remove(key);
        }
    }
}
