/*
 * Tests the plug-in's Main through the Server class, which loads it from plugin.yml and turns each
 * typed console line into a player join, a command or a chat message. Before each test, Main's
 * static support and tosupport collections are cleared, System.out is redirected to a buffer, and
 * a new Server is built with "Admin" as its only operator. Each test then types lines and compares
 * the captured output with the expected text. Every delivered message appears in that output as
 * one "Name: message" line.
 */
package IxreVo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Main keeps these collections in static fields, so they outlive a test; clearing them
		// first stops one test's queue from leaking into the next.
		Main.support.clear();
		Main.tosupport.clear();
		// Player.sendMessage prints to System.out, so every message the plug-in sends ends up in
		// out.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// Passing "Admin" makes Admin the only player whose hasPermission is true. The constructor
		// also sets the static Server.server that Bukkit and JavaPlugin read.
		server = new Server("Admin");
	}

	/**
	 * The reset means the result holds only the output of these lines. A bare name just creates
	 * that player, and creation order fixes the order in which broadcasts reach players.
	 */
	private String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.line(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	private static String lines(String... lines) {
		return String.join("\n", lines) + "\n";
	}

	private void accept() throws Exception {
		// Admin and Bob are created first so that broadcasts list them before Alice. The call ends
		// with Admin and Alice in one support chat.
		type("Admin", "Bob", "Alice /support hilfe", "Admin /support annehmen Alice");
	}

	@Test
	void questionGoesFramedToAdminsAlone() throws Exception {
		// Only Admin receives the framed question, because Bob and Alice lack the operator flag.
		assertEquals(lines("Admin: §c§lSupport §8> ", "Admin: ", "Admin: §cSupport §8> §6§oAlice§a hat eine Frage:",
				"Admin: §8> §7 wie geht das ", "Admin: ", "Admin: §a/Support annehmen §aAlice§a Zum Annehmen!",
				"Admin: §c§lSupport §8> "), type("Admin", "Bob", "Alice /support wie geht das"));
	}

	@Test
	void askingAgainMovesToTheEnd() throws Exception {
		// Alice's second request moves her behind Bob instead of adding a duplicate: ["Alice",
		// "Bob"] becomes ["Bob", "Alice"].
		type("Alice /support a", "Bob /support b", "Alice /support c");
		assertEquals(List.of("Bob", "Alice"), Main.tosupport);
	}

	@Test
	void supportAloneGivesUsage() throws Exception {
		assertEquals(lines("Alice: §cKorrekte anwendung: §6§o/Support <Frage>"), type("Alice /support"));
	}

	@Test
	void acceptJoinsOnlyQueuedOnlinePlayers() throws Exception {
		type("Admin", "Bob", "Alice /support hilfe");
		assertEquals(lines("Admin: §cSupport §8> §8- §6Du bist nun im SupportChat mit §6§oAlice",
				"Admin: §cSupport §8> §8- §6Zum Verlassen gib §a/Sv §6ein!",
				"Alice: §cSupport §8> §8- §6Du bist nun im SupportChat mit §6§oAdmin",
				"Alice: §cSupport §8> §8- §6Zum Verlassen gib §a/Sv §6ein!",
				"Admin: §cSupport §8> §6§oAlice §awird gerade von §6§oAdmin §aSupportert!"),
				type("Admin /support annehmen Alice"));
		// Once accepted, Alice has left the queue, so a second accept is refused.
		assertEquals(lines("Admin: §cSupport §8> §cDieser Spieler brauch im Moment keine Hilfe!"),
				type("Admin /support annehmen Alice"));
		// Carl has never typed a line, so he is not a player. A missing name gives the same
		// message, hence two copies.
		assertEquals(lines("Admin: §cSupport §8> §cDer ausgewählte Spieler muss Online sein!").repeat(2),
				type("Admin /support annehmen Carl", "Admin /support annehmen"));
	}

	@Test
	void membersChatStaysAmongMembers() throws Exception {
		accept();
		assertEquals(lines("Admin: §6Admin§8: §ahallo", "Alice: §6Admin§8: §ahallo", "Admin: §cAlice§8: §ahi",
				"Alice: §cAlice§8: §ahi"), type("Admin hallo", "Alice hi"));
		// Bob is outside the chat, so his message is not cancelled and the server broadcasts it to
		// all three players.
		assertEquals(lines("Admin: <Bob> na", "Bob: <Bob> na", "Alice: <Bob> na"), type("Bob na"));
		// Removing Alice takes her offline, so Admin's chat now reaches only Admin.
		server.players.remove("Alice");
		assertEquals(lines("Admin: §6Admin§8: §ahallo"), type("Admin hallo"));
	}

	@Test
	void svClosesTheChatForAllMembers() throws Exception {
		accept();
		assertEquals(lines("Admin: §cSupport §8> §cDer SupportChat wurde geschlossen!",
				"Alice: §cSupport §8> §cDer SupportChat wurde geschlossen!"), type("Alice /sv"));
		// After the chat is closed, Alice is no longer a member and /sv is refused.
		assertEquals(lines("Alice: §cBist du sicher dass du im SupportChat bist?"), type("Alice /sv"));
		accept();
		// With Admin offline, closing notifies only the remaining member.
		server.players.remove("Admin");
		assertEquals(lines("Alice: §cSupport §8> §cDer SupportChat wurde geschlossen!"), type("Alice /sv"));
	}

}
