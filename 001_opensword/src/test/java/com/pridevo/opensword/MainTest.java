/*
 * Runs the compiled plugin end to end in the console Server: each test gets a new Server in an
 * empty temporary folder, may write a config.yml, loads target/classes (which enables the plugin),
 * feeds console lines and checks the lines shown. A local HTTP server, started once, answers every
 * request with a one-item RSS feed whose title carries feedVersion. The JVM's http proxy
 * properties send the plugin's update request to that server.
 */
package com.pridevo.opensword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Static because the static feed handler reads it on each request, so a test must set it
	 * before calling enable.
	 */
	private static String feedVersion;
	private Server server;

	/** The update feed, served on this machine through the JVM's proxy settings. */
	@BeforeClass
	public static void serveFeed() throws IOException {
		HttpServer feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The root context matches every path, so any http URL requested through the proxy gets
		// this same feed.
		feed.createContext("/", exchange -> {
			// UpdateChecker keeps the title's last word: with feedVersion 2.1 the title OpenSword
			// 2.1 gives 2.1.
			byte[] rss = ("<rss version=\"2.0\"><channel><item><title>OpenSword " + feedVersion
					+ "</title><link>http://new/</link></item></channel></rss>").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, rss.length);
			exchange.getResponseBody().write(rss);
			exchange.close();
		});
		feed.start();
		// These are set once for the whole JVM, and from then on http URL connections use this
		// local server as their proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(feed.getAddress().getPort()));
	}

	@Before
	public void newServer() {
		// Reset before each test. The defaults test expects no update notice, so it relies on
		// plugin.yml's version being 1.0.
		feedVersion = "1.0";
		server = new Server(folder.getRoot());
	}

	/** Writes the config lines, if any, to the data folder's config.yml, then enables the plugin. */
	private void enable(String... config) throws Exception {
		// With no config lines nothing is written here, so the plugin starts without a config.yml
		// and saves its defaults.
		File data = new File(folder.getRoot(), "plugins/OpenSword");
		if (config.length > 0) {
			data.mkdirs();
			Files.write(new File(data, "config.yml").toPath(), Arrays.asList(config));
		}
		// load also enables the plugin, so config.yml must exist before this call.
		server.load(new File("target/classes"));
	}

	private void run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
	}

	private void assertShows(String... lines) {
		// The lines must appear next to each other and in this order: for shown a, b, c the lines
		// b, c pass but a, c fail.
		assertTrue(server.shown.toString(), Collections.indexOfSubList(server.shown, Arrays.asList(lines)) >= 0);
	}

	@Test
	public void enableWritesTheDefaultsAndGivesNoNoticeForTheCurrentVersion() throws Exception {
		enable();
		server.stop();
		assertEquals(Files.readAllLines(new File("target/classes/config.yml").toPath()),
				Files.readAllLines(new File(folder.getRoot(), "plugins/OpenSword/config.yml").toPath()));
		// This is an exact list, so an update notice or any other line on enable fails the test.
		assertEquals(Arrays.asList("[OpenSword] Congrats!!! You have enabled opensword",
				"[OpenSword] Warning!!! Opensword has been disabled"), server.shown);
	}

	@Test
	public void enableGivesTheNoticeAndLinkForANewerVersion() throws Exception {
		feedVersion = "2.1";
		enable();
		assertShows("[OpenSword] A new version is available", "[OpenSword] You can download it from:http://new/");
	}

	@Test
	public void blockedCommandsKickAPlayerButNotAnOpAndListkickedLogsTheNamesInOrder() throws Exception {
		// YAML loads the quoted 'false' as a string and an unquoted false as a Boolean; getString
		// gives the text false for both.
		enable("enable-op: 'false'");
		run("listkicked", "join boss op", "boss: /op");
		assertShows("[OpenSword] List of Everyone Kicked", "[OpenSword] No one kicked");
		for (String command : new String[] {"op", "nuke", "tpall", "stop", "restart", "reload"}) {
			// Each player is named after the command plus er, so nukeer sends /nuke. All six
			// players should be kicked, leaving only boss.
			run("join " + command + "er", command + "er: /" + command);
		}
		run("listkicked");
		assertShows("[OpenSword] Warning!!!nukeer has tried to nuke himself!");
		assertEquals(Arrays.asList(server.getPlayer("boss")), server.getOnlinePlayers());
		assertShows("[OpenSword] List of Everyone Kicked", "[OpenSword] oper", "[OpenSword] nukeer", "[OpenSword] tpaller",
				"[OpenSword] stoper", "[OpenSword] restarter", "[OpenSword] reloader");
	}

	@Test
	public void anEnabledCommandKeepsThePlayer() throws Exception {
		enable("enable-op: true");
		run("join alice", "alice: /op");
		assertEquals(1, server.getOnlinePlayers().size());
	}

	@Test
	public void twitterSendsTheUrlForOneWordAndTheHintForNone() throws Exception {
		enable();
		run("join bob", "bob: /twitter pridevo", "bob: /twitter");
		assertShows("(to bob) \u00a7bYour full twitter url is: https://www.twitter.com/pridevo");
		assertShows("(to bob) You need to add an argument to the command!!");
	}

	@Test
	public void openswordGreetsAPlayerWithThePermissionHintsTheConsoleAndKicksOthers() throws Exception {
		enable();
		// The bare line opensword has no name prefix, so Server.line runs it as the console.
		run("join carol op", "carol: /opensword", "opensword", "join alice", "alice: /opensword");
		assertShows("(to carol) \u00a7bHello, carol and thank you for using the Tecflare OpenSword!");
		assertShows("[OpenSword] \u00a7bPlease type /opensword help for a list of commands");
		assertShows("[OpenSword] Warning!!!alicetried to use the /opensword command.");
		assertNull(server.getPlayer("alice"));
	}

	@Test
	public void clrinventoryEmptiesSlotsAndArmour() throws Exception {
		enable();
		run("join dan", "hold dan FISHING_ROD");
		PlayerInventory inventory = server.getPlayer("dan").getInventory();
		// Slots 0 and 37 and the helmet start filled, and the loop then checks slots 0 to 39.
		inventory.setItem(37, new ItemStack(Material.STONE));
		inventory.setHelmet(new ItemStack(Material.STONE));
		run("dan: /clrinventory");
		for (int slot = 0; slot < 40; slot++) {
			assertNull(inventory.getItem(slot));
		}
		assertShows("[OpenSword] dan had his inventory cleared.", "(to dan) \u00a7aThank You your Inventory has been cleared.");
	}

	@Test
	public void hideMeHidesTheSenderFromTheTargetAndRefusesOfflineNamesAndTheConsole() throws Exception {
		enable();
		// The last line has no name prefix, so it runs as the console and must be refused.
		run("join bob", "join carl", "carl: /HideMe bob", "carl: /HideMe nobody", "HideMe bob");
		assertFalse(server.getPlayer("bob").canSee(server.getPlayer("carl")));
		assertShows("(to carl) Player nobody is not online.");
		assertShows("Only players can use this command!");
	}

	@Test
	public void placingTntAlertsTheOnlineOpsOnly() throws Exception {
		enable("detect-tnt-lava: 'true'");
		run("join op1 op", "join alice", "place alice TNT");
		assertShows("(to op1) alice has placed TNT/LAVA.", "[OpenSword] alice has placed TNT/LAVA.");
		assertFalse(server.shown.contains("(to alice) alice has placed TNT/LAVA."));
	}

	@Test
	public void noAlertWhenDetectTntLavaIsFalse() throws Exception {
		enable("detect-tnt-lava: false");
		run("join op1 op", "place op1 LAVA");
		assertFalse(server.shown.contains("(to op1) op1 has placed TNT/LAVA."));
	}

	@Test
	public void aClickWithAFishingRodStrikesLightningAtTheTargetBlockOnly() throws Exception {
		enable();
		// hold fills slot 0, so holding stone replaces the rod before the second click.
		run("join bob", "hold bob FISHING_ROD", "click bob 3 64 7", "hold bob STONE", "click bob 1 2 3");
		assertShows("Lightning strikes at 3, 64, 7");
		assertFalse(server.shown.contains("Lightning strikes at 1, 2, 3"));
	}

	@Test
	public void chatIsLogged() throws Exception {
		enable();
		run("join bob", "bob: hello");
		// Server.line fires the chat event before showing the chat line, so the plugin's log line
		// comes first.
		assertShows("[OpenSword] hello", "<bob> hello");
	}

	@Test
	public void disableJoinLeaveEmptiesTheJoinAndQuitMessages() throws Exception {
		enable("disable-join-leave: 'true'");
		// Server.showMessage shows nothing for an empty message.
		run("join bob", "quit bob");
		assertFalse(server.shown.contains("bob joined the game") || server.shown.contains("bob left the game"));
	}
}
