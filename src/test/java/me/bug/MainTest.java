/*
 * Runs the plugin end to end through the stub Server, where the first word of each line names the
 * sender and "admin" is the only op. Each test compares the messages senders received, one per
 * line in order, with the expected text. Every run builds a fresh Server on the same temporary
 * folder, yet a later run in a test still sees reports filed in an earlier one.
 */
package me.bug;

import static org.junit.Assert.assertEquals;

import org.bukkit.plugin.java.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Dispatches each line in turn to a new Server and joins its messages with newlines.
	 */
	String run(String... lines) throws Exception{
		Server server = new Server(folder.getRoot().toPath(), "admin");
		for (String line : lines){
			server.dispatch(line);
		}
		// The regex drops each section sign together with the colour character after it, so colour
		// codes never reach the expected strings.
		return String.join("\n", server.messages).replaceAll("\u00a7.", "");
	}

	@Test
	public void bugreport() throws Exception{
		assertEquals("alice: [BugReporter]You succesfully reported a bug\n"
			+ "alice: [BugReporter]You already submitted a bug report\n"
			+ "bob: [BugReporter] Usage: /bugreport (your text)\n"
			+ "console: /bugreport (your text)",
			run("alice /bugreport lag spike", "alice /bugreport lag", "bob /bugreport", "console /bugreport lag"));
	}

	@Test
	public void buglist() throws Exception{
		assertEquals("admin: [BugReporter]No bugs found\nbob: [BugReporter]You must be op to use this command",
			run("admin /buglist", "bob /buglist"));
		run("alice /bugreport lag spike");
		assertEquals("admin: alice: lag spike ", run("admin /buglist"));
	}

	@Test
	public void removebug() throws Exception{
		run("alice /bugreport lag spike");
		assertEquals("bob: You dont have permission to use this command!\n"
			+ "admin: [BugReport]Player not found\n"
			+ "admin: [BugReport]Bug report have succesfully removed\n"
			+ "admin: [BugReporter]No bugs found",
			run("bob /removebug alice", "admin /removebug carol", "admin /removebug ALICE", "admin /buglist"));
	}

	@Test
	public void buginfo() throws Exception{
		assertEquals("alice: [BugReporter]\nalice: Version: 0.1\nalice: Author: PlumRiver\n"
			+ "alice: Permission: bugreporter.bugreport\nalice: Permission: bugreporter.removebug",
			run("alice /buginfo"));
	}
}
