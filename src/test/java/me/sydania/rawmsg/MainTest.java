/*
 * Runs the plugin in the stub server with the given lines as input and checks its whole printed
 * output; "Name: text" lines come from that player, others from the console.
 */
package me.sydania.rawmsg;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
    private String run(String lines) throws Exception {
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(new String[] {"Steve", "Alex"});
        return out.toString("UTF-8");
    }

    @Test
    public void sendsToAll() throws Exception {
        // The console may message all players, but Steve, as a player, gets the permission error.
        assertEquals("[Steve] §aHi Steve\n \n[Alex] §aHi Alex\n \n[Steve] §cNo Permission!\n",
                run("rawmsg all &aHi %player_name%<n>\nSteve: rawmsg all hi"));
    }

    @Test
    public void sendsToOnePlayer() throws Exception {
        // The "say" line is not a plugin command, so it prints nothing.
        assertEquals("[Steve] a\n§r \nb \n[CONSOLE] §cBob is not online!\n[CONSOLE] §cInvalid Syntax! /RawMsg (player/all) [Message]\n",
                run("rawmsg steve a<b>b\nsay hi\nrawmsg Bob hi\nrawmsg"));
    }
}
