// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public class Bukkit {

	/**
	 * This lookup is case-sensitive, unlike Bukkit, whose getPlayerExact ignores case.
	 */
	public static Player getPlayerExact(String name) {
		return Server.server.players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return Server.server.players.values();
	}

}
