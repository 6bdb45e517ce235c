/*
 * Checks the compiled plugin in the console Server with its default configuration only. Before
 * each test, a new Server in an empty temporary folder loads target/classes, which enables the
 * plugin with no config.yml present. Each test then feeds console lines and inspects the shown
 * lines.
 */
package com.pridevo.opensword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	/**
	 * This runs before every test, so each test starts with a freshly enabled plugin and only the
	 * lines from enabling shown.
	 */
	@Before
	public void enable() throws Exception {
		server = new Server(folder.getRoot());
		server.load(new File("target/classes"));
	}

	private void run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
	}

	private void assertShows(String... lines) {
		// The lines must appear consecutively in this order; for example, b, c passes within a, b,
		// c.
		assertTrue(server.shown.toString(), Collections.indexOfSubList(server.shown, Arrays.asList(lines)) >= 0);
	}

	@Test
	public void enableAndDisableLogTheirLines() {
		// The check expects exactly two lines, so enabling must show nothing else.
		server.stop();
		assertEquals(Arrays.asList("[OpenSword] Congrats!!! You have enabled opensword",
				"[OpenSword] Warning!!! Opensword has been disabled"), server.shown);
	}

	@Test
	public void blockedCommandsKickAPlayerButNotAnOpAndListkickedLogsTheNamesInOrder() {
		// listkicked runs before anyone is kicked, and boss, an op, sends /op without being
		// kicked.
		run("listkicked", "join boss op", "boss: /op");
		assertShows("[OpenSword] List of Everyone Kicked", "[OpenSword] No one kicked");
		for (String command : new String[] {"op", "nuke", "tpall", "stop", "restart", "reload"}) {
			// Each player is named after the command plus er; for example, nukeer sends /nuke. The
			// default settings must kick all six.
			run("join " + command + "er", command + "er: /" + command);
		}
		run("listkicked");
		assertShows("[OpenSword] Warning!!!nukeer has tried to nuke himself!");
		assertEquals(Arrays.asList(server.getPlayer("boss")), server.getOnlinePlayers());
		assertShows("[OpenSword] List of Everyone Kicked", "[OpenSword] oper", "[OpenSword] nukeer", "[OpenSword] tpaller",
				"[OpenSword] stoper", "[OpenSword] restarter", "[OpenSword] reloader");
	}

	@Test
	public void openswordGreetsAPlayerWithThePermissionHintsTheConsoleAndKicksOthers() {
		// The bare line opensword runs as the console.
		run("join carol op", "carol: /opensword", "opensword", "join alice", "alice: /opensword");
		assertShows("(to carol) \u00a7bHello, carol and thank you for using the Acme OpenSword!");
		assertShows("[OpenSword] \u00a7bPlease type /opensword help for a list of commands");
		assertShows("[OpenSword] Warning!!!alicetried to use the /opensword command.");
		assertNull(server.getPlayer("alice"));
	}

	@Test
	public void clrinventoryEmptiesSlotsAndArmour() {
		run("join dan", "hold dan FISHING_ROD");
		PlayerInventory inventory = server.getPlayer("dan").getInventory();
		// Slots 0 and 37 and the helmet start filled before slots 0 to 39 are checked.
		inventory.setItem(37, new ItemStack(Material.STONE));
		inventory.setHelmet(new ItemStack(Material.STONE));
		run("dan: /clrinventory");
		for (int slot = 0; slot < 40; slot++) {
			assertNull(inventory.getItem(slot));
		}
		assertShows("[OpenSword] dan had his inventory cleared.", "(to dan) \u00a7aThank You your Inventory has been cleared.");
	}
}
