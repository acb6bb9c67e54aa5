/*
 * Stores one bug report per player in the plugin's config, keyed by lowercased player name, and
 * lets players file reports while operators list or delete them. Every command goes through
 * onCommand. Non-player senders are rejected, and the base permission is checked first. The
 * command name then selects the bugreport, buglist, removebug or buginfo handling. Each added or
 * removed report is written out with saveConfig.
 */
package me.bug;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	@Override
	public void onEnable(){
		
	}
	
	@Override
	public void onDisable(){
		
	}

	@Override
	public boolean onCommand(CommandSender sender,  Command cmd, String label, String[] args){
		// Non-player senders get false, so Bukkit shows the command's usage; the Player cast below
		// depends on this return.
		if (!(sender instanceof Player)){
			return false;
		}
		Player player = (Player) sender;
	    // This base permission gates every command here, including buglist and removebug, before
	    // the command name is looked at.
	    if (!player.hasPermission("bugreporter.bugreport")){
    	player.sendMessage(ChatColor.RED + "You dont have permission to use this command!");
    	return true;
	    }
		
	    FileConfiguration config = getConfig();
	    String playername;
	    String message = "";
		// Every command other than bugreport is handled in this branch; bugreport falls through to
		// the report-saving code further down.
		if (!(cmd.getName().equalsIgnoreCase("bugreport")) || !(sender instanceof Player)){
	      if ((cmd.getName().equalsIgnoreCase("buglist")) && ((sender instanceof Player))){
	    	  if (player.isOp()){
	    		  // getKeys(false) gives only top-level keys, one per reporting player, each
	    		  // holding that player's report text.
	    		  for (String key : config.getKeys(false)){
	    			  player.sendMessage(ChatColor.YELLOW + key + ": " + config.getString(key));
	    		  }
	    		  
	    		  if (config.getKeys(false).isEmpty()){
	    			  player.sendMessage(ChatColor.AQUA + "[BugReporter]" + ChatColor.GREEN + "No bugs found"); 
	    		  }
	    		  return true;
	    		  
	    	  }else{
	    		  player.sendMessage(ChatColor.AQUA + "[BugReporter]" + ChatColor.RED + "You must be op to use this command");
	    		  return true;
	    	  }
	    	  
	      }else if ((cmd.getName().equalsIgnoreCase("removebug")) && ((sender instanceof Player))){
	    	  if (!player.hasPermission("bugreporter.removebug")){
	    	        player.sendMessage(ChatColor.RED + "You dont have permission to use this command!");
	    	        return true;
	    		    }
	    	  
	    	  // Needs both exactly one argument and op; a non-op gets the op message whatever the
	    	  // argument count.
	    	  if (args.length ==1 && player.isOp()){
	    		  playername = args[0];
	    		  // The argument is lowercased to match stored keys, so "/removebug Steve" finds
	    		  // key "steve".
	    		  if (config.contains(playername.toLowerCase())){
	    			  // Setting null removes the key, and saveConfig then persists the removal.
	    			  config.set(playername.toLowerCase(), null);
	    			  saveConfig();
	    			  player.sendMessage(ChatColor.AQUA + "[BugReport]" + ChatColor.GREEN + "Bug report have succesfully removed");
	    		  }else{
	    			  player.sendMessage(ChatColor.AQUA + "[BugReport]" + ChatColor.RED + "Player not found");
	    		  }
	    		  
	    	  }else if (!player.isOp()){
	    		  player.sendMessage(ChatColor.AQUA + "[BugReport]" + ChatColor.RED + "You must be op to use this command");
	    	  }else{
	    		  player.sendMessage(ChatColor.AQUA + "[BugReport]" + ChatColor.RED + "Enter a playername example /removebug (player)");
	    	  }
	    	return true;
	      }else if ((cmd.getName().equalsIgnoreCase("buginfo")) && ((sender instanceof Player))){
	    	  player.sendMessage(ChatColor.RED + "[BugReporter]");
	    	  player.sendMessage(ChatColor.GREEN + "Version: 0.1");
	    	  player.sendMessage(ChatColor.GOLD + "Author: PlumRiver");
	    	  player.sendMessage(ChatColor.GOLD + "Permission: bugreporter.bugreport");
	    	  player.sendMessage(ChatColor.GOLD + "Permission: bugreporter.removebug");
	    	  return true;
	      } else {
	      return false;
	    }
	    }
	   // Each argument gets a trailing space, so ["lag","spike"] is stored as "lag spike ".
	   if (args.length >= 1) { 
	      for (String arg: args) {
	        message = message + arg + " ";
	      }

	      // A player may hold one report; another is refused until an op removes the first.
	      if (config.contains(player.getName().toLowerCase())){
	    	  player.sendMessage(ChatColor.AQUA + "[BugReporter]" + ChatColor.RED +	"You already submitted a bug report");
	    	  return true;
	      }else{
	    	  config.set(player.getName().toLowerCase(), message);
	    	  player.sendMessage(ChatColor.AQUA + "[BugReporter]" + ChatColor.GREEN + "You succesfully reported a bug");
	      }
	        saveConfig();
	        return true;
	    }
	    else {
	      player.sendMessage(ChatColor.RED + "[BugReporter] Usage: /bugreport (your text)");
	      return true;
	    }
	    
	    
	    }
	}
