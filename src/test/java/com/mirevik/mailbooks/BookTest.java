package com.mirevik.mailbooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BookTest {
    private static final Logger LOG = Logger.getLogger("Book");
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    /**
     * Used by every test but updateCheck, which swaps in a file URI before enabling; SpigotUpdater
     * appends the resource id to it.
     */
    private String updateUrl = "http://127.0.0.1:1/";
    @TempDir
    Path plugins;

    BookTest() {
        LOG.addHandler(handler);
    }

    // enables Book from target/classes as the start does, its config.yml changed from old to new text
    private Main enable(String... oldAndNew) throws Exception {
        // With no arguments no config is written; with a pair, String.replace swaps every
        // occurrence, and text that is not found leaves the bundled file unchanged without any
        // failure.
        if (oldAndNew.length > 0) {
            Files.createDirectories(plugins.resolve("Book"));
            Files.writeString(plugins.resolve("Book/config.yml"),
                    Files.readString(Path.of("target/classes/config.yml")).replace(oldAndNew[0], oldAndNew[1]));
        }
        // Set before load, because loading enables the plug-in and the update check already runs
        // then, as updateCheck sees in the log.
        System.setProperty("spigot.updater.url", updateUrl);
        // A new Server per call replaces the static one and starts with no players, so a second
        // enable also forgets earlier joins.
        server = new Server(new PrintStream(out, true));
        return (Main) server.load(Path.of("target/classes").toFile(), plugins.toFile());
    }

    private String logged() {
        // StreamHandler buffers records; without the flush, recent lines can be missing from log.
        handler.flush();
        return log.toString();
    }

    private ItemStack slot(String player, int slot) {
        return server.player(player).getInventory().getItem(slot);
    }

    private BookMeta book(String player, int slot, String title) {
        BookMeta meta = slot(player, slot).getItemMeta();
        // Checks author, title and page count as one string, e.g. "§cAdmin §9News 6" for a
        // six-page News book.
        assertEquals("\u00a7cAdmin \u00a79" + title + " 6", meta.getAuthor() + " " + meta.getTitle() + " " + meta.getPages().size());
        return meta;
    }

    @Test
    void enableCopiesTheBundledConfigOrKeepsAnEditedOne() throws Exception {
        enable();
        assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(plugins.resolve("Book/config.yml")));
        assertTrue(logged().contains("Book is started"));
        Main book = enable("main-news: The server is open.", "main-news: Edited");
        assertEquals("Edited", book.mainnew());
        assertEquals("Edited", book.getCustomConfig().getString("main-news"));
    }

    @Test
    void updateCheck() throws Exception {
        // updateUrl ends in /v and SpigotUpdater appends the resource id, so this file is read
        // when that id is 107994.
        Path answer = plugins.resolve("v107994");
        Files.writeString(answer, "9.9");
        updateUrl = plugins.resolve("v").toUri().toString();
        Main book = enable();
        assertTrue(logged().contains("An update was found!"));
        assertEquals("An update was found!", book.update());
        // Matching the running version means no update and null; deleting the file then makes the
        // read fail, which also gives null and logs the failure.
        Files.writeString(answer, book.getDescription().getVersion());
        assertNull(book.update());
        Files.delete(answer);
        assertNull(book.update());
        assertTrue(logged().contains("Could not check for updates!"));
    }

    @Test
    void joinOpensAndGivesTheBooksBehindSwitchAndPermission() throws Exception {
        enable();
        server.command("join Steve book.join.open book.news book.info");
        assertTrue(out.toString().contains("Steve reads \"\u00a79News\" by \u00a7cAdmin\n  page: Welcome!"));
        assertEquals("\u00a74News\n-------MAIN NEWS: \nThe server is open.", book("Steve", 7, "News").getPages().get(0));
        assertEquals("\u00a71Commands\n-------\nType /help.", book("Steve", 8, "Info").getPages().get(1));
        server.command("join Alex");
        assertFalse(out.toString().contains("Alex"));
        assertNull(slot("Alex", 8));
        enable("news-enable: true", "news-enable: false");
        server.command("join Alex book.news");
        assertNull(slot("Alex", 7));
    }

    @Test
    void slotOver8IsAConfigErrorThatDisablesBook() throws Exception {
        enable("news-slot: 7", "news-slot: 9");
        server.command("join Steve book.news");
        assertTrue(logged().contains("ERROR IN CONFIG") && logged().contains("news-slot: '9'"));
        // Alex then gets no info book either, so the whole plug-in stopped working, not only the
        // news part.
        server.command("join Alex book.info");
        assertNull(slot("Alex", 8));
    }

    @Test
    void writtenBooksInTheHotbarCannotBeClickedAway() throws Exception {
        enable();
        server.command("join Steve book.news");
        server.command("give Steve 3 STONE");
        server.command("give Steve 9 WRITTEN_BOOK");
        server.command("click Steve 7");
        server.command("click Steve 3");
        server.command("click Steve 9");
        server.command("click Steve 7 chest");
        server.command("click Steve 20 own 7");
        // In click order: book in hotbar slot 7 held; stone in slot 3 taken; a book in slot 9,
        // outside the hotbar, taken; slot 7 of a fresh chest taken; slot 20 with number key 7,
        // which would move the hotbar book, held.
        assertEquals("cancelled\nnot cancelled\nnot cancelled\nnot cancelled\ncancelled\n", out.toString());
    }

    @Test
    void writtenBooksCannotBeDropped() throws Exception {
        enable();
        server.command("join Steve book.news");
        server.command("give Steve 3 STONE");
        server.command("drop Steve 7");
        server.command("drop Steve 3");
        assertEquals("cancelled\nnot cancelled\n", out.toString());
    }
}
