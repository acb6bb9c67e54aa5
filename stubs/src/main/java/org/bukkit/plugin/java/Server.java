// Stands in for the Minecraft server: loads the plugin from plugin.yml and runs typed commands.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class Server{
	public List<String> messages = new ArrayList<>();
	List<String> ops;
	Map<String, Map<String, Object>> commands, permissions;
	JavaPlugin plugin;

	public Server(Path root, String... ops) throws Exception{
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		this.ops = Arrays.asList(ops);
		commands = (Map) yml.get("commands");
		permissions = (Map) yml.get("permissions");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.folder = root.resolve("plugins/" + yml.get("name"));
		plugin.onEnable();
	}

	public void dispatch(String line){
		String[] words = line.split(" ");
		CommandSender sender = words[0].equals("console") ? new Sender("console") : new Person(words[0]);
		String label = words[1].substring(1);
		Map<String, Object> command = commands.get(label.toLowerCase());
		if (command == null){
			sender.sendMessage("Unknown command");
		}else if (!plugin.onCommand(sender, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, 2, words.length))){
			sender.sendMessage(((String) command.get("usage")).replace("<command>", label));
		}
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server(Path.of(""), args);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::dispatch);
		server.plugin.onDisable();
	}

	class Sender implements CommandSender{
		String name;

		Sender(String name){
			this.name = name;
		}

		public void sendMessage(String message){
			System.out.println(name + ": " + message);
			messages.add(name + ": " + message);
		}

		public String getName(){
			return name;
		}

		/**
		 * Bukkit also honours "not op" defaults and answers undeclared permissions without an
		 * error; this stub grants only ops or a default of true.
		 */
		public boolean hasPermission(String permission){
			return isOp() || Boolean.TRUE.equals(permissions.get(permission).get("default"));
		}

		/**
		 * Console counts as op only if listed, unlike Bukkit's console.
		 */
		public boolean isOp(){
			return ops.contains(name);
		}
	}

	class Person extends Sender implements Player{
		Person(String name){
			super(name);
		}
	}
}
