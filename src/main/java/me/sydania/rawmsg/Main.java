/*
 * Handles the rawmsg command: a sender with the rawmsg.use permission sends the remaining
 * arguments to every online player when the first argument is "all", or else to the one player it
 * names. The text gets & colour codes translated, and placeholders are filled for each recipient.
 */
package me.sydania.rawmsg;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("RawMsg has been Loaded");
    }

    @Override
    public void onDisable() {
        getLogger().info("RawMsg has been Unloaded :(");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("rawmsg")) {
            if(sender.hasPermission("rawmsg.use")) {
            // Built from args[1] onward, each word followed by a space, so "/rawmsg all Hi there"
            // gives "Hi there " with a trailing space.
            String Message = "";
            if(args.length < 1){
                sender.sendMessage(ChatColor.RED + "Invalid Syntax! /RawMsg (player/all) [Message]");
            } else if(args[0].equalsIgnoreCase("all")) {
                for(int i = 1; i < args.length; i++) {
                    Message = Message + args[i] + " ";
                }
                for(Player online : Bukkit.getOnlinePlayers())
                {
                    String msgWithoutPapi = ChatColor.translateAlternateColorCodes('&', Message);
                    // <n> becomes a line break, <b> an empty line
                    String msgSplit = msgWithoutPapi.replace("<n>","\n").replace("<b>","\n§r \n");
                    // Placeholders resolve against the receiving player, so each recipient can see
                    // different values.
                    online.sendMessage(PlaceholderAPI.setPlaceholders(online,msgSplit));
                }
            } else {
                // Null when no online player matches args[0], which the next branch reports.
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if(target == null)
                {
                    sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
                } else {
                    for(int i = 1; i < args.length; i++) {
                        Message = Message + args[i] + " ";
                    }
                    String msgWithoutPapi = ChatColor.translateAlternateColorCodes('&', Message);
                    // <n> becomes a line break, <b> an empty line
                    String msgSplit = msgWithoutPapi.replace("<n>","\n").replace("<b>","\n§r \n");
                    target.sendMessage(PlaceholderAPI.setPlaceholders(target,msgSplit));
                }
            }

            } else {
                sender.sendMessage(ChatColor.RED + "No Permission!");
            }
            // True for every rawmsg call, even on bad syntax or missing permission, since those
            // cases already sent their own reply.
            return true;
        }

        // Other command names return false so Bukkit handles them.
        return false;
    }
}
