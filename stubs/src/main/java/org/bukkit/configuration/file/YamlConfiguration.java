// Stand-in for Bukkit's YamlConfiguration: a YAML file's top-level values; none when it can't be read.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Object values;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			configuration.values = new Yaml().load(reader);
		} catch (Exception e) {
		}
		return configuration;
	}

	public String getString(String path) { return values instanceof Map ? Objects.toString(((Map<?, ?>) values).get(path), null) : null; }
}
