/*
 * Plugin entry point that holds the static state shared by the command and listener instances: the
 * support chat members and the waiting queue. It wires the /support and /sv executors and the chat
 * listener on enable.
 */
package IxreVo;

import IxreVo.Commands.CommandSupport;
import IxreVo.Commands.CommandSv;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static List<String> support = new ArrayList<String>();
	public static List<String> tosupport = new ArrayList<String>();
	public static String ph = Data.pfett;
	
	public void onEnable() {
		
		loadCommands();
		loadEvents();
		
	}
	
	public void loadCommands() {
		
		getCommand("support").setExecutor(new CommandSupport());
		getCommand("sv").setExecutor(new CommandSv());
		
	}
	
	public void loadEvents() {
		// A second CommandSupport instance is registered here, and it works because all support
		// state lives in the static lists above.
		getServer().getPluginManager().registerEvents(new CommandSupport(), this );
	}

}
