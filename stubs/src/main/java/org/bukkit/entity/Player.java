// Stand-in for the Bukkit API: a player on the stand-in server; operators have every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean operator;

	public Player(String name, boolean operator) {
		this.name = name;
		this.operator = operator;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return operator;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

}
