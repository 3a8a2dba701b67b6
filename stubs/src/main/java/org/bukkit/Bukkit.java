// Stand-in for the Bukkit API, with a server that loads the plugin and runs typed commands.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Map<String, Player> players = new LinkedHashMap<>();

    public interface Server {
        Player getPlayer(String name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static Server getServer() {
        return name -> players.get(name.toLowerCase());
    }

    /**
     * Bukkit has no such entry point; this one registers the named players, loads the plugin, and
     * dispatches each input line to it.
     */
    public static void main(String[] args) throws Exception {
        for (String name : args) {
            players.put(name.toLowerCase(), new Player(name));
        }
        Properties yml = new Properties();
        yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] typed = line.split(": ", 2);
            CommandSender sender = typed.length > 1 ? getServer().getPlayer(typed[0]) : null;
            String[] words = (sender == null ? line : typed[1]).split(" ");
            String name = words[0].toLowerCase();
            if (yml.containsKey(name)) {
                plugin.onCommand(sender == null ? new CommandSender("CONSOLE") : sender, () -> name, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
