// Stands in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration{
	public Map<String, Object> map = new LinkedHashMap<>();

	/**
	 * Ignores deep and dotted paths, unlike Bukkit's nested sections.
	 */
	public Set<String> getKeys(boolean deep){
		return map.keySet();
	}

	public String getString(String key){
		return Objects.toString(map.get(key), null);
	}

	public boolean contains(String key){
		return map.containsKey(key);
	}

	public void set(String key, Object value){
		if (value == null){
			map.remove(key);
		}else{
			map.put(key, value);
		}
	}
}
