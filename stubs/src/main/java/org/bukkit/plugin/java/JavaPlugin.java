// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {

	public void onEnable() {
	}

	public Command getCommand(String name) {
		// The name is used as given, whereas Bukkit lowercases it first.
		return getServer().commands.get(name);
	}

	public Server getServer() {
		return Server.server;
	}

}
