package com.pridevo.opensword;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**Names of players kicked for trying to use permission commands*/
	private final List<String> kicked = new ArrayList<String>();

	public void onEnable(){
		getLogger().info("Congrats!!! You have enabled opensword");
	}
	
	public void onDisable(){
		getLogger().info("Warning!!! Opensword has been disabled");
	}
	
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
    	// Taken once per call; only the listkicked branch reads it, and it runs before any name is
    	// added in this call.
    	int size = kicked.size();
        /**Typing listkicked logs the list of players who
         * have attempted to use permission commands*/
        if(cmd.getName().equalsIgnoreCase("listkicked")){
        	getLogger().info("List of Everyone Kicked"); 
        	if(size != 0){
        		// Logs names in the order the attempts happened.
        		for(int count = 0;count < size; count++){
        			getLogger().info(kicked.get(count));
        		}
        	} else{
        		getLogger().info("No one kicked");
        	}
        } 
        
    	/**Logs the attempt, kicks the player and records his name*/
        if(cmd.getName().equalsIgnoreCase("op") && sender instanceof Player && !sender.isOp()){
        	Player player = (Player)sender;
        	getLogger().info("Warning!!!" + player.getName() + " has tried to op himself!");
        	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!"); 
        	// Names are appended once per attempt, so a repeat offender appears more than once;
        	// the list lives only in this plugin instance's memory.
        	kicked.add(player.getName());
        }	    			        	

		/**Results are the same as for op*/
        if(cmd.getName().equalsIgnoreCase("nuke") && sender instanceof Player && !sender.isOp()){
        	Player player = (Player)sender;
        	getLogger().info("Warning!!!" + player.getName() + " has tried to nuke himself!");   												     
        	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!");     
        	kicked.add(player.getName());
        }	   
        
		/**Results are the same as for op*/
        if(cmd.getName().equalsIgnoreCase("tpall") && sender instanceof Player && !sender.isOp()){
        	Player player = (Player)sender;
        	getLogger().info("Warning!!!" + player.getName() + " has tried to tpall himself!");   												     
        	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!"); 
        	kicked.add(player.getName());
        }	    
        
        /**Results are the same as for op*/
        if((cmd.getName().equalsIgnoreCase("stop") || cmd.getName().equalsIgnoreCase("restart") || cmd.getName().equalsIgnoreCase("reload")) && sender instanceof Player && !sender.isOp()){
        	Player player = (Player)sender;
        	getLogger().info("Warning!!!" + player.getName() + " has tried to stop/reload/restart himself!");   												     
        	player.kickPlayer("You are not allowed to use this command, only ops are, this attempt has been reported!"); 
        	kicked.add(player.getName());
        }	    
        
        /***Allows console and players with the permission to see the options*/
        if(cmd.getName().equalsIgnoreCase("opensword")){
        	if(sender instanceof Player){
        		Player player = (Player)sender;
        		if(!player.hasPermission("anything.matters")){
        			getLogger().info("Warning!!!" + player.getName() + "tried to use the /opensword command.");   												     
        			player.kickPlayer("You are not allowed to use this command, this attempt has been reported!"); 	    					
        			return true;
        		}
        		player.sendMessage(ChatColor.AQUA + "Hello, " + player.getName() + " and thank you for using the Acme OpenSword!");
    			player.sendMessage(ChatColor.AQUA + "Please type /opensword help for a list of commands");
    		} else
    			getLogger().info(ChatColor.AQUA + "Please type /opensword help for a list of commands");
        }	    			        	
        
        /**Allows any player to clear his inventory*/
    	if(cmd.getName().equalsIgnoreCase("clrinventory") && sender instanceof Player){
	    	Player p = (Player) sender;
	    	// Clears slots 0 through 37; armor is then cleared through its own setters below.
	    	for(int i =0;i<38;i++){
	    		p.getInventory().setItem(i, null);
	    	}
	    	p.getInventory().setHelmet(null);
	    	p.getInventory().setChestplate(null);
	    	p.getInventory().setLeggings(null);
	    	p.getInventory().setBoots(null);
			getLogger().info(p.getName() + " had his inventory cleared.");
			p.sendMessage(ChatColor.GREEN + "Thank You your Inventory has been cleared.");
			return true;
    	}
    	
    	// Every branch is a separate if, so control always reaches here unless clrinventory
    	// or the opensword kick already returned; the command was handled.
    	return true;
	}
}
