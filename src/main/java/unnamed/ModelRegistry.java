/*
 * Keeps one StringParser per parser class. Each parser is created on first request through the
 * class's no-argument constructor and reused after that. A process-wide instance is reachable
 * through getInstance, which is backed by SingletonHolder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ModelRegistry {
    public ModelRegistry(){

    }

    public static class SingletonHolder {
        public static ModelRegistry instance = new ModelRegistry();

        public static ModelRegistry getInstance() {
            return instance;
        }
    }


    public static ModelRegistry getInstance() {
        return SingletonHolder.getInstance();
    }


    public Map<Class<?>,StringParser> instances;

    public StringParser getOrCreate(Class<? extends StringParser> clazz) {
        if(!instances.containsKey(clazz)) {
            try {
                // newInstance needs an accessible no-argument constructor. If it fails, the
                // exception is printed, nothing is stored and the get below returns null, so the
                // next call tries again.
                instances.put(clazz,clazz.newInstance());
            }catch (java.lang.InstantiationException e){
                e.printStackTrace();
            }catch (java.lang.IllegalAccessException e){
                e.printStackTrace();
            }
        }
        return instances.get(clazz);
    }

    {
        // An instance initializer runs before the constructor body, so every instance has its map
        // before any lookup.
        instances = new HashMap<>();
    }
}
