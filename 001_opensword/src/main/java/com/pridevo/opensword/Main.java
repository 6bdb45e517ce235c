/*
 * Runs a server plugin that watches players, guards some commands and answers a few of its own.
 * onEnable registers the class's own event handlers, adds a TNT and lava alert listener when the
 * config allows it, writes default config values and asks UpdateChecker whether a newer release
 * exists. onCommand checks the command name against each supported command in turn, with no else
 * between the checks. Its op, nuke, tpall and stop/restart/reload checks kick players who are not
 * operators and record their names in the kicked list, which listkicked later prints to the log.
 * The event handlers log chat, strike lightning for fishing-rod users and can blank join and quit
 * messages.
 */
package com.pridevo.opensword;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance serves as both the plugin and the listener for its own annotated handlers, so every
 * handler can read the same config and logger.
 */
public class Main extends JavaPlugin implements Listener
{
	/**
	 * Filled only in onEnable, after the update checker section begins.
	 */
	protected Logger log;	
	/**
	 * Kept so that getLink can be read after updateNeeded has answered.
	 */
	protected UpdateChecker updateChecker;
	/**Names of players kicked for trying to use permission commands, in the order they came*/
	private final List<String> kicked = new ArrayList<String>();
	
		
	public void onEnable ()
	{
	 PluginManager pm = this.getServer().getPluginManager();
	 this.getDescription();
	 pm.registerEvents(this, this);
	 
		// The config value is compared with the literal text "true", so any other value or a
		// missing key leaves the alert listener unregistered. The check runs only once, at enable
		// time.
		if ("true".equals(getConfig().getString("detect-tnt-lava")))
		{
			pm.registerEvents(new Listener()
			{			

			@EventHandler
			public void placeblock (BlockPlaceEvent event)
					{
						Player player = event.getPlayer();
						 Material block = event.getBlock().getType();
						 if (block == Material.TNT || block == Material.LAVA)
						 {
						    // Every online operator is told, and the log line is written once per
						    // operator, so with three operators online the same line is logged
						    // three times.
						    for (Player players: Bukkit.getServer().getOnlinePlayers()) 
						    	{
									if (players.isOp() == true)
									{
							             players.sendMessage(player.getName() + " has placed TNT/LAVA.");
							             Main.this.getLogger().info(player.getName() + " has placed TNT/LAVA.");
									}
								}	
						    return;
					 }
					}
				}, this);						
			}																	
		
	this.registerConfig();
	getLogger().info("Congrats!!! You have enabled opensword");
	
	//UPDATE CHECKER STARTS HERE
    this.log = this.getLogger();
    this.updateChecker = new UpdateChecker (this, "http://dev.bukkit.org/bukkit-plugins/opensword/files.rss");

    // When updateNeeded reports true, the link that getLink returns is logged between two banner
    // lines.
    if (this.updateChecker.updateNeeded())
    {
        getLogger().info("!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    	getLogger().info("A new version is available");
    	getLogger().info("You can download it from:" + this.updateChecker.getLink());
        getLogger().info("!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    }
    
	}
	
	private void registerConfig()
	{
    // Copying defaults and then saving writes any default keys missing from the config file on
    // disk.
    getConfig().options().copyDefaults(true);
    this.saveConfig();
	}
	
	public void onDisable ()
	{
		getLogger().info("Warning!!! Opensword has been disabled");
	}
			
	/**
	 * Each command name is tested by its own if, with no else between them, so only the opensword
	 * and HideMe branches return early.
	 */
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
	
	// The size is read before any branch runs, and only the listkicked branch uses it.
	int alertarraysize = kicked.size();

	 if(cmd.getName().equalsIgnoreCase("listkicked"))
	    {
		    getLogger().info("List of Everyone Kicked");
		   	// A player kicked twice appears twice, because names are appended without checking for
		   	// duplicates. The list lives only in memory.
		   	if (alertarraysize != 0) 
		   	{
		   		for (int j = 0; j < alertarraysize; j++) 
		   		{
		   			{
		   				this.getLogger().info(kicked.get(j));
		   			}
		   		}  
		   	}
		   	else
		   	{
		   		getLogger().info("No one kicked");
		   	}
     }
    
	// The else belongs to the inner argument check, so it runs only for this command when the
	// argument count is not exactly one.
	if(cmd.getName().equalsIgnoreCase("twitter"))  
	    if (args.length == 1)
            {
        		sender.sendMessage(ChatColor.AQUA + "Your full twitter url is: https://www.twitter.com/" + args[0]);
            }
	    else 
	    {
        		sender.sendMessage("You need to add an argument to the command!!");
   		}		
	 
	if (cmd.getName().equalsIgnoreCase("op"))
	{
	   	// Only the literal value "false" turns the guard on, and any other value lets the command
	   	// pass untouched.
	   	if ("false".equals(getConfig().getString("enable-op")))
	{
		// Console senders and operators are neither kicked nor recorded.
		if (sender instanceof Player && !sender.isOp())
		{
		    Player player = (Player) sender;
			getLogger().info("Warning!!!" + player.getName() + " has tried to op himself!");
	                player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	                kicked.add(player.getName());
		}
	}   
	}		
	
	if (cmd.getName().equalsIgnoreCase("nuke"))
	{
	   	if ("false".equals(getConfig().getString("enable-nuke")))
	{
		if (sender instanceof Player && !sender.isOp())
		{
		    Player player = (Player) sender;
			getLogger().info("Warning!!!" +  player.getName() + " has tried to nuke himself!");

	                player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	                kicked.add(player.getName());
		}
	}   
	}		

	if (cmd.getName().equalsIgnoreCase("tpall"))
	{
	   	if ("false".equals(getConfig().getString("enable-tpall")))
	{
		if (sender instanceof Player && !sender.isOp())
		{
		    Player player = (Player) sender;
			getLogger().info("Warning!!!" +  player.getName() + " has tried to tpall himself!");

	                player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	                kicked.add(player.getName());
		}
	}   

}		

	// All three server actions share the one enable-server-actions flag.
	if (cmd.getName().equalsIgnoreCase("stop") || cmd.getName().equalsIgnoreCase("restart") || cmd.getName().equalsIgnoreCase("reload"))
	{
	   	if ("false".equals(getConfig().getString("enable-server-actions")))
	{
		if (sender instanceof Player && !sender.isOp())
		{
		    Player player = (Player) sender;
			getLogger().info("Warning!!!" + player.getName() + " has tried to stop/reload/restart himself!");
	                player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	                kicked.add(player.getName());
		}
	}   
	}		
	 
if (cmd.getName().equalsIgnoreCase("opensword"))
{
	if (sender instanceof Player)
	{
	Player player = (Player) sender;
	// Players without this permission are kicked, but unlike the guarded commands above, they are
	// not added to the kicked list.
	if (!player.hasPermission ("anything.matters"))
	{
		getLogger().info("Warning!!!" + player.getName() + "tried to use the /opensword command.");
		player.kickPlayer("You are not allowed to use this command, this attempt has been reported!");
		return true;
	}	
		player.sendMessage(ChatColor.AQUA + "Hello, " + player.getName() + " and thank you for using the Tecflare OpenSword!"); 
		player.sendMessage(ChatColor.AQUA + "Please type /opensword help for a list of commands");
	}
	
			else {
		getLogger().info(ChatColor.AQUA + "Please type /opensword help for a list of commands");		
	}
}

if (cmd.getName().equalsIgnoreCase("clrinventory"))
{
	if (sender instanceof Player)
	{
	Player p = (Player) sender;
	// Indexes 0 through 37 are cleared one by one, and the four armor slots are then emptied
	// through their own setters. Non-player senders get no reply.
	for (int j = 0; j < 38; j++)
	{
		p.getInventory().setItem(j, null);
	}
	p.getInventory().setHelmet(null);
	p.getInventory().setChestplate(null);
	p.getInventory().setLeggings(null); 
	p.getInventory().setBoots(null); 
	getLogger().info(p.getName() + " had his inventory cleared.");
	p.sendMessage(ChatColor.GREEN + "Thank You your Inventory has been cleared.");
}
}

if(cmd.getName().equalsIgnoreCase("HideMe")) {
	
	

	   if(args.length == 1) {
		   
	       if(!(sender instanceof Player)) {
	           
	    	   sender.sendMessage("Only players can use this command!");
	           return true;
	           
	        }
	       
	       Player s = (Player) sender;
	       // A null result means no online player matched the name, and the sender is told so.
	       Player target = Bukkit.getServer().getPlayer(args[0]);
	       
	       if(target == null) {
	             sender.sendMessage("Player " + args[0] + " is not online.");
	             return true;
	       }    
	       // The target stops seeing the sender, so it is the sender who is hidden, and only from
	       // that one player.
	       target.hidePlayer(s);
	       
	       return true;
	    }      
	    
		// Returning false for any argument count other than one lets the server show the command's
		// usage text.
		return false;    
	}
	
// Commands handled above without their own return also reach this line, and they are handled.
return true;

}

@EventHandler
public void onPlayerInteractBlock (PlayerInteractEvent event)
{
     Player player = event.getPlayer();

     // Any interaction while holding a fishing rod counts, and the lightning lands on the block
     // the player is looking at, up to 200 blocks away.
     if (player.getItemInHand().getType() == Material.FISHING_ROD)
             player.getWorld().strikeLightning(player.getTargetBlock(null, 200).getLocation());

}

@EventHandler
public void onPlayerChat (AsyncPlayerChatEvent event)
{
		String message = event.getMessage();
		// Each chat message is logged without the sender's name.
		getLogger().info(message);
}

@EventHandler

public void join(PlayerJoinEvent e)
{
// Setting the join message to empty text applies only when the config value is literally "true".
if ("true".equals(getConfig().getString("disable-join-leave")))
{
e.setJoinMessage("");
}
}

@EventHandler

public void join(PlayerQuitEvent e)
{
if ("true".equals(getConfig().getString("disable-join-leave")))
{
// This method overloads join by event type, so quit messages follow the same flag as join
// messages.
e.setQuitMessage("");
}
}
}
