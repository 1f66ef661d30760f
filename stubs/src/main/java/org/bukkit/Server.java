// Stand-in for a Minecraft server (the host) and the Bukkit API's Server: it loads the plug-in
// through plugin.yml and reads lines "Name text" from the console; the names in args are operators.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static Server server;
	public final Map<String, Command> commands = new HashMap<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<String> operators;

	public Server(String... operators) throws Exception {
		server = this;
		this.operators = List.of(operators);
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			commands.put((String) name, new Command());
		((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void line(String line) throws Exception {
		String[] parts = line.split(" ", 2);
		Player player = players.computeIfAbsent(parts[0], name -> new Player(name, operators.contains(name)));
		if (parts.length < 2)
			return;
		if (parts[1].startsWith("/")) {
			String[] words = parts[1].substring(1).split(" ");
			// Only names listed under commands are found here; Bukkit also resolves the aliases
			// that plugin.yml declares.
			Command command = commands.get(words[0].toLowerCase());
			if (command == null) {
				player.sendMessage("Unknown command.");
				return;
			}
			try {
				// The boolean result is ignored, whereas Bukkit sends the command's usage text
				// when onCommand returns false.
				command.executor.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			} catch (RuntimeException e) {
				player.sendMessage("An internal error occurred while performing this command: " + e);
			}
			return;
		}
		PlayerChatEvent event = new PlayerChatEvent(player, parts[1]);
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerChatEvent.class)
					method.invoke(listener, event);
		if (!event.isCancelled())
			for (Player online : players.values())
				online.sendMessage("<" + player.getName() + "> " + parts[1]);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.line(in.nextLine());
	}

}
