/*
 * Runs a player support queue and chat. With no arguments, /support prints usage. With "annehmen
 * <name>", a holder of support.admin moves a waiting player from Main.tosupport into the shared
 * Main.support chat list. Any other arguments form a question: the sender is queued and every
 * admin is notified. As a chat listener, it sends messages from anyone in Main.support to every
 * online member of that list instead of public chat.
 */
package IxreVo.Commands;

import IxreVo.Data;
import IxreVo.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class CommandSupport implements CommandExecutor, Listener {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Senders that are not players are ignored; returning true keeps Bukkit from printing the
		// command's usage text.
		if(!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		
		if(args.length == 0) {
			
			p.sendMessage("§cKorrekte anwendung: §6§o/Support <Frage>");
			
			
		} else if(args[0].equalsIgnoreCase("annehmen")) {
			
			if(p.hasPermission("support.admin")) {
				
				// A missing name gives null, so it is reported the same way as an offline player.
				Player t = args.length > 1 ? Bukkit.getPlayerExact(args[1]) : null;
				
				if (t != null) {
					
					// Only players queued by the question branch below can be accepted.
					if(Main.tosupport.contains(t.getName())) {
						
						Main.tosupport.remove(t.getName());
						// The guard keeps an admin who accepts several players from being listed
						// twice, which would deliver every chat line to them twice.
						if(!Main.support.contains(p.getName())) Main.support.add(p.getName());
						Main.support.add(t.getName());
						
						p.sendMessage(Data.p+"§8- §6Du bist nun im SupportChat mit §6§o" + t.getName());
						p.sendMessage(Data.p+"§8- §6Zum Verlassen gib §a/Sv §6ein!");
						
						t.sendMessage(Data.p+"§8- §6Du bist nun im SupportChat mit §6§o" + p.getName());
						t.sendMessage(Data.p+"§8- §6Zum Verlassen gib §a/Sv §6ein!");
						
						for (Player pla : Bukkit.getOnlinePlayers()) {
							
							if(pla.hasPermission("support.admin")) {
								
								pla.sendMessage(Data.p+"§6§o"+t.getName() + " §awird gerade von §6§o"+p.getName()+" §aSupportert!");
								
							}
							
						}
						
					} else {
						
						p.sendMessage(Data.p+"§cDieser Spieler brauch im Moment keine Hilfe!");
						
					}
					
				} else {
					
					p.sendMessage(Data.p+"§cDer ausgewählte Spieler muss Online sein!");
					
				}
				
			} 
			
		} else {
			
			// Example: "/support wie geht das" builds " wie geht das ", with a leading space and a
			// space after each word.
			String m = " ";
			
			for(int i = 0;i<args.length;i++) {
				m += args[i]+" ";
			}
			
			// Removing and re-adding moves a repeat asker to the end of the queue instead of
			// adding the name twice.
			if(Main.tosupport.contains(p.getName())) {
				
				Main.tosupport.remove(p.getName());
				Main.tosupport.add(p.getName());
				
			} else {
				
				Main.tosupport.add(p.getName());
				
			}
			
			for(Player pl : Bukkit.getOnlinePlayers()) {
				
				if(pl.hasPermission("support.admin")) {
					
					pl.sendMessage(Main.ph);
					pl.sendMessage("");
					pl.sendMessage("§cSupport §8> §6§o"+p.getName()+ "§a hat eine Frage:");
					pl.sendMessage("§8> §7"+m);
					pl.sendMessage("");
					pl.sendMessage("§a/Support annehmen §a"+p.getName()+"§a Zum Annehmen!");
					pl.sendMessage(Main.ph);
					
				}
				
			}
			
		}
		
		return true;
	}
	
	@EventHandler
	public void Chat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		
		// Both branches relay to the same recipients and differ only in the colour code before the
		// sender's name.
		if(Main.support.contains(p.getName())) {
			
			if(p.hasPermission("support.admin")) {
				
				for(String s : Main.support) {
					
					Player t = Bukkit.getPlayerExact(s);
					if(t != null) t.sendMessage("§6"+p.getName()+"§8: §a"+e.getMessage());
					
					// Cancelling keeps the message out of normal public chat, so only support
					// members see it.
					e.setCancelled(true);
					
				}
				
			} else {
				
				for(String s : Main.support) {
					
					Player t = Bukkit.getPlayerExact(s);
					if(t != null) t.sendMessage("§c"+p.getName()+"§8: §a"+e.getMessage());
					
					e.setCancelled(true);
					
				}
				
			}
			
		}
		
	}

}
