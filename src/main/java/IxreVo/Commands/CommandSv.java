/*
 * Closes the support chat when a member runs /sv with no arguments. Every online name in the
 * single shared Main.support list is told, and the whole list is cleared.
 */
package IxreVo.Commands;

import IxreVo.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSv implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		
		if(args.length == 0) {
			
			if(Main.support.contains(p.getName())) {
				
				for(String s : Main.support) {
					Player t = Bukkit.getPlayerExact(s);
					if(t != null) t.sendMessage("§cSupport §8> §cDer SupportChat wurde geschlossen!");
				}
				// Clearing the whole list ends the chat for everyone, not just the caller, because
				// there is only one shared list.
				Main.support.clear();
				
			} else {
				
				p.sendMessage("§cBist du sicher dass du im SupportChat bist?");
				
			}
			
		}
		
		return true;
	}
	
}
