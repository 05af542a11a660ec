/*
 * Keeps a list of key/value entries built from NameValuePair objects, alongside a queue of the
 * entries added since the last drain. add appends to both lists and remove drops a matching entry
 * from both. drainPending hands back the queue and empties it, so an entry comes out of
 * drainPending once per add.
 */
package unnamed;

import cz.msebera.android.httpclient.NameValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceRegistry {

  public List<ServiceRegistry.Entry> entries;

  public List<ServiceRegistry.Entry> pendingEntries;

  public ServiceRegistry() {
    this.entries = new ArrayList<>();
    this.pendingEntries = new ArrayList<>();
  }

  /**
   * Returns a new list holding the queued entries and then clears the queue. With nothing queued
   * it returns the shared immutable Collections.emptyList.
   */
  public List<ServiceRegistry.Entry> drainPending() {
    if (!pendingEntries.isEmpty()) {
      List<ServiceRegistry.Entry> entries = new ArrayList<>();
      entries.addAll(pendingEntries);
      pendingEntries.clear();
      return entries;
    } else {
      return Collections.emptyList();
    }
  }

  public void add(NameValuePair pair) {
    Entry entry = new Entry(pair.getName(), pair.getValue());
    entries.add(entry);
    pendingEntries.add(entry);
  }

  /**
   * Searches by value, not by key: it returns the key of the first entry whose value equals the
   * argument. It returns null when no entry matches or the argument is null.
   */
  public String lookup(String key) {
    if (key == null) return null;
    for (ServiceRegistry.Entry entry : entries) {
      if (entry.getValue().equals(key)) {
        return entry.getKey();
      }
    }
    return null;
  }

  /**
   * Builds a fresh Entry and relies on Entry.equals to find the match. It removes only the first
   * entry with the same key and value from each list.
   */
  public void remove(NameValuePair fe) {
    Entry entry = new Entry(fe.getName(), fe.getValue());
    entries.remove(entry);
    pendingEntries.remove(entry);
  }

  public static class Entry {
    public String key;
    public String value;

    public Entry(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || ServiceRegistry.Entry.class != o.getClass()) return false;

      ServiceRegistry.Entry entry = (ServiceRegistry.Entry) o;

      if (key == null && entry.key != null) return false;
      if (value == null && entry.value != null) return false;

      if (key != null && !key.equals(entry.key)) return false;
      if (value != null && !value.equals(entry.value)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = key.hashCode();
      result = 31 * result + value.hashCode();
      return result;
    }
  }
}
