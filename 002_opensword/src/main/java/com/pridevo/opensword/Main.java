/*
 * A Bukkit plugin's main class: on enable it registers itself as an event listener, adds a
 * TNT/lava placement alert listener when the config asks for it, writes the default config to disk
 * and reports whether an update is available. Config flags are read as strings and compared with
 * the literals "true" or "false", so a missing key leaves that feature or guard inactive.
 * onCommand checks the command name against a chain of independent branches, and several of them
 * kick non-op players and record their names in kicked for /listkicked. The other handlers cancel
 * player fall damage, strike lightning from a fishing rod, log chat and blank join/quit messages.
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
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	protected Logger log;
	protected UpdateChecker updateChecker;
	/**Names of players kicked for trying to use permission commands, in the order they came*/
	private final List<String> kicked = new ArrayList<String>();
    @Override
    public void onEnable(){
    	PluginManager pm = getServer().getPluginManager();
    	this.getDescription();
    	pm.registerEvents(this, this);
    	// The flag is read only once, at enable time, so changing it later has no effect until the
    	// plugin is enabled again; a missing key gives null, and "true".equals(null) is false.
    	if ("true".equals(this.getConfig().getString("detect-tnt-lava"))){
    	pm.registerEvents(new Listener() {
    	    
    		@EventHandler// Calls on block place.
    	    public void placeblock(BlockPlaceEvent event) {

    	        Player player = event.getPlayer();
    	        Material block = event.getBlock().getType();

    	        // Only TNT and lava placements are reported, and the log line sits inside the op
    	        // loop: with two ops online it is logged twice, and with no op online it is not
    	        // logged at all.
    	        if(block == Material.TNT || block == Material.LAVA){
    	            for (Player players : Bukkit.getServer().getOnlinePlayers()){
    	                if(players.isOp()){
    	                	players.sendMessage(player.getName()+" has placed TNT/LAVA.");
    	                	getLogger().info(player.getName()+" has placed TNT/LAVA.");
    	                }

    	            }
    	        }
    	    }

    	}, this);
    	}
    registerConfig();
    	this.getLogger().info("Congrats!!! You have enabled opensword");
    	// log is assigned only after the earlier logging calls, which is why the code above uses
    	// getLogger() directly.
    	this.log = this.getLogger();
    	this.updateChecker = new UpdateChecker(this, "http://dev.bukkit.org/bukkit-plugins/opensword/files.rss");
        // getLink() is read only when updateNeeded() reports a newer version.
        if(this.updateChecker.updateNeeded()){
        	getLogger().info("!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    		this.getLogger().info("A new version is available");
         	this.getLogger().info("You can download it from:" + this.updateChecker.getLink());
         	getLogger().info("!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        	}
    }
private void registerConfig(){
	 // copyDefaults(true) followed by saveConfig() writes any missing default keys into the config
	 // file and keeps values already set there.
	 this.getConfig().options().copyDefaults(true);
	 this.saveConfig();
}
    @Override
    public void onDisable() {
        this.getLogger().info("Warning!!! Opensword has been disabled");
    }
    @Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
{ int size = kicked.size();
  //-----------------List Kicked----------------------------------------
     if (cmd.getName().equalsIgnoreCase("listkicked")) {
    	 getLogger().info("List of Everyone Kicked");
    	 if (size != 0){
    		 for(int i=0; i<size; i++)
    	     	{ 
    	     		getLogger().info(kicked.get(i));
    	     	}
    	 }else{
    		 getLogger().info("No one kicked");
    	 }
    	 
     }
  //-----------------Get Your Twitter Command --------------------------
     if (cmd.getName().equalsIgnoreCase("twitter")) {
    	 // Zero arguments and two or more arguments both take the else branch.
    	 if(args.length == 1){
    	   		sender.sendMessage(ChatColor.AQUA + "Your full twitter url is: https://www.twitter.com/"+args[0]);
    	    	}else{
    	    	sender.sendMessage("You need to add an argument to the command!!");
    	    	
    	    }
    }
    //-----------------Opensword-update--------------------------------------
     if (cmd.getName().equalsIgnoreCase("opensword-update")) {
         // A new checker is built on each call and replaces the one created at enable time.
         this.updateChecker = new UpdateChecker(this, "http://dev.bukkit.org/bukkit-plugins/opensword/files.rss");
         if(this.updateChecker.updateNeeded()){
             	if (sender instanceof Player) {
             	Player player = (Player)sender;
             		player.sendMessage("!!!!!!!!!!!!!!!!!!!!!!!!!!!");
             		player.sendMessage("A new version is available");
             		player.sendMessage("You can download it from:" + this.updateChecker.getLink());
             		player.sendMessage("!!!!!!!!!!!!!!!!!!!!!!!!!!!");
             	}else{
            	 this.getLogger().info("!!!!!!!!!!!!!!!!!!!!!!!!!!!");
         		this.getLogger().info("A new version is available");
             	this.getLogger().info("You can download it from:" + this.updateChecker.getLink());
             	getLogger().info("!!!!!!!!!!!!!!!!!!!!!!!!!!!");
             	}
             	}else{
             	// A player gets the notice in chat and it is logged as well; a console sender gets
             	// only the log line.
             	if (sender instanceof Player){
             	sender.sendMessage("!!!!NO UPDATE!!!!");
             	}
             	getLogger().info("!!!!NO UPDATE!!!!");
             }
     }
    //-----------------Op---------------------------------//
if (cmd.getName().equalsIgnoreCase("op") ){
	// The kick happens only when the key is exactly "false". Ops and the console are never kicked.
	// A name is appended on every kick, so a player kicked twice appears twice in the list.
	if ("false".equals(this.getConfig().getString("enable-op"))){
	if (sender instanceof Player && !sender.isOp()) {
	Player player = (Player)sender;
	getLogger().info("Warning!!!" + player.getName() + " has tried to op himself!");
	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	kicked.add(player.getName());
	}
	}}
//---------------------Nuke----------------------------------//
if (cmd.getName().equalsIgnoreCase("nuke") ){
	if ("false".equals(this.getConfig().getString("enable-nuke"))){
	if (sender instanceof Player && !sender.isOp()) {
	Player player = (Player)sender;
	getLogger().info("Warning!!!" + player.getName() + " has tried to nuke himself!");
	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	kicked.add(player.getName());
	}
	}}
//---------------------End Nuke------------------------------//
//---------------------Tpall---------------------------------//
if (cmd.getName().equalsIgnoreCase("tpall") ){
	if ("false".equals(this.getConfig().getString("enable-tpall"))){
	if (sender instanceof Player && !sender.isOp()) {
	Player player = (Player)sender;
	getLogger().info("Warning!!!" + player.getName() + " has tried to tpall himself!");
	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	kicked.add(player.getName());
	}
	}}
//---------------------End Tpall-----------------------------//
  //---------------------Plugins--------------------------------//
if (cmd.getName().equalsIgnoreCase("plugins") || cmd.getName().equalsIgnoreCase("pl")){
	if ("false".equals(this.getConfig().getString("enable-plugins"))){
	if (sender instanceof Player && !sender.isOp()) {
	Player player = (Player)sender;
	getLogger().info("Warning!!!" + player.getName() + " has tried to view your plugins himself!");
	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	kicked.add(player.getName());
	}
	}}
//---------------------End Plugins-----------------------------//
//---------------------Disabled Server Actions----------------------//
if (cmd.getName().equalsIgnoreCase("stop") || cmd.getName().equalsIgnoreCase("restart") || cmd.getName().equalsIgnoreCase("reload")){
	// Stop, restart and reload share this one flag.
	if ("false".equals(this.getConfig().getString("enable-server-actions"))){
	if (sender instanceof Player && !sender.isOp()) {
	Player player = (Player)sender;
	getLogger().info("Warning!!!" + player.getName() + " has tried to stop/reload/restart himself!");
	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");
	kicked.add(player.getName());
	}
	}}
//--------------------End Disabled Server Actions----------------//
//-----------------------OpenSword------------------------//
if (cmd.getName().equalsIgnoreCase("opensword")) {
	if (sender instanceof Player) {
		Player player = (Player)sender;
		// A player without this permission is kicked here but, unlike the guards above, is not
		// added to kicked.
		if(!player.hasPermission("anything.matters")){
			getLogger().info("Warning!!!" + player.getName() + "tried to use the /opensword command.");
			player.kickPlayer("You are not allowed to use this command, this attempt has been reported!");
			return true;
		}
		player.sendMessage(ChatColor.AQUA + "Hello, " + player.getName() + " and thank you for using the Brightvale OpenSword!");
		player.sendMessage(ChatColor.AQUA + "Please type /opensword help for a list of commands");
		
	}else{
	// The console gets only the hint, with the color code included in the log text.
	getLogger().info(ChatColor.AQUA + "Please type /opensword help for a list of commands");	
	}
}
//-------------------------Clear Inventory----------------------//
if (cmd.getName().equalsIgnoreCase("clrinventory") && sender instanceof Player) {
	Player p = (Player) sender;
	// Slots 0 through 37 are cleared one by one, and the four armor pieces are then cleared
	// through their own setters.
	for (int j = 0; j < 38; j++) {
		p.getInventory().setItem(j, null);
	}
	p.getInventory().setHelmet(null);
	p.getInventory().setChestplate(null);
	p.getInventory().setLeggings(null);
	p.getInventory().setBoots(null);
	 this.getLogger().info(p.getName() + " had his inventory cleared.");
	p.sendMessage(ChatColor.GREEN + "Thank You your Inventory has been cleared.");
}
//---------------------Hide Me------------------------------//
if (cmd.getName().equalsIgnoreCase("HideMe") && args.length == 1) {
    if (!(sender instanceof Player)) {
    sender.sendMessage("Only players can use this command!");
    return true;
    }
    Player s = (Player) sender;
    Player target = Bukkit.getServer().getPlayer(args[0]);
    if (target == null) {
    sender.sendMessage("Player "+args[0]+" is not online.");
    return true;
    }
    // The sender becomes invisible to the target, not the other way round.
    target.hidePlayer(s);
    return true;
}
//---------------------End of Hide Me------------------------//
// Only HideMe without its one argument gets here unhandled.
return !cmd.getName().equalsIgnoreCase("HideMe");
}

@EventHandler
public void onEntityDamage(EntityDamageEvent event) {
    // The flag is read again on every damage event, so a config change applies without
    // re-registering. Only fall damage to players is cancelled.
    if ("true".equals(this.getConfig().getString("enable-no-fall-damage"))){
    Entity e = event.getEntity();
    if ((e instanceof Player)) {
     if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
       event.setCancelled(true);
     }
    }
}
}
//-----------------FishRod Lightening--------------------------//
@EventHandler
public void onPlayerInteractBlock(PlayerInteractEvent event){
	Player player = event.getPlayer();
	// Any interact event while holding a rod strikes lightning. getTargetBlock with a null set
	// treats only air as transparent and looks up to 200 blocks along the player's line of sight.
	if (player.getItemInHand().getType() == Material.FISHING_ROD){
		player.getWorld().strikeLightning(player.getTargetBlock(null, 200).getLocation());

		}




}
//--------------------Logger-----------------------------------//
@EventHandler
public void onPlayerChat(AsyncPlayerChatEvent event){
	// This event can fire off the main server thread. Only the message text is logged, without the
	// sender's name.
	String message = event.getMessage();
getLogger().info(message);
}
@EventHandler
public void join(PlayerJoinEvent e){
	// Setting an empty string suppresses the broadcast. Both handlers are named join, and Bukkit
	// tells them apart by their event parameter type.
	if ("true".equals(this.getConfig().getString("disable-join-leave"))){
e.setJoinMessage("");
	}
}
@EventHandler
public void join(PlayerQuitEvent e){
	if ("true".equals(this.getConfig().getString("disable-join-leave"))){
e.setQuitMessage("");
	}
}
}
